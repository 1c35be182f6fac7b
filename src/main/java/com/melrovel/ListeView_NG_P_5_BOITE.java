/*
 * Lists six distance-box variants with their pictures and opens the screen for the tapped one.
 * onCreate sets the saved language before any layout or string is loaded, then builds the row list
 * from two index-aligned lists and routes taps to CallFunc. CallFunc picks the target activity by
 * position and tags every Intent with a PreviousActivity extra. Row 2 leads to a further list
 * (ListeView_NG_P_5_BOITE_EXTEND) rather than a detail screen. Back and forward moves each use
 * their own animation pair.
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

public class ListeView_NG_P_5_BOITE extends Activity {
	ImageView Web,home;
	private ItemAdapterArrowL11 adapter = null;
	private ListView malistView; 
	/**
	 * Home image handler, built once per instance and attached in onCreate; it hands this activity
	 * to Utilitaires.GoHome.
	 */
	private OnClickListener homeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Utilitaires.GoHome(ListeView_NG_P_5_BOITE.this);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		SharedPreferences mySharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
		// The "fr" default is used until a language has been stored under FAVORITE_LANGUAGE.
		String language = mySharedPreferences.getString("FAVORITE_LANGUAGE", "fr");

	
		// Updating the base context's resources here, ahead of setContentView, is what makes the
		// six labels below come out in the chosen language.
		Locale locale = new Locale(language);
		locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
        setContentView(R.layout.liste_item_sans_langues);
        
		// The layout must already be set, or findViewById returns null and setClickable throws.
		Web=(ImageView)findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new  OnClickListener() {
            	public void onClick(View v) 
            	{
            		Utilitaires.lancementPageMelrovel(ListeView_NG_P_5_BOITE.this);
            	}
		});
		
        home=(ImageView)findViewById(R.id.home);
    	home.setClickable(true);
    	home.setOnClickListener(homeListener);
        
    	malistView=(ListView)findViewById(R.id.malistview);
        
        // Six labels and six pictures, paired by index. Reordering one list without the other
        // mislabels rows, and every index here needs a case in CallFunc.
        List<String> listenoms = new ArrayList<String>();
        listenoms.add(getString(R.string.Liste_BoiteDeDistance_Std_5));
        listenoms.add(getString(R.string.Liste_BoiteDeDistance_Monobloc2));
        listenoms.add(getString(R.string.Liste_BoiteDeDistance_Extend));
        listenoms.add(getString(R.string.Liste_BoiteDeDistance_TFC));
        listenoms.add(getString(R.string.Liste_BoiteDeDistance_BlocRoueBoiteDistanceIntegree));
        listenoms.add(getString(R.string.Liste_BoiteDeDistance_Engrenages));
                
        List<Drawable> listephotos = new ArrayList<Drawable>();
        listephotos.add(this.getResources().getDrawable(R.drawable.bstd5_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.bmonobloc2_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.bextend_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.btfc_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.bbri_liste));
        listephotos.add(this.getResources().getDrawable(R.drawable.bengrenage_liste));


        // rowarray is the layout handed to the adapter for each row.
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
	  * Maps a row position to its screen. For example, a tap on the fifth row gives position 4,
	  * which opens Brbdi. An unmatched position leaves intent null and starts nothing.
	  */
	 private void CallFunc(int Position){
			Intent intent = null;
	        switch(Position)
	        {
	                case 0:
	                	intent = new Intent(getBaseContext(), Boite_de_distances_standard_5.class);
	                	// Every case sets PreviousActivity to the same string "TutoListView". This
	                	// lets a receiving screen read it with getStringExtra.
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                        break;
	                case 1:
	                	intent = new Intent(getBaseContext(), Boite_de_distances_laterale_MONOBLOC2.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                        break;
	                case 2:
	                	// The only case that opens another list screen instead of a single-item
	                	// screen.
	                	intent = new Intent(getBaseContext(), ListeView_NG_P_5_BOITE_EXTEND.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                	break;
	                case 3:
	                	intent = new Intent(getBaseContext(), Boite_de_distances_laterale_TFC.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                	break;
	                case 4:
	                	intent = new Intent(getBaseContext(), Brbdi.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                	break;
	                case 5:
	                	intent = new Intent(getBaseContext(), Boite_de_distances_NG_engrenages.class);
	                	intent.putExtra("PreviousActivity", "TutoListView");
	                	break;
	        }
			if(intent!=null)
			{
				startActivity(intent);
			}
			// Called right after startActivity so that anim_out/anim_in animate the move to the
			// new screen.
			overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	    }
	
	 
    @Override
    public void onBackPressed()
    {
            // The superclass call finishes the activity, and the transition that follows then
            // replaces its exit animation.
            super.onBackPressed();
            //Transition sur la page classe
            overridePendingTransition (R.anim.anim_in2, R.anim.anim_out2);
    }
}
