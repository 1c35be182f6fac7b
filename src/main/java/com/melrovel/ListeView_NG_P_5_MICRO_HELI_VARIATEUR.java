/*
 * Shows a two-row list and, when a row is tapped, starts Activite_micro_helicide_variateur with
 * that row's wheel values passed as string extras. onCreate first applies the language saved in
 * the default shared preferences. It then inflates the layout, wires the Web and home icons, and
 * fills an ItemAdapterArrowL11 from two parallel lists of labels and images. The row position
 * reported by the list is the only link between a label and what CallFunc launches, so the label
 * order, the image order and the switch cases must stay aligned.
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

public class ListeView_NG_P_5_MICRO_HELI_VARIATEUR extends Activity {
	
	/**
	 * Both icons are looked up in the inflated layout, so they can only be used after
	 * setContentView in onCreate.
	 */
	ImageView Web, home;
	
	private ListView malistView;
    private ItemAdapterArrowL11 adapter = null;
	
    /**
     * Created with the activity object, before onCreate runs, and attached to the home icon there;
     * a tap hands this activity to Utilitaires.GoHome.
     */
    private View.OnClickListener homeListener  = new OnClickListener() {
        @Override
        public void onClick(View v)
        {
        	Utilitaires.GoHome(ListeView_NG_P_5_MICRO_HELI_VARIATEUR.this);
        }
    };
    
	// Chargement du layout
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		
		// Récuperation de la langue choisie
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// When nothing has been stored under FAVORITE_LANGUAGE, the screen falls back to "fr".
		String langue = sp.getString("FAVORITE_LANGUAGE", "fr");
		
    	Locale locale = new Locale(langue); 
   		Locale.setDefault(locale);
   		Configuration config = new Configuration();
   		config.locale = locale;
   		
   		// This must run before setContentView and the getString calls below; otherwise the layout
   		// and the list labels would resolve against the previous locale.
   		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
   		
		setContentView(R.layout.liste_item_sans_langues);
		
		Web = (ImageView) findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Utilitaires.lancementPageMelrovel(ListeView_NG_P_5_MICRO_HELI_VARIATEUR.this);
			}
		});
		
		home = (ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
		
		malistView = (ListView)findViewById(R.id.malistview);
		
		// Listes des noms
		List<String> listenoms = new ArrayList<String>();
		// Index i of this list and index i of listephotos describe the same row, and CallFunc
		// treats that same index as the row chosen.
		listenoms.add(getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12));
		listenoms.add(getString(R.string.Liste_Roue_23_10v5));
		
		// Liste des photos
		List<Drawable> listephotos = new ArrayList<Drawable>();
		listephotos.add(getResources().getDrawable(R.drawable.dia_roue_65));
		listephotos.add(getResources().getDrawable(R.drawable.dia_roue_58));
	  
	    adapter = new ItemAdapterArrowL11(this, R.layout.rowarray , listenoms, listephotos);
	    malistView.setAdapter(adapter);
	    
	    // The tap position is forwarded unchanged, so row 0 reaches case 0 of CallFunc.
	    malistView.setOnItemClickListener(new OnItemClickListener()
	    {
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
		// Stays null for any position without a case, so such a tap starts nothing.
		Intent intentExplicite = null;
		switch (position)
		{
			case 0:
				intentExplicite = new Intent(getBaseContext(), Activite_micro_helicide_variateur.class);
				intentExplicite.putExtra("PreviousActivity", "TutoListView");
				// Both values are put as strings, so the target has to read them as strings. Row 0
				// sends 203 and 50, and row 1 sends 180 and 56, to the same activity.
				intentExplicite.putExtra("DeveloppeRoue", "203");
				intentExplicite.putExtra("NombreDeTours", "50");
				break;
				
			case 1:
				intentExplicite = new Intent(getBaseContext(), Activite_micro_helicide_variateur.class);
				intentExplicite.putExtra("PreviousActivity", "TutoListView");
				intentExplicite.putExtra("DeveloppeRoue", "180");
				intentExplicite.putExtra("NombreDeTours", "56");
				break;
				
		}
		
		// Skips startActivity when no case matched the position.
		if (intentExplicite!=null){ startActivity(intentExplicite); }
		// Runs even when nothing was started, and sets the pair of animations used for the forward
		// transition.
		overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	}
	    
	
	 /************************************************************/
	 /*******************  Override onBackPressed   **************/
	 /************************************************************/
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Placed after super.onBackPressed so that leaving this screen uses anim_in2 and
		// anim_out2, a different pair from the one used when moving forward.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

}
