/*
 * Builds the carousel views for a list of saved settings. Each item gets a vertical column: its
 * image, scaled to fit a fixed pixel box, with its name centred underneath. The column is sized
 * for a Gallery cell. The list passed to the constructor is kept by reference and read on every
 * call.
 */
package com.melrovel.carousel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Une vue par élément : son image à la taille donnée (en pixels) et son nom dessous.
 * Les identifiants sont les positions.
 */
@SuppressWarnings("deprecation")
public class CarouselViewAdapter extends BaseAdapter {

	private final Context m_Context;
	private final ArrayList<CarouselDataItem> m_Items;
	/**
	 * Pixel width of the image box and of the whole Gallery cell.
	 */
	private final int m_nWidth;
	private final int m_nHeight;

	public CarouselViewAdapter(Context context, ArrayList<CarouselDataItem> items, int width, int height) {
		m_Context = context;
		m_Items = items;
		m_nWidth = width;
		m_nHeight = height;
	}

	@Override
	public int getCount() {
		return m_Items.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions outside the list give null here, but getView indexes the list directly and has
		// no such guard.
		return position >= 0 && position < m_Items.size() ? m_Items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a new layout, image and label.
		CarouselDataItem item = m_Items.get(position);
		LinearLayout layout = new LinearLayout(m_Context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView image = new ImageView(m_Context);
		image.setImageResource(item.m_nImageId);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// FIT_CENTER keeps the image's aspect ratio inside the fixed width-by-height box.
		layout.addView(image, new LinearLayout.LayoutParams(m_nWidth, m_nHeight));
		TextView name = new TextView(m_Context);
		name.setText(item.m_szDocName);
		name.setGravity(Gravity.CENTER);
		layout.addView(name);
		// Gallery.LayoutParams matches the Gallery parent; the cell is as wide as the image and
		// tall enough for the image plus the name.
		layout.setLayoutParams(new android.widget.Gallery.LayoutParams(m_nWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}
}
