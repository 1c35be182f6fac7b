/*
 * Shows a menu of four product families as a list of labelled pictures, and opens the matching
 * submenu screen when a row is tapped. onCreate works in a fixed order. It applies the saved
 * language first, then loads the layout, wires the Web and home images, and fills the list from
 * two parallel lists. A row tap passes its position to CallFunc, whose switch maps each index to
 * one target activity, so the row order in onCreate and the case numbers must stay in step.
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

public class ListeView_NG_P_5 extends Activity {
	ImageView Web,home;
	private ItemAdapterArrowL11 adapter = null;
	private ListView malistView; 
	/**
	 * Shared handler for the home image; it hands this activity to Utilitaires.GoHome.
	 */
	private OnClickListener homeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Utilitaires.GoHome(ListeView_NG_P_5.this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to "fr" when nothing has been saved under this key.
		String language = mySharedPreferences.getString("FAVORITE_LANGUAGE", "fr");

	
		// The locale must reach the resources before setContentView and the getString calls below;
		// otherwise labels resolve against the previous configuration.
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
            		Utilitaires.lancementPageMelrovel(ListeView_NG_P_5.this);
            	}
		});
		
        home=(ImageView)findViewById(R.id.home);
    	home.setClickable(true);
    	home.setOnClickListener(homeListener);
        
    	malistView=(ListView)findViewById(R.id.malistview);
        
        // Entry i of the labels and entry i of the pictures together form row i. A new row needs
        // an addition to both lists at the same index and a matching case in CallFunc.
        List<String> listenoms = new ArrayList<String>();
        listenoms.add(getString(R.string.Liste_BoiteDeDistance));
        listenoms.add(getString(R.string.Liste_Fertiliseur));
        listenoms.add(getString(R.string.Liste_MicrosemInsecticide));
        listenoms.add(getString(R.string.Liste_MicrosemHelicide));
                
        List<Drawable> listephotos = new ArrayList<Drawable>();
        listephotos.add(this.getResources().getDrawable(R.drawable.dist_boite1));
        listephotos.add(this.getResources().getDrawable(R.drawable.ferti2));
        listephotos.add(this.getResources().getDrawable(R.drawable.mi_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.mh_liste));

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
	  * Turns a tapped row index into an Intent. For example, position 2 builds an Intent for
	  * ListeView_NG_P_5_MICRO_INSECT. An index with no case leaves intent null, so nothing is
	  * started.
	  */
	 private void CallFunc(int Position){
			Intent intent = null;
			
	        switch(Position)
	        {
	                case 0:
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_BOITE.class);
	                        break;
	                case 1:
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_FERTI.class);
	                        break;
	                case 2:
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_MICRO_INSECT.class);
	                	break;
	                case 3:
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_MICRO_HELI.class);
	                	break;
	        }
			if(intent!=null)
			{
				startActivity(intent);
			}
			// Runs right after startActivity, so the anim_out/anim_in pair applies to the screen
			// just opened.
			overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	    }
	 
    @Override
    public void onBackPressed()
    {
            // super.onBackPressed() finishes this activity. overridePendingTransition has to come
            // after it to replace the exit animation with the anim_in2/anim_out2 pair.
            super.onBackPressed();
            //Transition sur la page classe
            overridePendingTransition (R.anim.anim_in2, R.anim.anim_out2);
    }
}
