package com.melrovel.carousel;

/**
 * Un élément du carrousel : l'image du réglage sauvegardé et son nom.
 */
public class CarouselDataItem {

	public int m_nImageId;
	/**
	 * Kept with the item, but CarouselViewAdapter shows only the image and the name.
	 */
	public long m_lDate;
	public String m_szDocName;

	public CarouselDataItem(int imageId, long date, String docName) {
		m_nImageId = imageId;
		m_lDate = date;
		m_szDocName = docName;
	}
}
