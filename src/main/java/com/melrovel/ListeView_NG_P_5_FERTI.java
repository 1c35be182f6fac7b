/*
 * Offers the two fertiliser drive types as a picture list, one via sprockets and one via a
 * variator. onCreate sets the saved language, builds the layout and header images, and fills the
 * list from aligned label and picture lists. Row 0 leads to a further wheel-choice list. Row 1
 * opens the variator screen directly, so CallFunc must supply that screen's starting values itself
 * as Intent extras.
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

public class ListeView_NG_P_5_FERTI extends Activity {
	ImageView Web,home;
	private ItemAdapterArrowL11 adapter = null;
	private ListView malistView;
	/**
	 * Home image handler passing this activity to Utilitaires.GoHome.
	 */
	private OnClickListener homeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Utilitaires.GoHome(ListeView_NG_P_5_FERTI.this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		// "fr" applies until a language is saved under FAVORITE_LANGUAGE.
		String language = mySharedPreferences.getString("FAVORITE_LANGUAGE", "fr");

	
		// Done before setContentView; the labels below would otherwise be resolved with the
		// earlier configuration.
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
            		Utilitaires.lancementPageMelrovel(ListeView_NG_P_5_FERTI.this);
            	}
		});
		
        home=(ImageView)findViewById(R.id.home);
    	home.setClickable(true);
    	home.setOnClickListener(homeListener);
        
    	malistView=(ListView)findViewById(R.id.malistview);
        
        // Two labels and two pictures, paired by index with CallFunc's cases 0 and 1.
        List<String> listenoms = new ArrayList<String>();
        listenoms.add(getString(R.string.Liste_EntrainementAPignons));
        listenoms.add(getString(R.string.Liste_EntrainementParVariateur));

        
        List<Drawable> listephotos = new ArrayList<Drawable>();
        listephotos.add(this.getResources().getDrawable(R.drawable.fep3d_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.ferti_drive_liste));

        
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
	  * Position 0 opens ListeView_NG_P_5_FERTI_PIGNON and position 1 opens
	  * Activite_fertiliseur_variateur. An unknown position leaves intent null and launches
	  * nothing.
	  */
	 private void CallFunc(int Position){
			Intent intent = null;
			
	        switch(Position)
	        {
	                case 0:
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_FERTI_PIGNON.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                        break;
	                case 1:
	                	intent = new Intent(getBaseContext(), Activite_fertiliseur_variateur.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	    				// Both values go in as Strings, "203" and "50", not numbers. A screen that
	    				// reads them with getIntExtra would get its default instead, so the
	    				// receiver has to use getStringExtra and parse.
	    				intent.putExtra("DeveloppeRoue", "203");
	    				intent.putExtra("NombreDeTours", "50");
	    				break;

	                	
	        }
			if(intent!=null)
			{
				startActivity(intent);
			}
			// Follows startActivity directly so the anim_out/anim_in pair animates this launch.
			overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	    }
	 
    @Override
    public void onBackPressed()
    {
            // The superclass call finishes the screen, and the transition right after it replaces
            // the exit animation.
            super.onBackPressed();
            //Transition sur la page classe
            overridePendingTransition (R.anim.anim_in2, R.anim.anim_out2);
    }
}
