package com.melrovel.carousel;

import android.content.Context;
import android.widget.Gallery;

/**
 * Le carrousel des réglages sauvegardés : une galerie horizontale.
 */
@SuppressWarnings("deprecation")
public class CarouselView extends Gallery {

	/**
	 * Only the code constructor exists, so an XML layout cannot inflate this view.
	 */
	public CarouselView(Context context) {
		super(context);
	}
}
