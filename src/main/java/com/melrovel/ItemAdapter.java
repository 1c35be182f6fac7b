/*
 * Turns each string of listItems into a row inflated from rowResourceId and writes the string into
 * the row's textV view. A StringHolder with the string and the row's views becomes the row's tag,
 * and the imageB view gets the string as its own tag.
 */
package com.melrovel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ItemAdapter extends ArrayAdapter<String> {
	 
	private Context context;
	private List<String> listItems;
	private int rowResourceId;
	
	public ItemAdapter(Context context, int rowResourceId, List<String> listItems) {
		super(context, rowResourceId, listItems);
		this.context = context;
		this.listItems = listItems;
		this.rowResourceId = rowResourceId;
	}
	
	/**
	 * Inflates a new row on every call and never reuses convertView. The context must be an
	 * Activity for the cast, and the layout must contain imageB and textV.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		View row = layoutInflater.inflate(rowResourceId, parent, false);

		StringHolder holder = new StringHolder();
		holder.texte = listItems.get(position);
		
		holder.image = (ImageView) row.findViewById(R.id.imageB);
		holder.image.setTag(holder.texte);
		
		holder.name = (TextView) row.findViewById(R.id.textV);
	
		row.setTag(holder);
	
		setupItem(holder);
		return row;
	}
	
	private void setupItem(StringHolder holder) {
		holder.name.setText(holder.texte);
	}
	
	public static class StringHolder {
		String texte;
		
		ImageView image;
		TextView name;
	}
}
