/*
 * Second-level list for the extended distance-box variant: two wheel options, each opening its own
 * activity. onCreate applies the stored language, loads the shared list layout, wires the Web and
 * home images, and fills the list from two aligned lists of labels and pictures. A tap goes
 * through CallFunc, which chooses between the 270H and 210H activities and adds a PreviousActivity
 * extra.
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

public class ListeView_NG_P_5_BOITE_EXTEND extends Activity {
	ImageView  Web,home;
	private ItemAdapterArrowL11 adapter = null;
	private ListView malistView;

	/**
	 * Home image listener; it passes this activity to Utilitaires.GoHome.
	 */
	private OnClickListener homeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Utilitaires.GoHome(ListeView_NG_P_5_BOITE_EXTEND.this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		// Uses "fr" when no preference has been saved.
		String language = mySharedPreferences.getString("FAVORITE_LANGUAGE", "fr");

		
		// Has to run before setContentView so the layout and the getString calls use the chosen
		// locale.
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
            		Utilitaires.lancementPageMelrovel(ListeView_NG_P_5_BOITE_EXTEND.this);
            	}
		});
		
        home=(ImageView)findViewById(R.id.home);
    	home.setClickable(true);
    	home.setOnClickListener(homeListener);
        
    	malistView=(ListView)findViewById(R.id.malistview);
        
        // Row i shows label i with picture i. Both lists hold two entries, matching cases 0 and 1
        // of CallFunc.
        List<String> listenoms = new ArrayList<String>();
        listenoms.add(getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12));
        listenoms.add(getString(R.string.Liste_Roue_23_10v5));

        
        List<Drawable> listephotos = new ArrayList<Drawable>();
        listephotos.add(this.getResources().getDrawable(R.drawable.dia_roue_65));
        listephotos.add(this.getResources().getDrawable(R.drawable.dia_roue_58));

        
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
	  * Position 0 opens Boite_de_distances_laterale_EXTEND_270H and position 1 opens
	  * Boite_de_distances_laterale_EXTEND_210H. Any other value leaves intent null, so nothing
	  * starts.
	  */
	 private void CallFunc(int Position){
			Intent intent = null;
			
	        switch(Position)
	        {
	                case 0:
	                	intent = new Intent(getBaseContext(), Boite_de_distances_laterale_EXTEND_270H.class);
	                	// Stored as a String extra, so a receiving screen has to read it with
	                	// getStringExtra.
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                        break;
	                case 1:
	                	intent = new Intent(getBaseContext(), Boite_de_distances_laterale_EXTEND_210H.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                        break;

	                	
	        }
			if(intent!=null)
			{
				startActivity(intent);
			}
			// Placed directly after startActivity so the forward animation pair applies to the
			// launch.
			overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	    }
	 
    @Override
    public void onBackPressed()
    {
            // Finishing happens in the superclass call; the override right after it swaps in the
            // reverse animation pair.
            super.onBackPressed();
            //Transition sur la page classe
            overridePendingTransition (R.anim.anim_in2, R.anim.anim_out2);
    }
}
