/*
 * Shows the user's saved settings as a rotating carousel and lets the user open, rename or delete
 * them. The names of the saved files are kept as one serialized string list in the default shared
 * preferences under "ListOfStrings". Each name is also a file in the private "ToutMesFichiers"
 * directory that holds a serialized Etat. onResume rebuilds the whole screen and reads every file
 * to choose its thumbnail; a tap reads the file again to choose which screen to start. The
 * selection handlers store the current position, id, name and views in fields, which the menu, the
 * choice dialog and the rename dialog read later; each change writes the list back and restarts
 * the activity.
 */
package com.melrovel.carousel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melrovel.Activite_fertiliseur_pignon;
import com.melrovel.Activite_fertiliseur_variateur;
import com.melrovel.Activite_micro_TFC;
import com.melrovel.Activite_micro_helicide_pignon;
import com.melrovel.Activite_micro_helicide_variateur;
import com.melrovel.Activite_micro_insecticide_pignon;
import com.melrovel.Activite_micro_insecticide_pignon_MS;
import com.melrovel.Activite_micro_insecticide_variateur;
import com.melrovel.Boite_de_distances_NG_engrenages;
import com.melrovel.Boite_de_distances_NX_engrenages;
import com.melrovel.Boite_de_distances_NX_engrenages_WF8rgs;
import com.melrovel.Boite_de_distances_NX_standard;
import com.melrovel.Boite_de_distances_NX_standard_porte;
import com.melrovel.Boite_de_distances_bloc_roue_combine_ms;
import com.melrovel.Boite_de_distances_etroite_arriere_ms;
import com.melrovel.Boite_de_distances_etroite_ms;
import com.melrovel.Boite_de_distances_laterale_EXTEND_210H;
import com.melrovel.Boite_de_distances_laterale_EXTEND_270H;
import com.melrovel.Boite_de_distances_laterale_MONOBLOC2;
import com.melrovel.Boite_de_distances_laterale_MONOBLOC2_twin;
import com.melrovel.Boite_de_distances_laterale_TFC;
import com.melrovel.Boite_de_distances_laterale_twin;
import com.melrovel.Boite_de_distances_standard_5;
import com.melrovel.Boite_de_distances_std_meca;
import com.melrovel.Brbdi;
import com.melrovel.Etat;
import com.melrovel.ObjectSerializer;
import com.melrovel.R;
import com.melrovel.Utilitaires;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Locale;

//*****************************************************************************************
public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener {
	
	 
	 /**
	  * Listener for the Web icon: it hands this activity to Utilitaires.lancementPageMelrovel. It
	  * is attached in onResume, because that is where the layout holding the icon is inflated.
	  */
	 private View.OnClickListener webListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				    Utilitaires.lancementPageMelrovel(MainActivity.this);
			}
		};

		
	 /**
	  * Listener for the home icon: it hands this activity to Utilitaires.GoHome. Like webListener,
	  * it has to be attached again after every setContentView in onResume.
	  */
	 private View.OnClickListener homeListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				    Utilitaires.GoHome(MainActivity.this);
			}
		};

	
	
	/**
	 * Shared singleton. This class passes itself to InitGUIFrame in onCreate and onResume, and
	 * uses Scale to turn the carousel's dip sizes into pixels.
	 */
	Singleton  m_Inst 	= Singleton.getInstance();
    String langue;
    
	/**
	 * Replaced on every onResume, so lookups by position or id always run against the items built
	 * from the list read at the last resume.
	 */
	CarouselViewAdapter m_carouselAdapter = null;
	ArrayList<CarouselDataItem> Docus = new ArrayList<CarouselDataItem>();
	
	
	ImageView Web;
	ImageView home;
	
	/**
	 * Name of the entry last selected or long-pressed, which is also its file name in
	 * "ToutMesFichiers". Delete, rename and the rename dialog all read it.
	 */
	String ItemToRemove;
	/**
	 * Carousel position of the current entry. It is restored from "derniere_position" and saved in
	 * onPause; onItemClick looks the item up by it, and rename writes the new name at this list
	 * index.
	 */
	int 	pos;
	/**
	 * Id that the carousel reported for the current entry, restored from "dernier_id".
	 * onOptionsItemSelected looks the item up by this value cast to int.
	 */
	long 	lo;
	
	/**
	 * Parent and view from the last selection or long press, kept so that "open" in the menu or
	 * the choice dialog can replay onItemClick with them.
	 */
	AdapterView<?> AV;
	View V;

	
	//***************************************
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);		
		// Reads the chosen language (French when none is saved) and the last position and id
		// before any view exists.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String langueChoisie 	= prefs.getString("FAVORITE_LANGUAGE", "fr");
		pos = prefs.getInt("derniere_position",0);
		lo = prefs.getLong("dernier_id",0);
			
		
		// Sets the default locale and updates the base context's resources, so that getString in
		// this activity returns text in the chosen language. onResume repeats the same steps, so a
		// language changed on another screen takes effect when the user comes back.
		Locale locale = new Locale(langueChoisie); 
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        
        
		
		// The soft keyboard stays hidden when this screen opens. It is only needed for the text
		// field of the rename dialog.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		 Singleton.getInstance().InitGUIFrame( this );
		// Only the bare panel layout is set here. The carousel and the icon listeners are built in
		// onResume, which always follows onCreate.
		setContentView(R.layout.panel);

	}
	
//*****************************************************************************************
	@SuppressWarnings({ "unchecked"})
	@Override
	public void onItemClick(AdapterView<?> p, View v, int arg2, long arg3) {
		
		
		// The item is fetched at the field pos, not at the clicked position argument. pos comes
		// from onItemSelected, onItemLongClick or the saved preferences, so the entry opened is
		// the one last recorded as selected. The menu and the dialog rely on this when they replay
		// the click.
		CarouselDataItem item = (CarouselDataItem) m_carouselAdapter.getItem(pos);
		if (item!=null)
		{
		     SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	         Editor edit = prefs.edit();
	         try {
				// The current name list is written to preferences before another screen starts. A
				// serialization error only prints a stack trace, and the commit then stores
				// nothing new.
				edit.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
				}
	         catch (IOException e) {
				e.printStackTrace();
				}
	         edit.commit();
		    // This name is passed as "NomSauvegarde", so the started screen receives the same file
		    // name that was just read.
		    String aszDoc 			= item.m_szDocName;
	     
			// The saved name is also the file name in the private "ToutMesFichiers" directory.
			// loadSerializedObject returns null if the file cannot be read, and nothing opens.
			Etat etat 	= (Etat) loadSerializedObject(item.m_szDocName);
			if (etat == null) return;
			
	        // A8 is tested first. Each match starts the screen class of the same name with the
	        // save name and the fixed "PreviousActivity" value "TutoListViewMesReglages", then
	        // applies the anim_out/anim_in transition. Only the first matching branch runs, and if
	        // nothing matches nothing starts. The thumbnail chain in onResume tests values in the
	        // same order, so a new type needs a branch in both places.
	        if( etat.getA8().equals("Boite_de_distances_laterale_EXTEND_270H"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_laterale_EXTEND_270H.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            
	        }
	        else if( etat.getA8().equals("Boite_de_distances_laterale_EXTEND_210H"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_laterale_EXTEND_210H.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_laterale_MONOBLOC2"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_laterale_MONOBLOC2.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_laterale_TFC"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_laterale_TFC.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_NX_engrenages"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_NX_engrenages.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_NX_engrenages_WF8rgs"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_NX_engrenages_WF8rgs.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_NX_standard"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_NX_standard.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_NX_standard_porte"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_NX_standard_porte.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_standard_5"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_standard_5.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Brbdi"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Brbdi.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_std_meca"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_std_meca.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_etroite_ms"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_etroite_ms.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_bloc_roue_combine_ms"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_bloc_roue_combine_ms.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_etroite_arriere_ms"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_etroite_arriere_ms.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_NG_engrenages"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_NG_engrenages.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        //*****************************************************************************************
	        else if( etat.getA8().equals("Boite_de_distances_laterale_MONOBLOC2_twin"))
	        {
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_laterale_MONOBLOC2_twin.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        else if( etat.getA8().equals("Boite_de_distances_laterale_TR"))
	        {
	            // This is the one A8 case where the value and the started class differ:
	            // "Boite_de_distances_laterale_TR" opens Boite_de_distances_laterale_twin.
	            Intent intent = new Intent(this.getBaseContext(),Boite_de_distances_laterale_twin.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	        }
	        //*****************************************************************************************
	        else if( etat.getA1().equals("FERTILISEUR_ENTRAINEMENT_PIGNONS"))
	            {
	            // A1 is tested only when no A8 value matched. "FERTILISEUR_ENTRAINEMENT_PIGNONS"
	            // and the four sized Activite_fertiliseur_pignon values all start the same
	            // Activite_fertiliseur_pignon class, and they pass only the save name and the
	            // previous-activity value.
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_pignon_180"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_pignon_203"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_pignon_235"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_pignon_280"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_variateur_203"))
	            {
	            // One variateur class serves several sizes, so these branches add
	            // "Activite_sauvee" holding the matched A1 value itself. For example, the 241
	            // entry sends "Activite_fertiliseur_variateur_241" to
	            // Activite_fertiliseur_variateur.
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_fertiliseur_variateur_203");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_variateur_241"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_fertiliseur_variateur_241");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_fertiliseur_variateur_280"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_fertiliseur_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_fertiliseur_variateur_280");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_variateur_180"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_insecticide_variateur_180");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_variateur_203"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_insecticide_variateur_203");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_variateur_241"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_insecticide_variateur_241");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_variateur_280"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_insecticide_variateur_280");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_helicide_variateur_180"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_helicide_variateur_180");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_helicide_variateur_203"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_helicide_variateur_203");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_helicide_variateur_241"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_helicide_variateur_241");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_helicide_variateur_280"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_variateur.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            intent.putExtra("Activite_sauvee" , "Activite_micro_helicide_variateur_280");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_pignon_180"))
	            {
	            // The pignon and TFC variants send no "Activite_sauvee". The four sizes of each
	            // family start one class and pass only the save name.
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_pignon_203"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_pignon_235"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_insecticide_pignon_280"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_pignon.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_tfc_180"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_TFC.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_tfc_203"))
	            {
	            Intent intent = new Intent(getBaseContext(),Activite_micro_TFC.class);
	            intent.putExtra("NomSauvegarde", aszDoc);
	            intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	            startActivity(intent);
	            overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_tfc_235"))
	            {
	             Intent intent = new Intent(getBaseContext(),Activite_micro_TFC.class);
	             intent.putExtra("NomSauvegarde", aszDoc);
	             intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	             startActivity(intent);
	             overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	            }
	        else if( etat.getA1().equals("Activite_micro_tfc_280"))
	             {
	             Intent intent = new Intent(getBaseContext(),Activite_micro_TFC.class);
	             intent.putExtra("NomSauvegarde", aszDoc);
	             intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	             startActivity(intent);
	             overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	             }
	         else if( etat.getA1().equals("Activite_micro_helicide_pignon_180"))
	             {
	              Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_pignon.class);
	              intent.putExtra("NomSauvegarde", aszDoc);
	              intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	              startActivity(intent);
	              overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	             }
	         else if( etat.getA1().equals("Activite_micro_helicide_pignon_203"))
	             {
	              Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_pignon.class);
	              intent.putExtra("NomSauvegarde", aszDoc);
	              intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	              startActivity(intent);
	              overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	             }
	         else if( etat.getA1().equals("Activite_micro_helicide_pignon_235"))
	              {
	               Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_pignon.class);
	               intent.putExtra("NomSauvegarde", aszDoc);
	               intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	               startActivity(intent);
	               overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	              }
	         else if( etat.getA1().equals("Activite_micro_helicide_pignon_280"))
	              {
	               Intent intent = new Intent(getBaseContext(),Activite_micro_helicide_pignon.class);
	               intent.putExtra("NomSauvegarde", aszDoc);
	               intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	               startActivity(intent);
	               overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	              }
	          else if( etat.getA1().equals("Activite_micro_insecticide_pignon_ms_203"))
	               {
	                // Last A1 case. An Etat whose A8 and A1 match none of the branches makes the
	                // tap do nothing, while onResume still shows that entry with the plain frame
	                // image.
	                Intent intent = new Intent(getBaseContext(),Activite_micro_insecticide_pignon_MS.class);
	                intent.putExtra("NomSauvegarde", aszDoc);
	                intent.putExtra("PreviousActivity", "TutoListViewMesReglages");
	                startActivity(intent);
	                overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	               }
	         
		}
		
	}
//*****************************************************************************************
	
	 public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long lo) {
		  
		 // The item is looked up by the id argument cast to int, not by the position, and its name
		 // becomes ItemToRemove.
		 CarouselDataItem item = (CarouselDataItem) m_carouselAdapter.getItem((int) lo);
	     Log.d("oilc","onItemLongClick");
	     ItemToRemove=item.m_szDocName;
	     // The parameters pos and lo hide the fields of the same names, so the fields are written
	     // through this. All five selection fields are set before the dialog opens, because its
	     // actions read them.
	     this.pos=pos;
	     AV=parent;
	     V=view;
	     this.lo=lo;
	     showchoicedialog();
		  
		  
		  
	    // Returning true marks the long press as handled, so no ordinary click follows it.
	    return true;
	  }

	@Override
	public void onClick(View v) {
		
	    String url = "http://www.melrovel.com";
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	}
	
	//*****************************************************************************************
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		  // The menu items are added only when at least one saved entry exists, so an empty list
		  // gets no menu choices. Returning true is the same in both cases.
		  if (listItems.size()==0){}	
		  else 	this.getMenuInflater().inflate(R.layout.menu, menu);
		
		return true;
		
	 }
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
		// Every menu choice first sets ItemToRemove from the item found by the stored id lo. This
		// makes rename and delete act on the entry last recorded, even when the menu is opened
		// without a long press.
		CarouselDataItem item1 = (CarouselDataItem) m_carouselAdapter.getItem((int) lo);
        Log.d("oilc","onItemLongClick");
        ItemToRemove=item1.m_szDocName;
		
		switch (item.getItemId())
		{
		
		// This choice only closes the menu; nothing is changed.
		case R.id.menu_nrf:{	closeOptionsMenu();return true;}
		case R.id.menu_renommer:{Log.d("itr",ItemToRemove);
        Log.d("pos",String.valueOf(pos));
        File repertoire = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);
        File fichier = new File(repertoire.getAbsolutePath()+File.separator +ItemToRemove);
        // Rename opens alerter. It renames the file called ItemToRemove and replaces the list
        // entry at pos.
        alerter();return true;}
		// Open replays a tap with the stored parent, view, pos and lo; onItemClick itself reads
		// only pos.
		case R.id.menu_ouvrir:{onItemClick(AV, V, pos, lo);return true;}
		case R.id.menu_supprimer:{Log.d("itr",ItemToRemove);
											// Removes the first list entry equal to ItemToRemove,
											// matched by value through equals. Only the list saved
											// in preferences changes here; this branch does not
											// touch "ToutMesFichiers".
											listItems.remove(ItemToRemove);
										 	// Position and id go back to 0, so the restarted
										 	// carousel starts at the first entry. The onPause that
										 	// runs as restartActivity finishes this instance saves
										 	// these zeros before the new instance's onResume reads
										 	// them.
										 	pos=0;
	                                        lo=0;
	                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	                                        Editor edit = prefs.edit();
	                                        try {
												edit.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
												} 
												catch (IOException e) {
												e.printStackTrace();}
											 edit.commit();
											 // Ends this instance and starts it again with the
											 // same intent. The new onResume rebuilds the carousel
											 // from the list just saved.
											 restartActivity();
										   	 // The toast uses the application context, so it is
										   	 // not tied to the instance that restartActivity has
										   	 // just finished.
										   	 Toast.makeText(this.getApplicationContext(),ItemToRemove + " " + getString(R.string.Deleted), Toast.LENGTH_LONG).show();
										   	 return true;}
				default: break;
		}

        // Ids not handled above return false, which leaves the item to any other handler.
        return false;
    }
	
	//*****************************************************************************************
	public void showchoicedialog()
	{
       // The order of this array sets the meaning of index in the listener below: 0 deletes, 1
       // renames, 2 opens and 3 matches no branch, so choosing it only closes the dialog.
       final CharSequence[] items = {getString(R.string.Suppress),getString(R.string.Boite_Renommer),getString(R.string.Open),getString(R.string.Nothing)};
       final AlertDialog.Builder builder = new AlertDialog.Builder(this);
           builder.setTitle(getString(R.string.Do));
           builder.setItems(items, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int index) {
	            	   if (index==0){	Log.d("itr",ItemToRemove);
	                                    // Same steps as delete in the options menu, except that
	                                    // only pos is reset to 0 and lo keeps its value. onPause
	                                    // then stores pos 0 for the restarted instance.
	                                    listItems.remove(ItemToRemove);
	                                    pos=0;
	                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
	                                    Editor edit = prefs.edit();
	                                    try {edit.putString("ListOfStrings", ObjectSerializer.serialize(listItems));} catch (IOException e) {e.printStackTrace();}
	                                    edit.commit();
	                                    restartActivity();
	                                	Toast.makeText(getApplicationContext(),ItemToRemove + " " + getString(R.string.Deleted), Toast.LENGTH_LONG).show();
	            	                    }
	            	   if (index==1){   Log.d("itr",ItemToRemove);
	                                    Log.d("pos",String.valueOf(pos));
	                                    File repertoire = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
	                                    File fichier = new File(repertoire.getAbsolutePath()+File.separator +ItemToRemove);
	                                    // Rename goes through alerter, which reads ItemToRemove
	                                    // and pos as set by the long press.
	                                    alerter();
	            	                    }
	                  // Open replays the tap with the stored fields; the item opened is the one at
	                  // pos.
	                  if (index==2){ onItemClick(AV, V, pos, lo); }	
	            	    
	                  
	                  
	                  }});
                  AlertDialog alert = builder.create();
                  alert.show();
	}

	//*****************************************************************************************
	
	public void removeItem(View v) {
		
		// The view's tag must hold the entry's name as a String. Only the in-memory list changes
		// here. The change reaches preferences at the next onPause and the carousel at the next
		// onResume.
		String item = (String)v.getTag();
		listItems.remove(item);
		pos=0;
		
	}
	
	 /**
	  * Nothing to do: the last recorded selection is kept.
	  */
	 public void onNothingSelected(AdapterView<?> arg0) {
		  }

		  public void onItemSelected(AdapterView<?> parent, View view, int pos, long lo) {
		    
			  // Looks the item up by the id cast to int. A null item leaves every stored field as
			  // it was.
			  CarouselDataItem item = (CarouselDataItem) m_carouselAdapter.getItem((int) lo);
		    
			  if (item!=null)
			     {
				     // Records the name, position, parent, view and id of the newly centred entry.
				     // This is how pos reaches "derniere_position" in onPause and how the menu
				     // knows which entry to act on.
				     ItemToRemove=item.m_szDocName;
				     this.pos=pos;
				     AV=parent;
				     V=view;
				     this.lo=lo;
				     Log.d("itr",ItemToRemove);
				     Log.d("pos",String.valueOf(pos));
			     }
		  }
		  
		  
			/**
			 * Saved names in carousel order: index i is carousel position i, because onResume adds
			 * exactly one item per name in this order. It is null until onResume first reads
			 * preferences.
			 */
			ArrayList<String> listItems;
			//*****************************************************************************************
			  public Object loadSerializedObject(String file_name)
			  {
					try {
						// Builds the path inside the private directory from the given name. The
						// try-with-resources closes both streams whether readObject returns or
						// throws.
						File repertoire = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);
						 File fichier = new File(repertoire.getAbsolutePath()+File.separator +file_name);
						 
						try (FileInputStream fis = new FileInputStream(fichier); ObjectInputStream is = new ObjectInputStream(fis)) {
							return is.readObject();
						}
					
					} catch (Exception e) {
						// Any failure, such as a missing file, unreadable data or an unknown
						// class, is printed and turned into null. Callers treat null as "no
						// readable state". A file holding another type still fails later, at the
						// caller's cast to Etat.
						e.printStackTrace();
					}

					return null;
					
			    }		

			//*****************************************************************************************
			@SuppressLint("CommitPrefEdits")
			@SuppressWarnings("unchecked")
			@Override 
			  public void onResume()
			    {
			        // Runs after onCreate and each time the user comes back. It rebuilds the whole
			        // screen from preferences and files, so changes made on other screens appear
			        // here.
			        super.onResume();
			        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			        String langueChoisie 	= prefs.getString("FAVORITE_LANGUAGE", "fr");
			        pos = prefs.getInt("derniere_position",0);
			        lo = prefs.getLong("dernier_id",0);
			        
			        Locale locale = new Locale(langueChoisie); 
			        Locale.setDefault(locale);
			        Configuration config = new Configuration();
			        config.locale = locale;
			        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			        // The default is a serialized empty list, so when "ListOfStrings" does not
			        // exist yet the carousel gets no items. If deserialization throws, the error
			        // is printed and listItems keeps its previous value.
			        try {listItems = (ArrayList<String>) ObjectSerializer.deserialize(prefs.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String> ())));
					}
			        catch (IOException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						
						e.printStackTrace();
					}
			        
			 		 // The layout is inflated again on every resume. The carousel added below
			 		 // therefore goes into a fresh panel and never piles up on an old one.
			 		 Singleton.getInstance().InitGUIFrame( this );
					
					 setContentView(R.layout.panel);
				 	 getWindow().setBackgroundDrawableResource(R.drawable.img013bis);
				 	 
				 	 
					// One CarouselDataItem per saved name, in list order, all created with id 0L.
					ArrayList<CarouselDataItem> list = new ArrayList<CarouselDataItem>();
					for (int i = 0; i < listItems.size(); i++) {
					 // The plain frame item is only the fallback, used when the file cannot be read
					 // or neither A8 nor A1 matches a known value; it keeps the name, so the entry
					 // can still be renamed or deleted.
					 CarouselDataItem item = new CarouselDataItem(R.drawable.cadre,0L,listItems.get(i));
					 // Each file is read here only to pick a thumbnail. A8 is compared first, and
					 // A1 only after every A8 value has failed; the first equal value wins.
					 // Several A1 values share images: the helicide variateur sizes use the same
					 // mev3d images as the insecticide variateur, the helicide pignon sizes use
					 // the mep3d images, and all four TFC sizes use meptfccw.
					 Etat etat 	= (Etat) loadSerializedObject(listItems.get(i));
					 if (etat == null) {}
					 else if (etat.getA8().equals("Boite_de_distances_laterale_EXTEND_210H"))
							{item = new CarouselDataItem(R.drawable.bextend210h_cw, 0L,listItems.get(i));}
				     	else if (etat.getA8().equals("Boite_de_distances_laterale_EXTEND_270H"))
							{item = new CarouselDataItem(R.drawable.bextend270h_cw, 0L,listItems.get(i));}
				        else if (etat.getA8().equals("Boite_de_distances_laterale_MONOBLOC2"))
							{item = new CarouselDataItem(R.drawable.bmonobloccw, 0L,listItems.get(i));}
				        else if (etat.getA8().equals("Boite_de_distances_laterale_TFC"))
							{item = new CarouselDataItem(R.drawable.btfccw, 0L,listItems.get(i));}
				        else if (etat.getA8().equals("Boite_de_distances_NX_engrenages"))
							{item = new CarouselDataItem(R.drawable.bdgfwf3d_280_cw, 0L,listItems.get(i));}
				      	else if (etat.getA8().equals("Boite_de_distances_NX_engrenages_WF8rgs"))
							{item = new CarouselDataItem(R.drawable.bdgfwf3d_241_cw, 0L,listItems.get(i));}
				       	else if (etat.getA8().equals("Boite_de_distances_NX_standard"))
							{item = new CarouselDataItem(R.drawable.bnxstdcw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Boite_de_distances_NX_standard_porte"))
							{item = new CarouselDataItem(R.drawable.bstd7pp_cw, 0L,listItems.get(i));}
					   	else if (etat.getA8().equals("Boite_de_distances_standard_5"))
							{item = new CarouselDataItem(R.drawable.bstd5cw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Brbdi"))
							{item = new CarouselDataItem(R.drawable.bbricw, 0L,listItems.get(i));}
				        else if (etat.getA8().equals("Boite_de_distances_std_meca"))
							{item = new CarouselDataItem(R.drawable.bstdm3d_cw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Boite_de_distances_etroite_ms"))
							{item = new CarouselDataItem(R.drawable.bems3d_cw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Boite_de_distances_bloc_roue_combine_ms"))
							{item = new CarouselDataItem(R.drawable.bbrcms3d_cw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Boite_de_distances_etroite_arriere_ms"))
							{item = new CarouselDataItem(R.drawable.beams3d_cw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Boite_de_distances_NG_engrenages"))
							{item = new CarouselDataItem(R.drawable.bengrenagecw, 0L,listItems.get(i));}
					    else if (etat.getA8().equals("Boite_de_distances_etroite_arriere_twin"))
							{item = new CarouselDataItem(R.drawable.beatwin3d_cw, 0L,listItems.get(i));}
				     	else if (etat.getA8().equals("Boite_de_distances_laterale_MONOBLOC2_twin"))
							{item = new CarouselDataItem(R.drawable.bmonobloc_twin_cw, 0L,listItems.get(i));}
				     	else if (etat.getA8().equals("Boite_de_distances_laterale_TR"))
							{item = new CarouselDataItem(R.drawable.bltr_cw, 0L,listItems.get(i));}
					 	else if (etat.getA1().equals("FERTILISEUR_ENTRAINEMENT_PIGNONS"))
							{item = new CarouselDataItem(R.drawable.fep3d_cw, 0L,listItems.get(i));}
					 	else if (etat.getA1().equals("Activite_fertiliseur_pignon_180"))
							{item = new CarouselDataItem(R.drawable.fep3d_180_cw, 0L,listItems.get(i));}
					 	else if (etat.getA1().equals("Activite_fertiliseur_pignon_203"))
							{item = new CarouselDataItem(R.drawable.fep3d_203_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_fertiliseur_pignon_235"))
							{item = new CarouselDataItem(R.drawable.fep3d_235_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_fertiliseur_pignon_280"))
							{item = new CarouselDataItem(R.drawable.fep3d_280_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_fertiliseur_variateur_203"))
							{item = new CarouselDataItem(R.drawable.fev3d_203_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_fertiliseur_variateur_241"))
							{item = new CarouselDataItem(R.drawable.fev3d_241_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_fertiliseur_variateur_280"))
							{item = new CarouselDataItem(R.drawable.fev3d_280_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_variateur_180"))
							{item = new CarouselDataItem(R.drawable.mev3d_180_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_variateur_203"))
							{item = new CarouselDataItem(R.drawable.mev3d_203_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_variateur_241"))
							{item = new CarouselDataItem(R.drawable.mev3d_241_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_variateur_280"))
							{item = new CarouselDataItem(R.drawable.mev3d_280_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_variateur_180"))
							{item = new CarouselDataItem(R.drawable.mev3d_180_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_variateur_203"))
							{item = new CarouselDataItem(R.drawable.mev3d_203_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_variateur_241"))
							{item = new CarouselDataItem(R.drawable.mev3d_241_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_variateur_280"))
							{item = new CarouselDataItem(R.drawable.mev3d_280_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_pignon_180"))
							{item = new CarouselDataItem(R.drawable.mep3d_180_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_pignon_203"))
							{item = new CarouselDataItem(R.drawable.mep3d_203_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_pignon_235"))
							{item = new CarouselDataItem(R.drawable.mep3d_235_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_pignon_280"))
							{item = new CarouselDataItem(R.drawable.mep3d_280_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_tfc_180"))
							{item = new CarouselDataItem(R.drawable.meptfccw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_tfc_203"))
							{item = new CarouselDataItem(R.drawable.meptfccw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_tfc_235"))
							{item = new CarouselDataItem(R.drawable.meptfccw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_tfc_280"))
							{item = new CarouselDataItem(R.drawable.meptfccw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_pignon_180"))
							{item = new CarouselDataItem(R.drawable.mep3d_180_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_pignon_203"))
							{item = new CarouselDataItem(R.drawable.mep3d_203_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_pignon_235"))
							{item = new CarouselDataItem(R.drawable.mep3d_235_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_helicide_pignon_280"))
							{item = new CarouselDataItem(R.drawable.mep3d_280_cw, 0L,listItems.get(i));}
						else if (etat.getA1().equals("Activite_micro_insecticide_pignon_ms_203"))
							{item = new CarouselDataItem(R.drawable.mep3n3d_cw, 0L,listItems.get(i));}

						// The item is added even when the file could not be read, so list
						// positions stay aligned with listItems indexes.
						list.add(item);
                    
					}
					  // Carousel item size in dip before scaling: 400 wide by 300 high.
					  int _widthDip  = 400;
				      int _heightDip = 300;
				      
	                  // Recalculate to real pixel
	                  _widthDip  = m_Inst.Scale(_widthDip);
	                  _heightDip = m_Inst.Scale(_heightDip);

					 CarouselView carouselView;
					 carouselView = new CarouselView(this); 
					 m_carouselAdapter = new CarouselViewAdapter(this, list, _widthDip, _heightDip);
					 carouselView.setAdapter(m_carouselAdapter);
					 // 150 dip is scaled like the item size and then passed to setSpacing as a
					 // negative value.
					 int spaceDip = 150;
	                 spaceDip = m_Inst.Scale(spaceDip);
	                 carouselView.setSpacing(spaceDip * -1);
	                 // Restores the position from "derniere_position", or position 0 after a
	                 // delete has reset it.
	                 carouselView.setSelection(pos, true);
	                 carouselView.setAnimationDuration(1000);
	                 // This activity receives click, long click and selection events; those
	                 // handlers fill the shared selection fields.
	                 carouselView.setOnItemClickListener( this );
	                 carouselView.setOnItemLongClickListener(this);
	                 carouselView.setOnItemSelectedListener(this);
					 
					 // AppUtils.AddView places the carousel in the R.id.panel layout, matching the
					 // parent's width, wrapping its content height, with the centre-in-parent
					 // rule.
					 AppUtils.AddView( ( RelativeLayout ) this.findViewById( R.id.panel ), carouselView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[][] { new int[] { RelativeLayout.CENTER_IN_PARENT } }, -1, -1 );
					 
					 // The icons are looked up again after each setContentView, because the
					 // freshly inflated views have no listeners yet.
					 Web= ( ImageView ) this.findViewById( R.id.Web );
	              	 // Used for the touch events:
	                 Web.setClickable( true );
	                 Web.setOnClickListener( webListener );
	                 
	                 home= ( ImageView ) this.findViewById( R.id.home );
		             // Used for the touch events:
	                 home.setClickable( true );
	                 home.setOnClickListener( homeListener );
	                
	                  
					 
			    }
			  
			//*****************************************************************************************
			  
			  /** 
			     * reload the activity 
			     * 
			     */ 
			    private void restartActivity(){ 
			       // Reuses the same intent and its extras. finish runs before the start, and the
			       // old instance's onPause saves the list and position that the new instance
			       // reads.
			       Intent mIntent = getIntent(); 
			       finish(); 
			       startActivity(mIntent); 
			    } 
			    
			    //*****************************************************************************************

			    @SuppressLint("CommitPrefEdits")
				@Override
			    public void onPause() {
			        // Saves the name list, the position and the id. All three puts sit in one try,
			        // so a serialization error skips the position and id as well.
			        super.onPause();
			        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			        Editor edit = prefs.edit();
			        
			        try {
						edit.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
						edit.putInt("derniere_position",pos);
						edit.putLong("dernier_id",lo);
						} 
						catch (IOException e) 
						{
						e.printStackTrace();
						}
						
						
						// commit writes synchronously, so the values are stored before a restarted
						// instance reads them in onResume.
						edit.commit();
			        
			        
			    }
			    
			    //*****************************************************************************************

				public void alerter ()
				{

					// Rename dialog. An empty name shows showProblem2Dialog and an existing name
					// shows showProblem1Dialog, and both reopen this dialog. A new name renames
					// the file and the list entry, then restarts the activity.
					final EditText input;
					final AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(getString(R.string.Boite_Renommer));
					builder.setMessage(getString(R.string.Nouveau_Nom));
					builder.setIcon(R.drawable.ic_launcher); 
					// Set an EditText view to get user input
					input = new EditText(this);
					builder.setView(input);
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) 
					{
				    	   // input is never null here; the length test sends empty text to the
				    	   // error dialog.
				    	   if (input != null && input.length()> 0)
                           {
				    		String value = input.getText().toString();
				    		// contains compares with equals, so the test is case-sensitive: "Name"
				    		// is refused only if "Name" exists, not "name".
				    		if(listItems.contains(value)){showProblem1Dialog();}
				    		else {
				    			  // The name is replaced at index pos, which relies on the
				    			  // carousel position matching the list index. It is written
				    			  // before the file rename and put back if the rename fails.
				    			  listItems.set(pos, input.getText().toString());
				    			  File repertoire = MainActivity.this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);
			                      File fichier = new File(repertoire.getAbsolutePath()+File.separator +ItemToRemove);
			                      // Example: with list ["A","B"], pos 1, ItemToRemove "B" and
			                      // typed "C", the list becomes ["A","C"] and file B becomes C. If
			                      // renameTo returns false, for example because file B is missing,
			                      // the list goes back to ["A","B"] and no toast is shown.
			                      String newFileName = repertoire.getAbsolutePath()+File.separator+value;
			                      File nouveau= new File(newFileName);
			                      boolean renomme = fichier.renameTo(nouveau);
			                      if (!renomme) {listItems.set(pos, ItemToRemove);}
			                      
			                      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
			                      Editor edit = prefs.edit();
			                      // The list is saved whether or not the rename succeeded, so
			                      // after a failure it holds the restored old name.
			                      try {edit.putString("ListOfStrings", ObjectSerializer.serialize(listItems));} catch (IOException e) {e.printStackTrace();}
			                      edit.commit();
			                                    
			                      restartActivity();
			                      if (renomme) Toast.makeText(MainActivity.this.getApplicationContext(), getString(R.string.Renamed), Toast.LENGTH_LONG).show();
			        		      MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);    
				    		    }	 
				             // The keyboard is hidden and the dialog closed in both non-empty
				             // branches. In the duplicate branch, showProblem1Dialog has already
				             // been shown and reopens this dialog.
				             InputMethodManager imm = (InputMethodManager)getSystemService(
				             Context.INPUT_METHOD_SERVICE);
				             imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
				             dialog.cancel();
				    	   }
				    	   else {
				    		     // Empty input: the keyboard is hidden and the dialog closed
				    		     // before the error dialog appears, so the two dialogs are never
				    		     // shown together.
				    		     InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    		     imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
				    		     dialog.cancel();
				    		     showProblem2Dialog();
				    		    }
				        }
				        
				    });

					// Cancel only hides the keyboard and closes the dialog; the list, the file and
					// the preferences stay as they were.
					builder.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						
							 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			                 imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
			                 dialog.cancel();
							
						}	 
					 });
					
					builder.create().show();
					
				}
				
				//******************************************
				// ALERTE boite de distances
			    private void showProblem1Dialog() {
		        // Error for a name that is already in the list. OK reopens alerter, so the user
		        // retries until the name is unique or presses Cancel.
		        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		        alertDialog.setTitle(R.string.Boite_Renommer);
		        alertDialog.setMessage(R.string.Erreur1);
		        alertDialog.setIcon(R.drawable.ic_launcher);
		        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		                alerter ();
		            }
		        });
		        AlertDialog alert = alertDialog.create();
		        alert.show();
		}
			    
			  //******************************************
				// ALERTE boite de distances
			    private void showProblem2Dialog() {
		        // Error for an empty name. It follows the same retry loop as showProblem1Dialog:
		        // OK reopens alerter.
		        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		        alertDialog.setTitle(R.string.Boite_Renommer);
		        alertDialog.setMessage(R.string.Erreur2);
		        alertDialog.setIcon(R.drawable.ic_launcher);
		        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		                alerter ();
		            }
		        });
		        AlertDialog alert = alertDialog.create();
		        alert.show();
		} 
			  
	//*******************************************************************
		@Override
		public void onBackPressed() 
		{	
			// The default back handling finishes the activity. The transition is set after that
			// call so that anim_in2/anim_out2 apply to the closing screen.
			super.onBackPressed();
		    overridePendingTransition(R.anim.anim_in2,R.anim.anim_out2);
		}     
		
}

//*****************************************************************************************
