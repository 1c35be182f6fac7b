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
 * Submenu offering two distance-box variants, each opening a different screen.
 */
public class ListeView_NX_T_7_BOITE extends Activity {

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
		// The saved language (default "fr") is forced before the layout is inflated so every
		// string below comes out in that language.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// On place le layout en vue principale pour l'application
		setContentView(R.layout.liste_item_sans_langues);

		Web = (ImageView)findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new ImageView.OnClickListener() { 
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_BOITE.this);
			}});

		home = (ImageView)findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);	    

		// On récupère la listview définie dans notre layout
		malistView = (ListView) findViewById(R.id.malistview);

		// On charge une liste de textes en dur, qui servira comme listes des textes à afficher
		List<String> malistetexte = new ArrayList<String>();
		// The two rows must stay in the same order as the images and as the cases in CallFunc.
		malistetexte.add(getString(R.string.Liste_BoiteDeDistance_Std));  
		malistetexte.add(getString(R.string.Liste_BoiteDeDistance_Engrenages));    

		// On charge une liste d'images en dur, qui servira comme listes des images à afficher
		List<Drawable> malistedimages = new ArrayList<Drawable>();
		malistedimages.add(getResources().getDrawable(R.drawable.bnxstdtraine_liste));
		malistedimages.add(getResources().getDrawable(R.drawable.bgf7p_liste));  

		// On instancie notre adaptateur en lui fournissant le context, l'id du layout pour un item de liste,
		// la liste de textes et la liste d'images à afficher
		adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, malistetexte, malistedimages);

		// On définit l'adaptateur à utiliser dans la listview
		malistView.setAdapter(adapter);

		malistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				// The row position is used as the index into CallFunc's switch.
				CallFunc(position);
			}
		});

	}

	private View.OnClickListener homeListener = new View.OnClickListener() {
		public void onClick(View v) {
			Utilitaires.GoHome(ListeView_NX_T_7_BOITE.this);
		}
	};	

	/**
	 * Starts the screen for the chosen row and tags the Intent with the calling screen through the
	 * "PreviousActivity" extra.
	 */
	private void CallFunc(int pos)
	{
		Intent result = null;

		switch (pos) {

		case 0: result = new Intent(getBaseContext(), Boite_de_distances_NX_standard.class);
		/** Lancement du passage des paramètres à la volée */  
		result.putExtra("PreviousActivity","TutoListView");
		break; 
		case 1: result = new Intent(getBaseContext(), ListeView_NX_T_7_BOITE_ENGRENAGES.class);
		/** Lancement du passage des paramètres à la volée */  
		result.putExtra("PreviousActivity","TutoListView");
		break;

		default :
			break;
		}

		// Positions without a case leave result null, so nothing is started, but the transition
		// below still runs.
		if(result != null) startActivity(result);
		this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in); 
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed(); //Code de fermeture de l'activité
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

}
