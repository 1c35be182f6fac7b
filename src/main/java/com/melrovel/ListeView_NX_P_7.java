/*
 * Lists four entries: one Boite_de_distances screen followed by three wheel-driven screens for
 * fertiliser, insecticide and helicide. The three wheel-driven rows each receive DeveloppeRoue
 * "235" and NombreDeTours "42". onCreate applies the saved language, inflates the layout, wires
 * the Web and home icons, and binds four labels and four images to an ItemAdapterArrowL11.
 * CallFunc builds the Intent for the tapped position, so the two lists and the four cases share
 * one index order that must be kept in step.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListeView_NX_P_7 extends Activity {

	/**
	 * Assigned from the layout in onCreate; before setContentView these lookups would find
	 * nothing.
	 */
	ImageView Web, home;
	
	private ListView malistView;
    private ItemAdapterArrowL11 adapter = null;
	
    /**
     * Created with the activity and attached to the home icon in onCreate; a tap passes this
     * activity to Utilitaires.GoHome.
     */
    private View.OnClickListener homeListener  = new OnClickListener() {
        @Override
        public void onClick(View v)
        {
        	Utilitaires.GoHome(ListeView_NX_P_7.this);
        }
    };
    
	// Chargement du layout
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		
		// Récuperation de la langue choisie
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// When the FAVORITE_LANGUAGE preference is absent, French ("fr") is used.
		String langue = sp.getString("FAVORITE_LANGUAGE", "fr");
		
    	Locale locale = new Locale(langue); 
   		Locale.setDefault(locale);
   		Configuration config = new Configuration();
   		config.locale = locale;
   		
   		// Must run before setContentView and the getString calls so the four labels come out in
   		// the chosen language.
   		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
   		
		setContentView(R.layout.liste_item_sans_langues);
		
		Web = (ImageView) findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Utilitaires.lancementPageMelrovel(ListeView_NX_P_7.this);
			}
		});
		
		home = (ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
		
		malistView = (ListView)findViewById(R.id.malistview);
		
		// Listes des noms
		List<String> listenoms = new ArrayList<String>();
		// Positions 0 to 3 follow this order: distance box, fertiliser, insecticide, helicide, the
		// same as the switch in CallFunc.
		listenoms.add(getString(R.string.Liste_BoiteDeDistance_Std));
		listenoms.add(getString(R.string.Liste_Fertiliseur));
		listenoms.add(getString(R.string.Liste_MicrosemInsecticide));
		listenoms.add(getString(R.string.Liste_MicrosemHelicide));
		
		// Liste des photos
		List<Drawable> listephotos = new ArrayList<Drawable>();
		// Images are added in label order, so bnxstdporte_liste appears on row 0 and mh_liste on
		// row 3.
		listephotos.add(getResources().getDrawable(R.drawable.bnxstdporte_liste));
		listephotos.add(getResources().getDrawable(R.drawable.ferti2));
		listephotos.add(getResources().getDrawable(R.drawable.mi_liste));
		listephotos.add(getResources().getDrawable(R.drawable.mh_liste));
	  
	    adapter = new ItemAdapterArrowL11(this, R.layout.rowarray , listenoms, listephotos);
	    malistView.setAdapter(adapter);
	    
	    malistView.setOnItemClickListener(new OnItemClickListener()
	    {
	    	// The position is forwarded as is; a tap on the third row gives 2 and opens the
	    	// insecticide screen.
	    	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	    	{
	    		CallFunc(position);
	    	}
	    });
		
	} // Fin onCreate
	
	
	    
	/************************************************************/
	/**********************  Void CallFunc   ********************/
	/************************************************************/
	private void CallFunc(int position)
	{
		// Positions beyond 3 leave this null, so nothing is launched for them.
		Intent intentExplicite = null;
		switch (position)
		{
			case 0:
				intentExplicite = new Intent(getBaseContext(), Boite_de_distances_NX_standard_porte.class);
				// Row 0 passes only the PreviousActivity tag; the distance-box screen gets no
				// wheel values.
				intentExplicite.putExtra("PreviousActivity", "TutoListView");
				break;
				
			case 1:
				intentExplicite = new Intent(getBaseContext(), Activite_fertiliseur_pignon.class);
				intentExplicite.putExtra("PreviousActivity", "TutoListView");
				// As with the next two cases, the values go out as strings "235" and "42", so the
				// target has to read them as strings.
				intentExplicite.putExtra("DeveloppeRoue", "235");
				intentExplicite.putExtra("NombreDeTours", "42");
				break;
				
			case 2:
				intentExplicite = new Intent(getBaseContext(), Activite_micro_insecticide_pignon.class);
				intentExplicite.putExtra("PreviousActivity", "TutoListView");
				intentExplicite.putExtra("DeveloppeRoue", "235");
				intentExplicite.putExtra("NombreDeTours", "42");
				break;
				
			case 3:
				intentExplicite = new Intent(getBaseContext(), Activite_micro_helicide_pignon.class);
				intentExplicite.putExtra("PreviousActivity", "TutoListView");
				intentExplicite.putExtra("DeveloppeRoue", "235");
				intentExplicite.putExtra("NombreDeTours", "42");
				break;
				
		}
		
		// Skips the launch when the position matched no case.
		if (intentExplicite!=null){ startActivity(intentExplicite); }
		// Runs even when no activity was started, setting the forward animation pair.
		overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	}
	    
	
	 /************************************************************/
	 /*******************  Override onBackPressed   **************/
	 /************************************************************/
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Follows the default back handling so that the closing transition uses anim_in2 and
		// anim_out2.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

}
