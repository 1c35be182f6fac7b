package com.melrovel.carousel;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Instance partagée qui connaît l'écran de l'activité et convertit les dip en pixels.
 */
public class Singleton {

	private static final Singleton m_Instance = new Singleton();

	/**
	 * Stays 1 until InitGUIFrame runs, so before that Scale returns the dip value unchanged.
	 */
	private float m_fDensity = 1f;

	private Singleton() {
	}

	public static Singleton getInstance() {
		return m_Instance;
	}

	public void InitGUIFrame(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		m_fDensity = metrics.density;
	}

	public int Scale(int dip) {
		// Rounds half up for positive values: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.0, so 5
		// pixels.
		return (int) (dip * m_fDensity + 0.5f);
	}
}
