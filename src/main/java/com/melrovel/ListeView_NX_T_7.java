package com.melrovel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Menu screen listing four product families; each row opens its own submenu or calculation screen,
 * picked by the row's position.
 */
public class ListeView_NX_T_7 extends Activity {

	ImageView Web;
	ImageView home;

	private ListView malistView;

	private ItemAdapterArrowL11 adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String langue = prefs.getString("FAVORITE_LANGUAGE", "fr");
		Locale locale = new Locale(langue);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// The saved language (French when none is stored) is applied before setContentView so the
		// layout and the getString calls below resolve in that language.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// On place le layout en vue principale pour l'application
		setContentView(R.layout.liste_item_sans_langues);

		Web = (ImageView)findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new ImageView.OnClickListener() { 
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_NX_T_7.this);
			}});

		home = (ImageView)findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);	    

		// On récupère la listview définie dans notre layout
		malistView = (ListView) findViewById(R.id.malistview);

		// On charge une liste de textes en dur, qui servira comme listes des textes à afficher
		List<String> malistetexte = new ArrayList<String>();
		// Row order matters: the position of each text must match its image below and its case in
		// CallFunc.
		malistetexte.add(getString(R.string.Liste_BoiteDeDistance));  
		malistetexte.add(getString(R.string.Liste_Fertiliseur));    
		malistetexte.add(getString(R.string.Liste_MicrosemInsecticide));
		malistetexte.add(getString(R.string.Liste_MicrosemHelicide));

		// On charge une liste d'images en dur, qui servira comme listes des images à afficher
		List<Drawable> malistedimages = new ArrayList<Drawable>();
		// The adapter receives texts and images as two parallel lists, so both must keep the same
		// length and order.
		malistedimages.add(getResources().getDrawable(R.drawable.dist_boite1));

		malistedimages.add(getResources().getDrawable(R.drawable.ferti2));

		malistedimages.add(getResources().getDrawable(R.drawable.mi_liste));

		malistedimages.add(getResources().getDrawable(R.drawable.mh_liste));

		// On instancie notre adaptateur en lui fournissant le context, l'id du layout pour un item de liste,
		// la liste de textes et la liste d'images à afficher
		adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, malistetexte, malistedimages);

		// On définit l'adaptateur à utiliser dans la listview
		malistView.setAdapter(adapter);

		malistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				// The clicked position is passed straight to CallFunc, which maps it to a target
				// screen.
				CallFunc(position);
			}
		});

	}

	private View.OnClickListener homeListener = new View.OnClickListener() {
		public void onClick(View v) {
			Utilitaires.GoHome(ListeView_NX_T_7.this);
		}
	};	

	/**
	 * Maps a row position to the screen it opens; a position with no case starts nothing.
	 */
	private void CallFunc(int pos)
	{
		Intent result = null;

		switch (pos) {

		case 0: result = new Intent(getBaseContext(), ListeView_NX_T_7_BOITE.class);break;
		case 1: result = new Intent(getBaseContext(), ListeView_NX_T_7_FERTI.class);break;
		case 2: result = new Intent(getBaseContext(), ListeView_NX_T_7_MICRO_INSECT.class);break;
		case 3: result = new Intent(getBaseContext(), ListeView_NX_T_7_MICRO_HELI.class);break;


		default :
		break;
		}

		if(result != null) startActivity(result);
		// This transition call is outside the null check, so it runs even when no screen was
		// started.
		this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in); 
	}

	@Override
	public void onBackPressed() {
		// The closing animation is set after super.onBackPressed() so it applies to the finish
		// that call triggers.
		super.onBackPressed(); //Code de fermeture de l'activité
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

}
