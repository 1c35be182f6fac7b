/*
 * Presents the two drive types for the helicide microgranule unit as a picture list. Row 0 opens
 * the sprocket screen directly, with starting values passed as String extras. Row 1 opens a
 * further list for the variator version. onCreate applies the stored language, sets the layout,
 * wires the Web and home images, and fills the list from aligned label and picture lists before
 * routing taps to CallFunc.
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
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListeView_NG_P_5_MICRO_HELI extends Activity {
	ImageView Web,home;
	private ItemAdapterArrowL11 adapter = null;
	private ListView malistView;
	/**
	 * Home image listener; it passes this activity to Utilitaires.GoHome.
	 */
	private OnClickListener homeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Utilitaires.GoHome(ListeView_NG_P_5_MICRO_HELI.this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		// Uses "fr" until a language is stored under this key.
		String language = mySharedPreferences.getString("FAVORITE_LANGUAGE", "fr");

	
		// The locale has to be in place before setContentView and getString, or the labels use the
		// previous configuration.
		Locale locale = new Locale(language);
		locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		

        setContentView(R.layout.liste_item_sans_langues);
        
		Web=(ImageView)findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new  OnClickListener() {
            	public void onClick(View v) 
            	{
            		Utilitaires.lancementPageMelrovel(ListeView_NG_P_5_MICRO_HELI.this);
            	}
		});
		
        home=(ImageView)findViewById(R.id.home);
    	home.setClickable(true);
    	home.setOnClickListener(homeListener);
        
    	malistView=(ListView)findViewById(R.id.malistview);
        
        // Two labels and two pictures, matched by index with cases 0 and 1 of CallFunc.
        List<String> listenoms = new ArrayList<String>();
        listenoms.add(getString(R.string.Liste_EntrainementAPignons));
        listenoms.add(getString(R.string.Liste_EntrainementParVariateur));
                
        List<Drawable> listephotos = new ArrayList<Drawable>();
        listephotos.add(this.getResources().getDrawable(R.drawable.micro_pignon_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.mev3d_liste));

        adapter = new ItemAdapterArrowL11(this, R.layout.rowarray, listenoms,listephotos);
        malistView.setAdapter(adapter);
        malistView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                 CallFunc(position);
            }
        });
		
    }

	 /**
	  * Position 0 opens Activite_micro_helicide_pignon with DeveloppeRoue "203" and NombreDeTours
	  * "50". Position 1 opens ListeView_NG_P_5_MICRO_HELI_VARIATEUR with only PreviousActivity.
	  * Any other position leaves intent null.
	  */
	 private void CallFunc(int Position){
			Intent intent = null;
			
	        switch(Position)
	        {
	                case 0:
	                	intent = new Intent(getBaseContext(), Activite_micro_helicide_pignon.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	    				intent.putExtra("DeveloppeRoue", "203");
	    				intent.putExtra("NombreDeTours", "50");
	                        break;
	                case 1:
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_MICRO_HELI_VARIATEUR.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	    				break;

	                	
	        }
			if(intent!=null)
			{
				startActivity(intent);
			}
			// Follows startActivity directly so anim_out/anim_in animate the launch.
			overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	    }
	 
    @Override
    public void onBackPressed()
    {
            // Finishing happens here, and the override after it replaces the exit animation with
            // the reverse pair.
            super.onBackPressed();
            //Transition sur la page classe
            overridePendingTransition (R.anim.anim_in2, R.anim.anim_out2);
    }
    
}
