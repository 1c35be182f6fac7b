/*
 * Shows a three-row submenu. Row 0 opens a further list, ListeView_MS_P_5_BOITE, while the other
 * rows start tool screens. Before the layout is inflated, onCreate applies the stored
 * FAVORITE_LANGUAGE (French by default) to the base context so the labels come out localised. The
 * labels, the icons and the cases in CallFunc are matched by index, and back adds a reverse slide
 * animation to the default finish.
 */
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

public class ListeView_MS_P_5 extends Activity {
	private ListView malistView;
	private ItemAdapterArrowL11 adapter = null;
	ImageView Web;
	ImageView home;
	
	@Override public void onCreate(Bundle savedInstanceState) 
	{ 
	    super.onCreate(savedInstanceState);
	    
		// Restauration des préférences
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// La langue favorite
		String langue = preferences.getString("FAVORITE_LANGUAGE", "fr");
		Locale locale = new Locale(langue);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Must happen before setContentView and getString so the layout and labels use the stored
		// locale.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.liste_item_sans_langues); 
		 
		// On clique sur l'image Web
		Web = (ImageView) findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_MS_P_5.this);
			}
		});
		// Mise à jour de l'image cliquable home
		home  =(ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
	    
		malistView = (ListView) findViewById(R.id.malistview);
		// Index n here must match icon n below and case n in CallFunc.
		List<String> malisteItem=new ArrayList<String>();//on cree notre liste d'item
		malisteItem.add(getString(R.string.Liste_BoiteDeDistance));
		malisteItem.add(getString(R.string.Liste_Fertiliseur));
		malisteItem.add(getString(R.string.Liste_MicrosemInsecticide));
		
	    //on cree notre liste de Drawable
        final List<Drawable> maliste_Drawable= new ArrayList<Drawable>();
        maliste_Drawable.add(getResources().getDrawable(R.drawable.dist_boite1));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.ferti2));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.mi_liste));
        
        // on instancie notre adapter 
        adapter=new ItemAdapterArrowL11(this,R.layout.rowarray,malisteItem,maliste_Drawable);
		
        // Lier l'adapter à la ListVue 
 		// (Associer la RowArray à la ListVue... son fond,etc...) 
  		malistView.setAdapter(adapter); 
		
		// On clique sur un item
		malistView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{ 
				public void onItemClick(AdapterView<?> a, View v, int position, long id) 
				{ 
					CallFunc(position);
				} 
			});
	} 
	 
	private View.OnClickListener homeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Utilitaires.GoHome(ListeView_MS_P_5.this);
		}
	};
	
	/**
	 * Row 0 carries no extras because it opens another list. Rows 1 and 2 pass PreviousActivity
	 * "TutoListView" plus DeveloppeRoue "203" and NombreDeTours "50" as strings. Row 2 targets
	 * Activite_micro_insecticide_pignon_MS rather than the class used by ListeView_MECA_P_5. Any
	 * other position leaves activity null.
	 */
	private void CallFunc(int position) 
    { 
		Intent activity = null;
        switch(position) { 
        	case 0: activity = new Intent(getBaseContext(), ListeView_MS_P_5_BOITE.class);
        	break; 
        	case 1: activity = new Intent(getBaseContext(), Activite_fertiliseur_pignon.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
    		activity.putExtra("DeveloppeRoue","203");
    		activity.putExtra("NombreDeTours", "50");
        	break; 
        	case 2: activity = new Intent(getBaseContext(), Activite_micro_insecticide_pignon_MS.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
    		activity.putExtra("DeveloppeRoue","203");
    		activity.putExtra("NombreDeTours", "50");
        	break; 
        	} 
        if (activity != null){startActivity(activity);} 
        // This transition runs whether or not an activity was started.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
    }//end CallFunc 
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
        // Plays the reverse pair of the forward transition after the default back handling
        // finishes this screen.
        overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }
}//end class
