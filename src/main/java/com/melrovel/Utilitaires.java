package com.melrovel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Actions communes aux boutons Home et Web de chaque écran.
 */
public class Utilitaires {

	/**
	 * Retour au menu principal ListeView, en fermant les écrans ouverts au-dessus.
	 */
	public static void GoHome(Activity activity) {
		Intent intent = new Intent(activity, ListeView.class);
		// CLEAR_TOP closes every screen above an existing ListeView, and SINGLE_TOP reuses that
		// instance instead of creating a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		// The calling screen is ended as well, even when it is not above the menu.
		activity.finish();
	}

	/**
	 * Ouvre le site Melrovel dans le navigateur.
	 */
	public static void lancementPageMelrovel(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.melrovel.com"));
		activity.startActivity(intent);
	}
}
