/*
 * Shows a four-row submenu and starts the tool screen chosen by the user. onCreate reapplies the
 * stored FAVORITE_LANGUAGE (French when none is stored) to the base context before inflating the
 * layout, so every label fetched afterwards is localised. The label list, the icon list and the
 * cases in CallFunc share the same indices. Back keeps the default behaviour but plays the reverse
 * slide animation.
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

public class ListeView_MECA_P_5 extends Activity {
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
		// The configuration must be updated before setContentView and getString, or the layout and
		// labels would use the previous locale.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.liste_item_sans_langues); 
		
		// On cree notre image cliquable Web
		Web = (ImageView) findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView_MECA_P_5.this);
			}
		});
		// Mise à jour de l'image cliquable home
		home  =(ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
	    
		malistView = (ListView) findViewById(R.id.malistview);
		// Index n here must match icon n below and case n in CallFunc.
		List<String> malisteItem=new ArrayList<String>();//on cree notre liste d'item
		malisteItem.add(getString(R.string.Liste_BoiteDeDistance_Std_MECA));
		malisteItem.add(getString(R.string.Liste_Fertiliseur));
		malisteItem.add(getString(R.string.Liste_MicrosemInsecticide));
		malisteItem.add(getString(R.string.Liste_MicrosemHelicide));
		
	    //on cree notre liste de Drawable
        final List<Drawable> maliste_Drawable= new ArrayList<Drawable>();
        maliste_Drawable.add(getResources().getDrawable(R.drawable.bstdm_liste));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.ferti2));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.mi_liste));
        maliste_Drawable.add(getResources().getDrawable(R.drawable.mh_liste));
        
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
			Utilitaires.GoHome(ListeView_MECA_P_5.this);
		}
	};
	 
	/**
	 * Every row tags PreviousActivity as "TutoListView" for the target screen. Rows 1 to 3 also
	 * pass fixed extras, DeveloppeRoue "203" and NombreDeTours "50", as strings rather than
	 * numbers. A position outside 0–3 leaves activity null, so nothing starts.
	 */
	private void CallFunc(int position)
    { 
		Intent activity = null;
        switch(position) { 
        	case 0: activity = new Intent(getBaseContext(), Boite_de_distances_std_meca.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
        	break; 
        	case 1: activity = new Intent(getBaseContext(), Activite_fertiliseur_pignon.class);
        	activity.putExtra("PreviousActivity", "TutoListView");
			activity.putExtra("DeveloppeRoue", "203");
			activity.putExtra("NombreDeTours", "50");
        	break; 
        	case 2: 
				activity = new Intent(getBaseContext(), Activite_micro_insecticide_pignon.class);
				activity.putExtra("PreviousActivity", "TutoListView");
				activity.putExtra("DeveloppeRoue", "203");
				activity.putExtra("NombreDeTours", "50");
				break;
	        case 3: 
				activity = new Intent(getBaseContext(), Activite_micro_helicide_pignon.class);
				activity.putExtra("PreviousActivity", "TutoListView");
				activity.putExtra("DeveloppeRoue", "203");
				activity.putExtra("NombreDeTours", "50");
				break;
        	} 
        if (activity != null){startActivity(activity);} 
        // The forward transition is applied even when no activity was started.
        overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
    }//end CallFunc 
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
        // Applied after super.onBackPressed() finishes this screen, so leaving uses the reverse of
        // the pair used by CallFunc.
        overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }
}//end class
