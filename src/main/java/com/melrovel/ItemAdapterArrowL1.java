/*
 * Pairs each string in listItems with the drawable at the same index in imgs, showing the text in
 * textV and the drawable in imageL. Row 0 is inflated from rowResourceId2 and every other row from
 * rowResourceId, so both layouts must contain those two view ids. A StringHolder with the text,
 * drawable and views is attached as each row's tag.
 */
package com.melrovel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ItemAdapterArrowL1 extends ArrayAdapter<String> {
	 
	private Context context;
	private List<String> listItems;
	private int rowResourceId;
	private int rowResourceId2;
	private List<Drawable> imgs;
	
	/**
	 * The row count comes from listItems, so imgs needs at least as many entries or getView throws
	 * at imgs.get(position). For example, 5 strings with 4 drawables fails at position 4.
	 */
	public ItemAdapterArrowL1(Context context, int rowResourceId, int rowResourceId2, List<String> listItems ,List<Drawable> imgs ) {
		super(context, rowResourceId, listItems);
		this.context = context;
		this.listItems = listItems;
		this.rowResourceId = rowResourceId;
		this.rowResourceId2 = rowResourceId2;
		this.imgs=imgs;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		View row ;
		
		StringHolder holder = new StringHolder(); 
		// The first row uses its own layout
		if (position == 0) 
		{
			 row = layoutInflater.inflate(rowResourceId2, parent, false);
				holder.dessin = imgs.get(position);
			holder.texte = listItems.get(position);	

			holder.name = (TextView) row.findViewById(R.id.textV);
			holder.imageicone = (ImageView) row.findViewById(R.id.imageL);
		}
		else
		{
			 row = layoutInflater.inflate(rowResourceId, parent, false);
			 holder.dessin = imgs.get(position);
			 holder.texte = listItems.get(position);	

			 holder.name = (TextView) row.findViewById(R.id.textV);
			 holder.imageicone = (ImageView) row.findViewById(R.id.imageL);
		}
	
	
		row.setTag(holder);
	
		setupItem(holder);
		return row;
	}
	
	private void setupItem(StringHolder holder) {
		holder.name.setText(holder.texte);
		holder.imageicone.setImageDrawable((holder.dessin));
	}
	
	public static class StringHolder {
		String texte;
	
		TextView name;
		
		Drawable dessin;
		
		ImageView imageicone;
		
	}
}
