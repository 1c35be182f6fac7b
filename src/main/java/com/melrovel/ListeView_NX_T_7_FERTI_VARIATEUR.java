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
 * Wheel-size submenu for the variable-speed fertiliser; both rows open the same screen with
 * different wheel settings.
 */
public class ListeView_NX_T_7_FERTI_VARIATEUR extends Activity {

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
		// Setting the locale before setContentView makes the layout and the getString calls use
		// the chosen language, French by default.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// On place le layout en vue principale pour l'application
		setContentView(R.layout.liste_item_sans_langues);

		Web = (ImageView)findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new ImageView.OnClickListener() { 
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_FERTI_VARIATEUR.this);
			}});

		home = (ImageView)findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);	    

		// On récupère la listview définie dans notre layout
		malistView = (ListView) findViewById(R.id.malistview);

		// On charge une liste de textes en dur, qui servira comme listes des textes à afficher
		List<String> malistetexte = new ArrayList<String>();
		// Row 0 is paired with "280" and row 1 with "241" in CallFunc, so the text order here must
		// match those cases.
		malistetexte.add(getString(R.string.Liste_Semoir_WingFold_Roue7v5__20));  
		malistetexte.add(getString(R.string.Liste_Semoir_WingFold_Roue235__75));    


		// On charge une liste d'images en dur, qui servira comme listes des images à afficher
		List<Drawable> malistedimages = new ArrayList<Drawable>();
		// The images follow the same order as the texts, one per row.
		malistedimages.add(getResources().getDrawable(R.drawable.dia_roue_89));  
		malistedimages.add(getResources().getDrawable(R.drawable.dia_roue_77));  
		// On instancie notre adaptateur en lui fournissant le context, l'id du layout pour un item de liste,
		// la liste de textes et la liste d'images à afficher
		adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, malistetexte, malistedimages);

		// On définit l'adaptateur à utiliser dans la listview
		malistView.setAdapter(adapter);

		malistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				// The position selects the set of extras sent in CallFunc.
				CallFunc(position);
			}
		});

	}

	private View.OnClickListener homeListener = new View.OnClickListener() {
		public void onClick(View v) {
			Utilitaires.GoHome(ListeView_NX_T_7_FERTI_VARIATEUR.this);
		}
	};	

	/**
	 * Both cases start the same screen and differ only in the "DeveloppeRoue" value, passed as a
	 * string.
	 */
	private void CallFunc(int pos)
	{
		Intent result = null;

		switch (pos) {

		case 0: result = new Intent(getBaseContext(),  Activite_fertiliseur_variateur.class);

		/** Lancement du passage des paramètres à la volée */
		result.putExtra("PreviousActivity","TutoListView");
		result.putExtra("DeveloppeRoue", "280");
		result.putExtra("NombreDeTours", "100");

		break;  
		case 1: result = new Intent(getBaseContext(),  Activite_fertiliseur_variateur.class);

		/** Lancement du passage des paramètres à la volée */
		result.putExtra("PreviousActivity","TutoListView");
		// Only this value differs from case 0; "NombreDeTours" stays "100".
		result.putExtra("DeveloppeRoue", "241");
		result.putExtra("NombreDeTours", "100");

		break;    

		default :
		break;
		}

		// If no case matched, result stays null and nothing starts, but the transition is still
		// applied.
		if(result != null) startActivity(result);
		this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in); 
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed(); //Code de fermeture de l'activité
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

}
