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
 * Submenu listing two wheel sizes, each opening its own gear-based distance-box screen.
 */
public class ListeView_NX_T_7_BOITE_ENGRENAGES extends Activity {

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
		// The locale is set before setContentView; moving it after would leave the inflated layout
		// in the previous language.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

// On place le layout en vue principale pour l'application
		setContentView(R.layout.liste_item_sans_langues);

		Web = (ImageView)findViewById(R.id.Web);
        Web.setClickable(true);
        Web.setOnClickListener(new ImageView.OnClickListener() { 
            public void onClick(View v) {
               Utilitaires.lancementPageMelrovel(ListeView_NX_T_7_BOITE_ENGRENAGES.this);
            }});
		
	    home = (ImageView)findViewById(R.id.home);
        home.setClickable(true);
        home.setOnClickListener(homeListener);	    
         
        // On récupère la listview définie dans notre layout
        malistView = (ListView) findViewById(R.id.malistview);
 
        // On charge une liste de textes en dur, qui servira comme listes des textes à afficher
        List<String> malistetexte = new ArrayList<String>();
        // Text order, image order and CallFunc cases are tied by position; reordering one list
        // means reordering all three.
        malistetexte.add(getString(R.string.Liste_Semoir_WingFold_Roue7v5__20));  
        malistetexte.add(getString(R.string.Liste_Semoir_WingFold_Roue235__75));
  
 
        // On charge une liste d'images en dur, qui servira comme listes des images à afficher
        List<Drawable> malistedimages = new ArrayList<Drawable>();
        // Images are paired with the texts by index, so the two lists must keep the same size.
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
        	    // The position maps directly onto the switch in CallFunc.
        	    CallFunc(position);
        	  }
        	});

	}
	
	private View.OnClickListener homeListener = new View.OnClickListener() {
	    public void onClick(View v) {
	       Utilitaires.GoHome(ListeView_NX_T_7_BOITE_ENGRENAGES.this);
	    }
	};

	/**
	 * Each row opens a different distance-box screen; both receive the same "PreviousActivity"
	 * marker.
	 */
	private void CallFunc(int pos)
	{
		Intent result = null;

		switch (pos) {


        case 0: result = new Intent(getBaseContext(), Boite_de_distances_NX_engrenages.class);
        /** Lancement du passage des paramètres à la volée */  
	      result.putExtra("PreviousActivity","TutoListView");
        break;

        	case 1: result = new Intent(getBaseContext(), Boite_de_distances_NX_engrenages_WF8rgs.class);
        /** Lancement du passage des paramètres à la volée */  
	      result.putExtra("PreviousActivity","TutoListView");
        break;

 		default :
			break;			
		}

		// A position with no case leaves result null, so no screen is started; the animation call
		// still runs regardless.
		if(result != null) startActivity(result);
		this.overridePendingTransition(R.anim.anim_out, R.anim.anim_in); 
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed(); //Code de fermeture de l'activité
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}
	
}
