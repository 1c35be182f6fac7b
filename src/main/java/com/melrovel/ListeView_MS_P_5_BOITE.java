/*
 * Shows the third-level list reached from row 0 of ListeView_MS_P_5. Its three rows each start one
 * Boite_de_distances screen tagged with PreviousActivity "TutoListView". onCreate first applies
 * the stored FAVORITE_LANGUAGE (French by default) to the base context so the inflated layout and
 * labels use that locale. The labels, the icons and the cases in CallFunc are matched by index.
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

public class ListeView_MS_P_5_BOITE extends Activity {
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
		// The configuration is updated before the layout is inflated so that the resources are
		// resolved in the chosen locale.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.liste_item_sans_langues); 
		 
		// On clique sur l'image Web
		Web = (ImageView) findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_MS_P_5_BOITE.this);
			}
		});
		// Mise à jour de l'image cliquable home
		home  =(ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
	    
		malistView = (ListView) findViewById(R.id.malistview);
		// Index n here must match icon n below and case n in CallFunc.
		List<String> malisteItem=new ArrayList<String>();//on cree notre liste d'item
		malisteItem.add(getString(R.string.Liste_BoiteDeDistance_Etroite));
		malisteItem.add(getString(R.string.Liste_BoiteDeDistance_BlocRoueCombine));
		malisteItem.add(getString(R.string.Liste_BoiteDeDistance_EtroiteArriere));
		
	    //on cree notre liste de Drawable
        final List<Drawable> maliste_Drawable= new ArrayList<Drawable>();
        maliste_Drawable.add(getResources().getDrawable(R.drawable.bems_liste));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.bbrcms_liste));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.beams_liste));
        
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
			Utilitaires.GoHome(ListeView_MS_P_5_BOITE.this);
		}
	};
	
	/**
	 * Unlike the parent menu, no row here passes DeveloppeRoue or NombreDeTours; only the
	 * PreviousActivity tag is sent. A position other than 0–2 leaves activity null, so nothing is
	 * started.
	 */
	private void CallFunc(int position) 
    { 
		Intent activity = null;
        switch(position) { 
        	case 0: activity = new Intent(getBaseContext(), Boite_de_distances_etroite_ms.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
        	break; 
        	case 1: activity = new Intent(getBaseContext(), Boite_de_distances_bloc_roue_combine_ms.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
        	break; 
        	case 2: activity = new Intent(getBaseContext(), Boite_de_distances_etroite_arriere_ms.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
        	break; 
        	}
        if (activity != null){startActivity(activity);} 
        // The forward transition is applied even when no screen was started.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
    }//end CallFunc 
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
        // After the default back handling finishes this screen, the reverse animation pair is
        // played.
        overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }
}//end class
