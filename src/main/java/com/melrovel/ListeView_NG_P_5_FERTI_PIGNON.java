/*
 * Lets the user pick one of two wheel sizes for the sprocket-driven fertiliser, then opens that
 * screen. Both rows go to the same activity, Activite_fertiliseur_pignon, and differ only in the
 * DeveloppeRoue and NombreDeTours extras CallFunc attaches. onCreate applies the saved language,
 * sets the layout, wires the header images, and builds the list from aligned label and picture
 * lists.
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

public class ListeView_NG_P_5_FERTI_PIGNON extends Activity {
	ImageView Web,home;
	private ItemAdapterArrowL11 adapter = null;
	private ListView malistView;
	/**
	 * Home image listener that sends this activity to Utilitaires.GoHome.
	 */
	private OnClickListener homeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Utilitaires.GoHome(ListeView_NG_P_5_FERTI_PIGNON.this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to "fr" when no language has been stored.
		String language = mySharedPreferences.getString("FAVORITE_LANGUAGE", "fr");

		
		// Must run before setContentView so the layout and the wheel labels use the chosen locale.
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
            		Utilitaires.lancementPageMelrovel(ListeView_NG_P_5_FERTI_PIGNON.this);
            	}
		});
		
        home=(ImageView)findViewById(R.id.home);
    	home.setClickable(true);
    	home.setOnClickListener(homeListener);
        
    	malistView=(ListView)findViewById(R.id.malistview);
        
        // Row i pairs label i with picture i, and its index selects the matching case in CallFunc.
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
	  * Builds the Intent for the chosen wheel. For example, a tap on row 1 gives an Intent for
	  * Activite_fertiliseur_pignon with DeveloppeRoue "180" and NombreDeTours "56". Row 0 gives
	  * the same target with "203" and "50". Positions without a case start nothing.
	  */
	 private void CallFunc(int Position){
			Intent intent = null;
			
	        switch(Position)
	        {
	                case 0:
	                	intent = new Intent(getBaseContext(), Activite_fertiliseur_pignon.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	    				// Values are passed as Strings, so the receiving screen must read them
	    				// with getStringExtra.
	    				intent.putExtra("DeveloppeRoue", "203");
	    				intent.putExtra("NombreDeTours", "50");
	                        break;
	                case 1:
	                	intent = new Intent(getBaseContext(), Activite_fertiliseur_pignon.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                	intent.putExtra("DeveloppeRoue", "180");
	    				intent.putExtra("NombreDeTours", "56");
	                	
	    				break;

	                	
	        }
			if(intent!=null)
			{
				startActivity(intent);
			}
			// Comes right after startActivity so the forward animation applies to the launched
			// screen.
			overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	    }
	 
    @Override
    public void onBackPressed()
    {
            // super.onBackPressed() finishes the activity, and the following override sets the
            // reverse animation for that exit.
            super.onBackPressed();
            //Transition sur la page classe
            overridePendingTransition (R.anim.anim_in2, R.anim.anim_out2);
    }
}
