package com.melrovel.carousel;

import android.view.View;
import android.widget.RelativeLayout;

public class AppUtils {

	/**
	 * Ajoute la vue au parent avec la taille et les règles RelativeLayout données (verbe, puis
	 * ancre facultative). id et backgroundId : -1 pour aucun.
	 */
	public static void AddView(RelativeLayout parent, View view, int width, int height, int[][] rules, int id, int backgroundId) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		for (int[] rule : rules) {
			// A two-int rule is a verb plus an anchor id, e.g. {RelativeLayout.BELOW, anchorId}. A
			// one-int rule is a bare verb, e.g. {RelativeLayout.CENTER_IN_PARENT}.
			if (rule.length > 1) {
				params.addRule(rule[0], rule[1]);
			} else {
				params.addRule(rule[0]);
			}
		}
		// -1 leaves the view's own id and background as they are.
		if (id != -1) {
			view.setId(id);
		}
		if (backgroundId != -1) {
			view.setBackgroundResource(backgroundId);
		}
		parent.addView(view, params);
	}
}
