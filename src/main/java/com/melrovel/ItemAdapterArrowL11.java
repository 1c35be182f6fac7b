/*
 * Shows each string of listItems in textV and the drawable at the same index of imgs in imageL,
 * with every row using the single rowResourceId layout. A StringHolder with the text, drawable and
 * views is attached as the row's tag, and a fresh row is inflated on every call.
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

public class ItemAdapterArrowL11 extends ArrayAdapter<String> {
	 
	private Context context;
	private List<String> listItems;
	private int rowResourceId;
	private List<Drawable> imgs;
	
	/**
	 * The adapter's count is the size of listItems, so imgs must be at least as long. With 3
	 * strings and 2 drawables, position 2 throws IndexOutOfBoundsException.
	 */
	public ItemAdapterArrowL11(Context context, int rowResourceId,  List<String> listItems ,List<Drawable> imgs ) {
		super(context, rowResourceId, listItems);
		this.context = context;
		this.listItems = listItems;
		this.rowResourceId = rowResourceId;
		this.imgs=imgs;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		View row ;
		
		StringHolder holder = new StringHolder(); 
		
		 row = layoutInflater.inflate(rowResourceId, parent, false);
		 holder.dessin = imgs.get(position);
		 holder.texte = listItems.get(position);	

		 holder.name = (TextView) row.findViewById(R.id.textV);
		 holder.imageicone = (ImageView) row.findViewById(R.id.imageL);
		
		
	
	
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
