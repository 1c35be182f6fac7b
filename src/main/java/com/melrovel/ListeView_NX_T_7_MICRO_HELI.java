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
 * Submenu choosing between sprocket drive and variable-speed drive for the helicide unit.
 */
public class ListeView_NX_T_7_MICRO_HELI extends Activity {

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
		// The stored language (default "fr") is applied before the layout is inflated and before
		// the strings are read.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// On place le layout en vue principale pour l'application
		setContentView(R.layout.liste_item_sans_langues);

		Web = (ImageView)findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new ImageView.OnClickListener() { 
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_MICRO_HELI.this);
			}});

		home = (ImageView)findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);	    

		// On récupère la listview définie dans notre layout
		malistView = (ListView) findViewById(R.id.malistview);

		// On charge une liste de textes en dur, qui servira comme listes des textes à afficher
		List<String> malistetexte = new ArrayList<String>();
		// These rows match the images and the CallFunc cases by position.
		malistetexte.add(getString(R.string.Liste_EntrainementAPignons));  
		malistetexte.add(getString(R.string.Liste_EntrainementParVariateur));    


		// On charge une liste d'images en dur, qui servira comme listes des images à afficher
		List<Drawable> malistedimages = new ArrayList<Drawable>();
		malistedimages.add(getResources().getDrawable(R.drawable.micro_pignon_liste));  
		malistedimages.add(getResources().getDrawable(R.drawable.mev3d_liste));  


		// On instancie notre adaptateur en lui fournissant le context, l'id du layout pour un item de liste,
		// la liste de textes et la liste d'images à afficher
		adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, malistetexte, malistedimages);

		// On définit l'adaptateur à utiliser dans la listview
		malistView.setAdapter(adapter);

		malistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				// The row position decides which screen CallFunc starts.
				CallFunc(position);
			}
		});

	}

	private View.OnClickListener homeListener = new View.OnClickListener() {
		public void onClick(View v) {
			Utilitaires.GoHome(ListeView_NX_T_7_MICRO_HELI.this);
		}
	};	

	/**
	 * Row 0 opens the calculation screen with fixed settings; row 1 opens a further submenu
	 * carrying only the "PreviousActivity" marker.
	 */
	private void CallFunc(int pos)
	{
		Intent result = null;

		switch (pos) {

		case 0:  result = new Intent(getBaseContext(), Activite_micro_helicide_pignon.class);
		// The extras are strings; the receiving screen must read them as strings.
		result.putExtra("DeveloppeRoue", "280");
		result.putExtra("NombreDeTours", "100");
		result.putExtra("PreviousActivity","TutoListView");

		break;    
		case 1: result = new Intent(getBaseContext(), ListeView_NX_T_7_MICRO_HELI_VARIATEUR.class);

		/** Lancement du passage des paramètres à la volée */  
		result.putExtra("PreviousActivity","TutoListView");
		break;


		default :
		break;
		}

		// A null result means no case matched, so nothing starts; the transition below runs either
		// way.
		if(result != null) startActivity(result);
		this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in); 
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed(); //Code de fermeture de l'activité
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

}
