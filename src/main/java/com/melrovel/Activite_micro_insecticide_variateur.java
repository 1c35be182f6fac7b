/*
 * Turns a weight collected over a known run (a distance, a counted number of wheel turns, or a
 * third counting mode) into a drive setting. It also uses the row spacing and a wished dose, and
 * gives the setting for the 12-tooth or 25-tooth range, often adding the other range as a second
 * result. onCreate wires every field and button, may refill the form from a saved Etat file, and
 * picks the wheel variant key Activite_sauvee from the turn count. Editing any input or switching
 * a radio button hides the results until Calcul runs again. Results can be saved under a chosen
 * name, and string flags let onRestoreInstanceState reopen whichever dialog was showing.
 */
package com.melrovel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovel.model.Produits;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All listeners are anonymous inner fields that read and write the widget fields below, so none of
 * them may fire before onCreate has looked up the widgets they touch.
 */
public class Activite_micro_insecticide_variateur extends Activity
{

	//####################################################################################################### 
    final Context context = this;
	    private double[] tableau;
	    private int[] tableau2;
	    private int[] tableau3;
	    private double[] tableau4;
	    private int[] tableau5;
	    private int[] tableau6;
	    private String[] tableau7;
//########################################################################################################
	ImageView web;
    ImageView home;   
    EditText distanceMesuree = null;
    EditText developpeRoue = null;
	ImageView sauvegarde;
	RadioGroup groupGammeEntrainement = null;
    RadioButton radioButton12dents= null;
    RadioButton radioButton25dents = null;
    RadioGroup casesACocher = null;  
    RadioButton nombreDeToursRoue =  null;
    RadioButton nombreDeToursSixPans = null;
    EditText poidsMesure = null;
    ImageButton 
    aideConfig_importProduit;
    EditText interRangs = null;
    EditText densiteSouhaite = null;
   ImageButton aide_config, aideConfig_GammeEntrainement, Alerte_Resultats, Developpe_theorique;
   TextView valeurCalcule = null;
   TextView valeurCalcule2 = null;
   RelativeLayout resultatValeurNoir,resultatValeurRouge;   
    Button Calcul,td;
    /**
     * Open state of each dialog, held as "oui" or "non": a listener sets "oui" right after showing
     * its dialog and "non" from its button, and both instance-state methods carry the flags across
     * recreation.
     */
    String  fenetreReglageOuverte,
    fenetreAlerteResultatsOuverte,
    aideConfig_GammeEntrainementOuverte,
    fenetrepignon_12_25_rougeOuverte,
    fenetrepignon_12_25_noirOuverte,
    fenetreDeveloppeTheoriqueOuverte,
    aideConfig_importProduitOuverte;
    
    ImageView ic_pignon_12_25_noir,ic_pignon_12_25_rouge;
    TextView monSousTitre2 = null;
    /**
     * Wheel variant key chosen at the end of onCreate from the turn count. Its numeric suffix is
     * matched by indexOf in the theoretical-development dialog. The 280 and 241 keys switch the
     * calculation and the product import to a fixed run. It is also the first value stored in a
     * saved Etat.
     */
    String Activite_sauvee;
	/**
	 * Names of saved settings, deserialised from SharedPreferences in onCreate, checked for
	 * duplicates in alerter and written back in onPause.
	 */
	ArrayList<String> listItems;
    /**
     * Product catalogue, obtained only at the very end of onCreate; the import dialog reads it
     * when a row is picked.
     */
    Produits produits;

    /**
     * Shows the configuration help layout in a dialog; the Ok button resets fenetreReglageOuverte
     * so a later recreation does not reopen it.
     */
    protected View.OnClickListener aide_configListener = new View.OnClickListener() {
		 public void onClick(View v) {
		AlertDialog.Builder d = new AlertDialog.Builder(context);
			 final FrameLayout frameView = new FrameLayout(context);
			 d.setView(frameView);
			 d.setIcon(R.drawable.ic_launcher);
	 		 d.setTitle(R.string.micro_variateur_aide_config_Title);						
	 	     d.setPositiveButton("Ok", new DialogInterface.OnClickListener() { 
	 	            public void onClick(DialogInterface dialog, int whichButton) {
	 	            	fenetreReglageOuverte = "non";
	 	            	dialog.dismiss();
	 	            }});
	 	    // Show the Alert Dialog box
	 	    final AlertDialog d2 = d.create();
			 LayoutInflater inflater = d2.getLayoutInflater();
			 // The layout is inflated into frameView, which was already given to the builder as
			 // the dialog view, using the inflater of the dialog created just above.
			 inflater.inflate(R.layout.aide_config_micro_variateur, frameView);		 
									
			 d2.show();
			 fenetreReglageOuverte = "oui";
		 }
	};
	
	 /**
	  * Same pattern as the configuration help, with the range help layout and its own open flag.
	  */
	 protected View.OnClickListener aideConfig_GammeEntrainementListener = new View.OnClickListener() {
		 public void onClick(View v) {
		AlertDialog.Builder d = new AlertDialog.Builder(context);
			 final FrameLayout frameView = new FrameLayout(context);
			 d.setView(frameView);
			 d.setIcon(R.drawable.ic_launcher);
	 		 d.setTitle(R.string.ferti_variateur_aide_config_gamme_Title);						
	 	     d.setPositiveButton("Ok", new DialogInterface.OnClickListener() { 
	 	            public void onClick(DialogInterface dialog, int whichButton) {
	 	            	aideConfig_GammeEntrainementOuverte = "non";
	 	            	dialog.dismiss();
	 	            }});
	 	    // Show the Alert Dialog box
	 	    final AlertDialog d2 = d.create();
			 LayoutInflater inflater = d2.getLayoutInflater();
			 inflater.inflate(R.layout.aide_config_ferti_variateur_gamme, frameView);		 
									
			 d2.show();
			 aideConfig_GammeEntrainementOuverte = "oui";
			 }
	};
	
	 /**
	  * Lists product names; picking one converts that product's stored variator weight into the
	  * weight expected for the current counting mode and range, then writes it into the weight
	  * field and closes the dialog.
	  */
	 protected View.OnClickListener aideConfig_importProduitListener = new View.OnClickListener() {
		 public void onClick(View v) {
			AlertDialog.Builder d = new AlertDialog.Builder(context);
			final FrameLayout frameView = new FrameLayout(context);
			d.setView(frameView);
			d.setIcon(R.drawable.ic_launcher);
			d.setTitle(R.string.micro_variateur_ImporterProduit);		
			d.setPositiveButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() { 
	 	            public void onClick(DialogInterface dialog, int whichButton) {
	 	            	aideConfig_importProduitOuverte = "non";
	 	            	dialog.dismiss();
	 	            }});
			// Show the Alert Dialog box			 
			final AlertDialog d2 = d.create();
			final LayoutInflater inflater = d2.getLayoutInflater();
			View v2 = inflater.inflate(R.layout.aide_config_import_produit, frameView);	
			final ListView listView = (ListView)v2.findViewById(R.id.listViewImportProduit);
			
			// Row positions of this name list are used below as indexes into getInsecticide(), so
			// both lists must keep the same order and length.
			List<String> allProduit = produits.getInsecticideNameList();
			
			ItemAdapterArrow_importProduit adapter =
			     new ItemAdapterArrow_importProduit(context,
			     R.layout.rowarray_import_produit, allProduit);			
			listView.setAdapter(adapter);
					
			aideConfig_importProduitOuverte = "oui";
			d2.show();
//		////////////////////////// gestion du ListView		
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			    public void onItemClick(AdapterView<?> adapter,
			            View v, int position, long id) {
					// The stored weight is taken as the 25-tooth figure; the 12-tooth figure is
					// that times 12/25, so 50 gives 24.
					float quantiteImportProduit =  produits.getInsecticide().get(position).getQtePeseeVariateur();

					// quantite ramenee au pignon 12 dents
					float quantiteImportProduitPignon12D =  quantiteImportProduit*12/25;	
			 		String distanceRecuperee = distanceMesuree.getText().toString();
			 		String developperrecupere = developpeRoue.getText().toString();
			 		// First two characters of the turn-count radio label, which onCreate prefixed
			 		// with the turn count; a label starting "50 " yields "50".
			 		String nombreToursRecupere = nombreDeToursRoue.getText().toString().substring(0,2);
			 		
			 		float developperCalcule = 0;
			 		
			 		// A typed distance wins over a typed development. The distance covers 20 wheel
			 		// turns, so the development in cm is distance*100/20; 10 m gives 50 cm. If
			 		// both fields are empty, the pick is ignored, as the calculation needs one too.
			 		if (distanceRecuperee.length()!=0) 
		 			{developperCalcule = ((Float.valueOf(distanceRecuperee)*100)/20);} 
		 			else if (developperrecupere.length()!=0) {developperCalcule = Float.valueOf(developperrecupere);
		 			} else {return;}				
					// Distance mode leaves both weights as they are. Wheel-turn mode keeps them
					// for the 280 and 241 variants, and otherwise multiplies by the run length in
					// metres over 100. For example, 50 turns of a 203 cm wheel give 101.5 m, a
					// factor of 1.015, so 24 becomes about 24.36. The third mode multiplies by the
					// development over 280.
					if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance)//Radio button distance
					{
					}else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue)//Radio button nombre de tours de roue
					{
						if (Activite_sauvee.equals("Activite_micro_insecticide_variateur_280") ||
								Activite_sauvee.equals("Activite_micro_insecticide_variateur_241"))
						{
							quantiteImportProduit = quantiteImportProduit*1;
							quantiteImportProduitPignon12D = quantiteImportProduitPignon12D*1;
						}else{
								float distance = Float.valueOf(nombreToursRecupere)*developperCalcule * 0.01f;							
								quantiteImportProduit = quantiteImportProduit*(distance/100);
								quantiteImportProduitPignon12D = quantiteImportProduitPignon12D*(distance/100);
							}
					}
					else {
						quantiteImportProduit = quantiteImportProduit*(developperCalcule/280);
						quantiteImportProduitPignon12D = quantiteImportProduitPignon12D*(developperCalcule/280);
					}					
					

					// Both rounded to one decimal, e.g. 24.36 becomes 24.4.
					quantiteImportProduit = Math.round(quantiteImportProduit * 10.0f) / 10.0f;
					quantiteImportProduitPignon12D = Math.round(quantiteImportProduitPignon12D * 10.0f) / 10.0f;
					
					// The value written is the one for the range radio button currently checked.
					float valeure = 0;
					if(groupGammeEntrainement.getCheckedRadioButtonId() == R.id.radioButton12dents){
						valeure = quantiteImportProduitPignon12D;
					} else
					{
						valeure = quantiteImportProduit;
					}
					
					EditText champPoidsMesure = (EditText) findViewById(R.id.PoidsMesure);
					// Writing this text fires Textwatcher, which hides any shown result, so Calcul
					// must be pressed again.
					champPoidsMesure.setText(String.valueOf(valeure));
					
					// The pick closes the dialog without its button, so the open flag is reset
					// here before dismissing.
					aideConfig_importProduitOuverte = "non";
					d2.dismiss();
			    }
			});
		 }
	};
    
	 
    /**
     * Explains the theoretical wheel development for the current variant. The positive button
     * writes the variant's number into the development field, and the negative button clears that
     * field.
     */
    protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
    public void onClick(View v) {
    	
	   AlertDialog.Builder d = new AlertDialog.Builder(context);
	   d.setTitle(R.string.developpe_theorique);
	   d.setIcon(R.drawable.ic_launcher);
	   	     
	   // indexOf(...)>0 needs the number after the first character; the keys set in onCreate start
	   // with the activity name, so their suffix is found at a positive index. With no match the
	   // dialog has a title and buttons but no message.
	   if (Activite_sauvee.indexOf("180")>0)
	   {
		   d.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 180 cm ("+getString(R.string.Liste_Roue_23_10v5)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));
	   }else if (Activite_sauvee.indexOf("203")>0){
		   d.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));	
	   }else if (Activite_sauvee.indexOf("235")>0){
		   d.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 235 cm ("+getString(R.string.Liste_Roue_6v50_16)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));	
	   }else if (Activite_sauvee.indexOf("241")>0){
		   d.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 241 cm ("+getString(R.string.Liste_Roue_235_75)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));	
	   }else if (Activite_sauvee.indexOf("280")>0){
		   d.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 280 cm ("+getString(R.string.Liste_Roue_7v5_20)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));	
	   }
	  
	   d.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() { 			   
		   public void onClick(DialogInterface dialog, int whichButton) { 
			    // Writing the development fires developpeRoueListener, which empties the distance
			    // field and shows the derived distance as its hint (203 gives 40.6), and
			    // Textwatcher, which hides results.
			    EditText Developpe = (EditText) findViewById(R.id.Developpe);
			    
			    // 203 is written first and stays when no suffix below matches.
			    Developpe.setText("203");
			    if (Activite_sauvee.indexOf("180")>0)
			    {
				    Developpe.setText("180");	
			    }else if (Activite_sauvee.indexOf("203")>0){
				    Developpe.setText("203");	
			    }else if (Activite_sauvee.indexOf("235")>0){
				    Developpe.setText("235");	
			    }else if (Activite_sauvee.indexOf("241")>0){
				    Developpe.setText("241");	
			    }else if (Activite_sauvee.indexOf("280")>0){
				    Developpe.setText("280");	
			    }
			    fenetreDeveloppeTheoriqueOuverte = "non";
	 			dialog.dismiss();
		   }}); 
	   
	   d.setNegativeButton( R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() { 
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	
	   EditText Developpe = (EditText) findViewById(R.id.Developpe);		
	    
	   // Clearing the development fires developpeRoueListener with empty text, which restores the
	   // default distance hint.
	   Developpe.setText("");
	   fenetreDeveloppeTheoriqueOuverte = "non";
	   dialog.dismiss();	            	
	   }});	            
	   d.show();
	   fenetreDeveloppeTheoriqueOuverte = "oui";
	    }};	    
	    
    
	    /**
	     * The save icon only becomes visible once a result is shown; it opens the naming dialog.
	     */
	    protected View.OnClickListener SauvegardeListener = new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				alerter();
    }};  
//#################################################################################################################
//######################### Ecouteur de la case a cocher ##########################################################
//#################################################################################################################
    private RadioGroup.OnCheckedChangeListener
    caseACocherListener= new RadioGroup.OnCheckedChangeListener()
	{
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
		{
		// Shared by both radio groups. Every listed button empties the weight and hides all result
		// views, so a result never stays on screen for settings it was not computed with. Calcul
		// itself checks range buttons, and so passes through here; any id not listed is ignored.
		switch (checkedId)
		{
		case R.id.radioButtonDistance:
			poidsMesure.setText("");
			valeurCalcule.setVisibility(View.GONE);
			valeurCalcule2.setVisibility(View.GONE);
			sauvegarde.setVisibility(View.GONE);		
			ic_pignon_12_25_noir.setVisibility(View.GONE);
			resultatValeurNoir.setVisibility(View.GONE);			
			ic_pignon_12_25_rouge.setVisibility(View.GONE);
			resultatValeurRouge.setVisibility(View.GONE);			
			break;
			
		case R.id.radioButtonTourRoue:
			poidsMesure.setText("");
			valeurCalcule.setVisibility(View.GONE);
			valeurCalcule2.setVisibility(View.GONE);
			sauvegarde.setVisibility(View.GONE);
			ic_pignon_12_25_noir.setVisibility(View.GONE);
			resultatValeurNoir.setVisibility(View.GONE);			
			ic_pignon_12_25_rouge.setVisibility(View.GONE);
			resultatValeurRouge.setVisibility(View.GONE);			
			break;
			
		case R.id.radioButtonTourSixPans:
			poidsMesure.setText("");
			valeurCalcule.setVisibility(View.GONE);
			valeurCalcule2.setVisibility(View.GONE);
			sauvegarde.setVisibility(View.GONE);
			ic_pignon_12_25_noir.setVisibility(View.GONE);
			resultatValeurNoir.setVisibility(View.GONE);			
			ic_pignon_12_25_rouge.setVisibility(View.GONE);
			resultatValeurRouge.setVisibility(View.GONE);			

			break;
			
		case R.id.radioButton12dents:
			poidsMesure.setText("");
			valeurCalcule.setVisibility(View.GONE);
			valeurCalcule2.setVisibility(View.GONE);
			sauvegarde.setVisibility(View.GONE);
			ic_pignon_12_25_noir.setVisibility(View.GONE);
			resultatValeurNoir.setVisibility(View.GONE);			
			ic_pignon_12_25_rouge.setVisibility(View.GONE);
			resultatValeurRouge.setVisibility(View.GONE);			

			break;
			
		case R.id.radioButton25dents:
			poidsMesure.setText("");
			valeurCalcule.setVisibility(View.GONE);
			valeurCalcule2.setVisibility(View.GONE);
			sauvegarde.setVisibility(View.GONE);
			ic_pignon_12_25_noir.setVisibility(View.GONE);
			resultatValeurNoir.setVisibility(View.GONE);			
			ic_pignon_12_25_rouge.setVisibility(View.GONE);
			resultatValeurRouge.setVisibility(View.GONE);			
			break;

		default: break;
		}
		}//Fin sur cliquer
	};

//############################################################################################    
private TextWatcher Textwatcher = new TextWatcher()
    {
     // Attached in onCreate to the weight, row spacing, wished dose, distance and development
     // fields; any edit empties both result texts and hides every result view.
     @Override
     // se declanchera quand le texte change
     public void onTextChanged(CharSequence s, int start, int before, int count) 
     {
    	 valeurCalcule.setVisibility(View.GONE);
    	 valeurCalcule2.setVisibility(View.GONE);
    	 sauvegarde.setVisibility(View.GONE);  	 
    	 valeurCalcule.setText("");
    	 valeurCalcule2.setText("");
  		ic_pignon_12_25_noir.setVisibility(View.GONE);
		resultatValeurNoir.setVisibility(View.GONE);			
		ic_pignon_12_25_rouge.setVisibility(View.GONE);
		resultatValeurRouge.setVisibility(View.GONE);			
						
     }

     @Override
     // ici on en a pas l'utilité mais il faut qu'on implémente cette méthode
     public void beforeTextChanged(CharSequence s, int start, int count,	int after){}   

     @Override
     // ici on en a pas l'utilité mais il faut qu'on implémente cette méthode
     public void afterTextChanged(Editable s) {}
    };
//############################################################
    private TextWatcher distanceMesureeListener = new TextWatcher()
    {
     @Override
     // se declanchera quand le texte change
     public void onTextChanged(CharSequence s, int start, int before, int count) 
     {
    	
  		 // A typed distance empties the development and shows the development as its hint, rounded
  		 // to whole centimetres, e.g. 9 m gives 45. An empty field brings back the default hint.
  		 String distanceRecuperee = distanceMesuree.getText().toString();
  		 
  		 // A lone "." typed first counts as empty text: Float.valueOf throws on it.
  		 if(distanceRecuperee.length() != 0 && !distanceRecuperee.equals(".")) {
  			 float developperCalcule = (Float.valueOf(distanceRecuperee)*100)/20;
  			 int developpeCalculeArrondi = Math.round(developperCalcule);
  			 // Emptying the development fires developpeRoueListener with empty text, which resets
  			 // the distance hint while the typed distance stays, so typing in one of the two
  			 // fields empties the other.
  			 developpeRoue.setText("");
  			 developpeRoue.setHint(""+String.valueOf(developpeCalculeArrondi));
  		 } else {
  			 developpeRoue.setHint(getString(R.string.hint_Developpe));
  		 }	
     }//fin ontextchange
     

     @Override
     // ici on en a pas l'utilité mais il faut qu'on implémente cette méthode
     public void beforeTextChanged(CharSequence s, int start, int count,	int after){}     

     @Override
     // ici on en a pas l'utilité mais il faut qu'on implémente cette méthode
     public void afterTextChanged(Editable s) {}
    };
//########################################################################################################################    
    private TextWatcher developpeRoueListener = new TextWatcher()
    {
     @Override
     // se declanchera quand le texte change
     public void onTextChanged(CharSequence s, int start, int before, int count) 
     {
    		 
    		 String developpeRoueRecupere = developpeRoue.getText().toString();
    		 
    		 if(developpeRoueRecupere.length() != 0 && !developpeRoueRecupere.equals(".")) {
    			 // Development to distance is the inverse, d*20/100 without rounding: 203 cm gives
    			 // a hint of 40.6.
    			 float distanceCalcule = (Float.valueOf(developpeRoueRecupere)*20)/100;
    			 distanceMesuree.setText("");
    			 distanceMesuree.setHint(""+String.valueOf(distanceCalcule));
    		 } else {
    			 distanceMesuree.setHint(getString(R.string.hint_distance));
    		 }					
     }//fin ontextchange
     

     @Override
     // ici on en a pas l'utilité mais il faut qu'on implémente cette méthode
     public void beforeTextChanged(CharSequence s, int start, int count,	int after){}     

     @Override
     // ici on en a pas l'utilité mais il faut qu'on implémente cette méthode
     public void afterTextChanged(Editable s) {}
    };    
//##################################################################    
    private View.OnClickListener webListener = new View.OnClickListener() {
    	public void onClick(View v) { 
    		Utilitaires.lancementPageMelrovel(Activite_micro_insecticide_variateur.this);
    	}};	



	    /**
	     * Opens the 3D view, passing the box name under the extra key "nom_boite".
	     */
	    private View.OnClickListener tdListener = new View.OnClickListener() {
	    	public void onClick(View v) {
    		Intent intent=new Intent(getBaseContext(), Affichage_3D_ldpi.class);
    		intent.putExtra("nom_boite","microsem_entrainement_variateur" );  	
    		startActivity(intent);	    		
	    	}};
	    	
	    	
//#################################################################
	    	 protected View.OnClickListener Alerte_ResultatsListener = new View.OnClickListener() {
	    		 public void onClick(View v) {
			// Shows the caveats about computed results as one message of four lines; its button
			// resets the open flag.
			AlertDialog.Builder d = new AlertDialog.Builder(context)
	              .setTitle(R.string.ferti_alerte_calcul_title)
	              .setIcon(R.drawable.ic_launcher)	    	 
	              .setMessage(
	            		  getString(R.string.ferti_alerte_calcul_TextView1)+"\n"+ 
	            		  getString(R.string.ferti_alerte_calcul_TextView2)+"\n"+ 
	            		  getString(R.string.ferti_alerte_calcul_TextView3)+"\n"+ 
	            		  getString(R.string.ferti_alerte_calcul_TextView4)
	            		  );			  
	    	  d.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener() { 
	    	            public void onClick(DialogInterface dialog, int whichButton) {
	    	            	
	    	            	fenetreAlerteResultatsOuverte = "non";
	    	            	dialog.dismiss();
	    	            }});	    	   	            
	    	   d.show();
	    	   	fenetreAlerteResultatsOuverte = "oui";
	    	        }};	    		 	    	
	    	   	    	         
    
    private View.OnClickListener homeListener = new View.OnClickListener() {
        public void onClick(View v) 
        { 
        	Utilitaires.GoHome(Activite_micro_insecticide_variateur.this);
        }
   };
   
   protected View.OnClickListener ic_pignon_12_25_noirListener = new View.OnClickListener() {
 		 public void onClick(View v){
			 
			 // Help for the black sprocket icon, shown next to the main result.
			 AlertDialog.Builder d = new AlertDialog.Builder(context)
             .setTitle(R.string.Pop_up_Pignon_12_25_noir_titre)
             .setIcon(R.drawable.ic_launcher)	    	 
             .setMessage(getString(R.string.Pop_up_Pignon_12_25_noir_msg1)
	            		  );			    	  
    	  d.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener() { 
    	            public void onClick(DialogInterface dialog, int whichButton) {    	            	
    	            	fenetrepignon_12_25_noirOuverte = "non";    	            	
    	            	dialog.dismiss();
    	            }});	    	   	            
    	   d.show();
    	   fenetrepignon_12_25_noirOuverte = "oui";
    	       }};	    	
    	       
    protected View.OnClickListener ic_pignon_12_25_rougeListener = new View.OnClickListener() {
 	 public void onClick(View v){
		 
		 // Help for the red sprocket icon shown next to the second result; it reuses the black
		 // icon's title and adds a second message line.
		 AlertDialog.Builder d = new AlertDialog.Builder(context)
          .setTitle(R.string.Pop_up_Pignon_12_25_noir_titre)
          .setIcon(R.drawable.ic_launcher)	    	 
          .setMessage(getString(R.string.Pop_up_Pignon_12_25_rouge_msg1)
        		  +"\n"
        		  +getString(R.string.Pop_up_Pignon_12_25_rouge_msg2)
	            		  );			    	  
	  d.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener() { 
	            public void onClick(DialogInterface dialog, int whichButton) {	    	            	
	            	fenetrepignon_12_25_rougeOuverte = "non";	    	            	
	            	dialog.dismiss();
	            }});	    	   	            
	   d.show();
	   fenetrepignon_12_25_rougeOuverte = "oui";	        }};	    	    	       
    	       
    	
    
//	   ########################################################################################    
//	   ########################################################################################    
	   /**
	    * 
	    * Listener du bouton calcul contenu dans l'interface utilisateur.
	    **/
	   protected View.OnClickListener CalculListener = new View.OnClickListener()
	   {
		 // Reads every input, derives a measured density, compares it with the wished one and
		 // either shows the setting for the checked range (plus the other range when it fits),
		 // switches range and rescales the weight, or explains by dialog why no setting fits.
		 public void onClick(View v)
		 {
		 	
		  // Closes the soft keyboard so the results below are not hidden behind it.
		  InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		  imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); 	 
		 	
			String distanceRecuperee = distanceMesuree.getText().toString();
			String developperrecupere = developpeRoue.getText().toString();
			String poidsRecupere = poidsMesure.getText().toString();
			String interRangsRecupere = interRangs.getText().toString();
			String doseInsecticideSouhaite = densiteSouhaite.getText().toString();
			// Same two-character turn count as in the product import.
			String nombreToursRecupere = nombreDeToursRoue.getText().toString().substring(0,2);
			System.out.println("NombreDeToursRoue :" + nombreToursRecupere);
			
			// An input typed as exactly "0" stops here without touching the screen, so any result
			// already shown stays. The distance and development count as zero only when the other
			// one is empty.
			if (((distanceRecuperee.equals("0") && developperrecupere.length()==0)|| 
				(distanceRecuperee.length()==0 && developperrecupere.equals("0")==true))
				|| poidsRecupere.equals("0")
				|| doseInsecticideSouhaite.equals("0")
				|| interRangsRecupere.equals("0")
				)
			{
			}else if (distanceRecuperee.length() == 0 && developperrecupere.length() == 0 
					||poidsRecupere.length() == 0 
					||interRangsRecupere.length() == 0
					||doseInsecticideSouhaite.length() == 0)
			{
				// Any missing input hides every result view. The distance and development count as
				// missing only when both are empty.
				valeurCalcule.setVisibility(View.GONE);
				valeurCalcule2.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);
				sauvegarde.setVisibility(View.GONE);				
				ic_pignon_12_25_noir.setVisibility(View.GONE);
				resultatValeurNoir.setVisibility(View.GONE);			
				ic_pignon_12_25_rouge.setVisibility(View.GONE);
				resultatValeurRouge.setVisibility(View.GONE);		
			}else
			{
		 		float developperCalcule;
		 		float DensiteMesure; 
		 		float DensiteSouhaite;
		 		double rapportIdeal;
		 		float valeurPossible; 

		 		// A typed distance wins over the development, as in the product import.
		 		if (distanceRecuperee.length()!=0) 
		 			{developperCalcule = ((Float.valueOf(distanceRecuperee)*100)/20);} 
		 			else {developperCalcule = Float.valueOf(developperrecupere);
		 			}

		 		System.out.println("Développé de la roue :" + developperCalcule);
		 		
				if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue)//Radio button nombre de tours de roue
				{
					// Weight divided by 1000, over a run length times a width, then times 10000.
					// The run is turns × development × 0.01 and the width is spacing/100. Example:
					// weight 50, 50 turns, 203 cm and spacing 80 give 101.5 × 0.8 = 81.2, and 0.05
					// / 81.2 × 10000 ≈ 6.158.
					DensiteMesure = (Float.valueOf(poidsRecupere)/1000) / (Float.valueOf(nombreToursRecupere) * developperCalcule * 0.01f * Float.valueOf(interRangsRecupere)/100) * 100 * 100;

					if (Activite_sauvee.equals("Activite_micro_insecticide_variateur_280") ||
							Activite_sauvee.equals("Activite_micro_insecticide_variateur_241"))
					{
						// The 280 and 241 variants replace the development by 1000, so a turn
						// count read as "10" gives a run of 10 × 1000 × 0.01 = 100.
						DensiteMesure = (Float.valueOf(poidsRecupere)/1000) / (Float.valueOf(nombreToursRecupere) * 1000 * 0.01f * Float.valueOf(interRangsRecupere)/100) * 100 * 100;
					}
					System.out.println("Densité mesurée (50 tr roue) :" + DensiteMesure);
				}
				else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance)			
				{

					// Distance mode uses a fixed run of 100, which reduces to weight × 10 /
					// spacing: 50 and 80 give 6.25.
					DensiteMesure = (Float.valueOf(poidsRecupere)/1000) / (100 * Float.valueOf(interRangsRecupere)/100) * 100 * 100;
					
					System.out.println("Densité mesurée (100m):" + DensiteMesure);
				}				
				else {
					// The third counting mode uses the same fixed-run formula.
					DensiteMesure = (Float.valueOf(poidsRecupere)/1000) / (100 * Float.valueOf(interRangsRecupere)/100) * 100 * 100;
				}
				// Halved, so 6.25 becomes 3.125.
				DensiteMesure = DensiteMesure / 2;

				DensiteSouhaite =  Float.valueOf(doseInsecticideSouhaite);
				// The ratio uses the density before it is floored, times 10: a wished 5 over 3.125
				// gives 16, and a wished 1 gives 3.2.
				rapportIdeal = (DensiteSouhaite / DensiteMesure) * 10; 
				// Floored to one decimal only after the ratio: 3.125 becomes 3.1, valeurPossible
				// 31 and valeurPossibleArrondi "3.1".
				DensiteMesure = (float) Math.floor(DensiteMesure * 10) / 10;      				
				valeurPossible = DensiteMesure * 10;
				String valeurIdealArrondi;
				String valeurPossibleArrondi = String.valueOf(Math.round(valeurPossible) / 10.0f);
		 		System.out.println("DsValue :" + DensiteSouhaite);   
				System.out.println("densiteMesure :" + DensiteMesure);
		 		
				if (groupGammeEntrainement.getCheckedRadioButtonId() == R.id.radioButton25dents)// gamme 25 dents cochée
				{
					System.out.println("rapportIdeal gamme 25 dents :" + rapportIdeal);
					// The wished dose is above the floored measured one: the dialog offers
					// valeurPossibleArrondi, and every result view is hidden.
					if ((DensiteMesure<DensiteSouhaite) && (rapportIdeal>1.0)) //la densité entre la donnée mesurée et la densité souhaitée n'est pas possible
					{		
						showDialogDensiteSouhaiteTropGrandeGamme25(valeurPossibleArrondi);   										
						valeurCalcule.setText("");
						valeurCalcule.setVisibility(View.GONE);
						valeurCalcule2.setText("");  
						valeurCalcule2.setVisibility(View.GONE);
						Alerte_Resultats.setVisibility(View.GONE);
						sauvegarde.setVisibility(View.GONE);
						ic_pignon_12_25_noir.setVisibility(View.GONE);
						resultatValeurNoir.setVisibility(View.GONE);			
						ic_pignon_12_25_rouge.setVisibility(View.GONE);
						resultatValeurRouge.setVisibility(View.GONE);		
					} else if (rapportIdeal<1)// rapport ideal<1 -> densite souhaite trop faible pour cette roue
					{
						// The same dose on the 12-tooth range needs a ratio 25/12 times larger, so
						// 0.72 gives 1.5. Only above 1 does the code switch range.
						double rapportIdeal12Dents = rapportIdeal*25/12; 
						System.out.println("rapportIdeal gamme 12 dents :" + rapportIdeal12Dents);
						if (rapportIdeal12Dents>1.)
						{
							//Pignon 12 dents
							String valeurIdealArrondi12Dents = String.valueOf(Math.round(rapportIdeal12Dents*10)/10.);
							// check() passes through caseACocherListener, which empties the weight
							// and hides results, so the rescaled weight is written after it: 50
							// becomes 24.0. That setText fires Textwatcher too, which is why
							// visibility is set only at the end.
							groupGammeEntrainement.check(R.id.radioButton12dents);
							poidsMesure.setText(String.valueOf(Math.round(Float.valueOf(poidsRecupere) * 12 / 25 * 10) / 10.0f));							
							// First argument is the weight as typed, second the weight rescaled
							// for 12 teeth.
							showDialogDensiteSouhaiteTropfaibleGamme25(poidsRecupere,poidsMesure.getText().toString());
							String valeurGammeEntrainement = getResources().getString(R.string.ferti_variateur_valeur_calcule, valeurIdealArrondi12Dents, 12);

							
							valeurCalcule.setText(valeurGammeEntrainement);
							valeurCalcule.setVisibility(View.VISIBLE);
							valeurCalcule2.setText("");  
							valeurCalcule2.setVisibility(View.GONE);
							Alerte_Resultats.setVisibility(View.VISIBLE);
							sauvegarde.setVisibility(View.VISIBLE);
							ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
							resultatValeurNoir.setVisibility(View.VISIBLE);			
							ic_pignon_12_25_rouge.setVisibility(View.GONE);
							resultatValeurRouge.setVisibility(View.GONE);		
						} else //rapport ideal 12 dents<1-> densite souhaite trop faible pour cette roue
						{
							// Example: valeurPossible 31 gives round(14.88) / 100 = 0.15 for the
							// dialog.
							float  valeurIdelassolu = Math.round(valeurPossible*12/25)/100.0f;
								showDialogDensiteSouhaiteTropFaibleGamme12(String.valueOf(valeurIdelassolu));
							
							valeurCalcule.setText("");
							valeurCalcule.setVisibility(View.GONE);
							valeurCalcule2.setText("");
							valeurCalcule2.setVisibility(View.GONE);
							Alerte_Resultats.setVisibility(View.GONE);
							sauvegarde.setVisibility(View.GONE);
							ic_pignon_12_25_noir.setVisibility(View.GONE);
							resultatValeurNoir.setVisibility(View.GONE);			
							ic_pignon_12_25_rouge.setVisibility(View.GONE);
							resultatValeurRouge.setVisibility(View.GONE);		
						}
					}else 
					{
							// One decimal via Math.round(x*10)/10.: ratio 3.2 shows as 3.2 with 25
							// teeth.
							valeurIdealArrondi = String.valueOf(Math.round(rapportIdeal*10)/10.);
							// The resource string is formatted with the value and the tooth count.
							String valeurGammeEntrainement = getResources().getString(R.string.ferti_variateur_valeur_calcule, valeurIdealArrondi, 25);

							valeurCalcule.setText(valeurGammeEntrainement);
							valeurCalcule.setVisibility(View.VISIBLE);
							Alerte_Resultats.setVisibility(View.VISIBLE);
							sauvegarde.setVisibility(View.VISIBLE);
							ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
							resultatValeurNoir.setVisibility(View.VISIBLE);			
							ic_pignon_12_25_rouge.setVisibility(View.GONE);
							resultatValeurRouge.setVisibility(View.GONE);							
						valeurCalcule2.setText("");
						// The 12-tooth equivalent is ratio × 25/12 and is added as a second,
						// red-marked result only when below 10: 3.2 gives 6.7.
						double rapportIdealAutreGamme = rapportIdeal*25/12;
						if (rapportIdealAutreGamme<10) 
						{
							valeurIdealArrondi = String.valueOf(Math.round(rapportIdealAutreGamme*10)/10.);
							String valeurAutreGamme = getResources().getString(R.string.ferti_variateur_valeur_calcule, valeurIdealArrondi, 12);
							valeurCalcule2.setText(valeurAutreGamme);
	  						valeurCalcule2.setVisibility(View.VISIBLE);
							ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
							resultatValeurRouge.setVisibility(View.VISIBLE);										
						}
					}
				}else {//gamme 12 dents cochée
					
					System.out.println("rapportIdeal gamme 12 dents :" + rapportIdeal);
					if ((DensiteMesure<DensiteSouhaite) && (rapportIdeal>1.0)) //la densité entre la donnée mesurée et la densité souhaitée était pas possible
					{
						// The 25-tooth value is 12/25 of the ratio: 16 gives 7.68, below 10, so
						// the range switches to 25 teeth and 7.7 is shown.
						double rapportIdeal25Dents = rapportIdeal*12/25;
						if (rapportIdeal25Dents<10.)
						{
							// Checked before the weight is written, for the same reason as the
							// switch to 12 teeth; the weight scales by 25/12, so 24 becomes 50.0.
							groupGammeEntrainement.check(R.id.radioButton25dents);
							String valeurIdealArrondi25Dents = String.valueOf(Math.round(rapportIdeal25Dents*10)/10.);
							poidsMesure.setText(String.valueOf(((float)Math.round(Float.valueOf(poidsRecupere) * 25/12 * 10) / 10)));
							// First argument is the weight as typed, second the weight rescaled
							// for 25 teeth.
							showDialogDensiteSouhaiteTropGrandeGamme12(poidsRecupere,poidsMesure.getText().toString());
							String valeurGammeEntrainement = getResources().getString(R.string.ferti_variateur_valeur_calcule, valeurIdealArrondi25Dents, 25);

							
							valeurCalcule.setText(valeurGammeEntrainement);
							valeurCalcule.setVisibility(View.VISIBLE);
							valeurCalcule2.setText("");  
							valeurCalcule2.setVisibility(View.GONE);
							Alerte_Resultats.setVisibility(View.VISIBLE);
							sauvegarde.setVisibility(View.VISIBLE);
							ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
							resultatValeurNoir.setVisibility(View.VISIBLE);			
							ic_pignon_12_25_rouge.setVisibility(View.GONE);
							resultatValeurRouge.setVisibility(View.GONE);	

						} else{							
						// The measured density scaled by 25/12, rounded to one decimal.
						showDialogDensiteSouhaiteTropGrandeGamme25(String.valueOf(Math.round(DensiteMesure * 25 / 12 * 10) / 10.0f));
						valeurCalcule.setText("");
						valeurCalcule.setVisibility(View.GONE);
						valeurCalcule2.setText("");  
						valeurCalcule2.setVisibility(View.GONE);
						Alerte_Resultats.setVisibility(View.GONE);
						sauvegarde.setVisibility(View.GONE);
						ic_pignon_12_25_noir.setVisibility(View.GONE);
						resultatValeurNoir.setVisibility(View.GONE);			
						ic_pignon_12_25_rouge.setVisibility(View.GONE);
						resultatValeurRouge.setVisibility(View.GONE);		
						}
					} else	if (rapportIdeal<1.)     
					{     
						// Example: valeurPossible 31 gives round(3.1) / 10 = 0.3 for the dialog.
						showDialogDensiteSouhaiteTropFaibleGamme12(String.valueOf(Math.round(valeurPossible/10)/10.0f));
						valeurCalcule.setText("");  
						valeurCalcule.setVisibility(View.GONE);
						valeurCalcule2.setText("");  
						valeurCalcule2.setVisibility(View.GONE);
						Alerte_Resultats.setVisibility(View.GONE);
						sauvegarde.setVisibility(View.GONE);
						ic_pignon_12_25_noir.setVisibility(View.GONE);
						resultatValeurNoir.setVisibility(View.GONE);			
						ic_pignon_12_25_rouge.setVisibility(View.GONE);
						resultatValeurRouge.setVisibility(View.GONE);			      
					}else
					{
						  // Ratio shown for 12 teeth, e.g. 3.2 with 12.
						  valeurIdealArrondi = String.valueOf(Math.round(rapportIdeal*10)/10.);
						  String valeurGammeEntrainement = getResources().getString(R.string.ferti_variateur_valeur_calcule, valeurIdealArrondi, 12);
						  valeurCalcule.setText(valeurGammeEntrainement);
						  valeurCalcule.setVisibility(View.VISIBLE);
						  Alerte_Resultats.setVisibility(View.VISIBLE);
						  sauvegarde.setVisibility(View.VISIBLE);
						  ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
						  resultatValeurNoir.setVisibility(View.VISIBLE);			
						  ic_pignon_12_25_rouge.setVisibility(View.GONE);
						  resultatValeurRouge.setVisibility(View.GONE);		
						valeurCalcule2.setText("");
						// The 25-tooth equivalent is ratio × 12/25 and is added only when above 1:
						// 3.2 gives 1.536, shown as 1.5.
						double rapportIdealAutreGamme = rapportIdeal*12/25;
						if (rapportIdealAutreGamme>1) 
						{
							valeurIdealArrondi = String.valueOf(Math.round(rapportIdealAutreGamme*10)/10.);
							String valeurAutreGamme = getResources().getString(R.string.ferti_variateur_valeur_calcule, valeurIdealArrondi, 25);
							valeurCalcule2.setText(valeurAutreGamme);
							valeurCalcule2.setVisibility(View.VISIBLE);
							ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
							resultatValeurRouge.setVisibility(View.VISIBLE);										
						}
					}
				}
			}
		 }
		};//fin oncliclistener
		
		/**
		 * Asks for a name of at most 20 characters and saves the current form under it. A taken
		 * name or an empty one shows an error dialog whose OK button calls alerter again, so the
		 * user can retry.
		 */
		public void alerter() {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			alert.setTitle(getString(R.string.Boite_Sauvegarde));
			alert.setMessage(getString(R.string.Nom_Sauvegarde));
			alert.setIcon(R.drawable.ic_launcher);

			// On met un EditText dans l'alerte
	        final EditText input = new EditText(this);
	        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
			alert.setView(input);

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton)
				{
					if ((input != null) && (input.length() > 0))
					{
						String saved_name = input.getText().toString();
						
						// Names are compared exactly, so a difference in case makes a new entry.
						if (listItems.contains(saved_name)) {
							showProblem1Dialog();
						}else {
							

							// The name is added before the file is written; saveObject takes it
							// back out if the write fails.
							listItems.add(saved_name);

					// Counting mode code: "0" wheel turns, "1" distance, "2" the third mode;
					// onCreate maps the same codes back to radio buttons.
					String modeComptage = "1";
					
					if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue)//Radio button nombre de tours de roue
					{
						modeComptage = "0";
					}
					else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance)			
					{
						modeComptage = "1";
					}
					else {
						modeComptage = "2";
					}
					

					// Range code: "0" for 12 teeth, "1" for any other checked state.
					String GammeEntrainement = "0";
					
					if (groupGammeEntrainement.getCheckedRadioButtonId() == R.id.radioButton12dents)//Radio button gamme 12 dents
					{
						GammeEntrainement = "0";
					}
					else	
					{
						GammeEntrainement = "1";
					}
					// First three characters of the turn label, trimmed: "50 " gives "50" and
					// "100" stays "100". onCreate puts it back in front of the label when
					// restoring.
					String nombreTourRoue = nombreDeToursRoue.getText().toString().substring(0,3).trim();
					// Argument order must match what onCreate reads back, from getA2 (distance)
					// through getA11 (range code); the remaining slots are empty strings.
					Etat etat = new Etat(Activite_sauvee, distanceMesuree.getText().toString(), 
			    			developpeRoue.getText().toString(), modeComptage,
			    			poidsMesure.getText().toString(), interRangs.getText().toString(), 
							densiteSouhaite.getText().toString(),
							valeurCalcule.getText().toString(),
							valeurCalcule2.getText().toString(),
							nombreTourRoue,
							GammeEntrainement,
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"");
					// listItems reaches SharedPreferences only in onPause, so the new name is
					// persisted on the next pause.
					saveObject(etat,saved_name);						
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);					
					}	
						// On masque le clavier
						InputMethodManager lInputMethodManager = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE); 
							lInputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);					
						// Reached after a successful save and after a duplicate name; the keyboard
						// is hidden first, using the token of the input view.
						dialog.cancel();	
					}
					else
					{
						// On masque le clavier
						InputMethodManager lInputMethodManager = (InputMethodManager)
								getSystemService(Context.INPUT_METHOD_SERVICE); 
								lInputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);					
							dialog.cancel();	
						showProblem2Dialog();
					}
				}//FIN ON CLICK
			}
			);
			alert.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					InputMethodManager lInputMethodManager = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE); 
							lInputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);					
					dialog.cancel();
				}
			});
			alert.create().show();
		}
		
	 /**
	  * Writes etat as a Java-serialised file named after the user's choice, in the app-private
	  * "ToutMesFichiers" directory. Errors are printed and take the name back out of listItems;
	  * the success toast is shown only when the write completes.
	  */
	 public void saveObject(Etat etat,String saved_name)
	  {
	    try
	    {
	      // getDir creates the private directory when it does not yet exist.
	      File outputDir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
	      File file = new File(outputDir.getAbsolutePath() + File.separator+saved_name);
	      // createNewFile returns false for an existing file, and the stream below then replaces
	      // that file's content.
	      file.createNewFile();
	    	  
	    	try
	    	{
	    		try (FileOutputStream fos = new FileOutputStream(file);
	    		     ObjectOutputStream output = new ObjectOutputStream(fos))
	    		{
	    			output.writeObject(etat);
	    			// The streams close at the end of this block, and only then does the toast
	    			// appear.
	    			output.flush();
	    		}
		    	Toast.makeText(context,  getString(R.string.sauvegarde),  Toast.LENGTH_LONG).show();
	    	}//fin du try
	    	catch(IOException ex)
	    	{
	    		ex.printStackTrace();
	    		listItems.remove(saved_name);
	    	}//fin du catch		    	
	    }//fin du try
	    catch(Exception ex)
	    {
	    	ex.printStackTrace();
	    	listItems.remove(saved_name);
	    }//fin du catch		
	  }//FIN SAVE
	    
	   /**
	    * Duplicate-name error; OK reopens the naming dialog.
	    */
	   private void showProblem1Dialog()
	   {
	    	AlertDialog.Builder alert = new AlertDialog.Builder(this);		        
			alert.setTitle(R.string.Boite_Sauvegarde);
			alert.setMessage(R.string.Erreur1);
			alert.setIcon(R.drawable.ic_launcher);

			alert.setNegativeButton("OK", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.dismiss();
					alerter(); 
				}
			});		   
				alert.create().show();					 
		  }
			/**
			 * Empty-name error; OK reopens the naming dialog.
			 */
			private void showProblem2Dialog()
			   {
			    	AlertDialog.Builder alert = new AlertDialog.Builder(this);		        
					alert.setTitle(R.string.Boite_Sauvegarde);
					alert.setMessage(R.string.Erreur2);
					alert.setIcon(R.drawable.ic_launcher);

					alert.setNegativeButton("OK", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							dialog.dismiss();
							alerter(); 
						}
					});		   
						alert.create().show();					 
				  }	
		  /**
		   * Reads one object back from the directory and name used by saveObject. A missing file,
		   * a read error or an unknown class is printed and gives null, and the caller must cast
		   * the result to Etat.
		   */
		  public Object loadSerializedObject(String saved_name)
		  {
		    try
		    {
		      File outputDir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
		      File file = new File(outputDir.getAbsolutePath() + File.separator+saved_name);
		      try (FileInputStream fis = new FileInputStream(file);
		           ObjectInputStream input = new ObjectInputStream(fis))
		      {
		    	try
		    	{
		    		Object o = input.readObject();
		    		return o;
		    	}//fin du try
		    	catch(IOException ex)
		    	{
		    		ex.printStackTrace();
		    	}//fin du catch
		    	catch(ClassNotFoundException ex)
		    	{
		    		ex.printStackTrace();
		    	}//fin du catch
		      }
		    }//fin du try
		    catch(Exception ex)
		    {
		    	ex.printStackTrace();
		    }//fin du catch
		    return null;
		  }//fin de la méthode loadSerializedObject
		
	   
	    @Override
	    public void onBackPressed() 
	    {
	    	super.onBackPressed();
	    	// Replaces the default exit animation with the app's own pair.
	    	overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	    }//FIN ONBACK	    
	    
	    @Override
	    public void onPause()
	    {
	    	super.onPause();
	    	// The name list is written on every pause as one serialised string under
	    	// "ListOfStrings". If serialisation throws, the put is skipped but commit still runs,
	    	// synchronously.
	    	SharedPreferences monPreference = PreferenceManager.getDefaultSharedPreferences(Activite_micro_insecticide_variateur.this);
	    	SharedPreferences.Editor editor = monPreference.edit();
	        try {
				editor.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
			} catch (IOException e) {
				e.printStackTrace();
			}
	        editor.commit();
	    	
	    }//FIN DE ON PAUSE
	    
	   /**
	    * Shown when the wished dose is too large for the range; densiteIdeale fills the second
	    * message's placeholder.
	    */
	   private void showDialogDensiteSouhaiteTropGrandeGamme25(String densiteIdeale) {
	           AlertDialog.Builder builder = new AlertDialog.Builder(this);
	           builder.setTitle(R.string.ferti_pignon_aide_config_Title);
	           String msg = getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1) + "\n";
	           msg += getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2,densiteIdeale);
	           builder.setMessage(msg);
	    		builder.setIcon(R.drawable.ic_launcher);
	           builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
	               }
	           });
	           builder.create().show();
	   }
	   
	   /**
	    * Shown when switching from 25 to 12 teeth: densiteTheorique gets the weight as typed,
	    * densiteIdeale the rescaled one.
	    */
	   private void showDialogDensiteSouhaiteTropfaibleGamme25(String densiteTheorique, String densiteIdeale) {
           AlertDialog.Builder builder = new AlertDialog.Builder(this);
           builder.setTitle(R.string.ferti_pignon_aide_config_Title);
           String msg = getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg1) + "\n";
           msg += getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2) + "\n";
           msg += getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg3) + "\n";
           msg += getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg4,densiteTheorique,densiteIdeale);
           builder.setMessage(msg);
    		builder.setIcon(R.drawable.ic_launcher);
           builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int id) {
                   dialog.dismiss();
               }
           });
           builder.create().show();
   }	   
	   
	   /**
	    * Reuses the first line of the 25-tooth too-large message, followed by the 12-tooth too-low
	    * text with densiteIdeale.
	    */
	   private void showDialogDensiteSouhaiteTropFaibleGamme12(String densiteIdeale) {
	           AlertDialog.Builder builder = new AlertDialog.Builder(this);
	           builder.setTitle(R.string.ferti_pignon_aide_config_Title);
	           String msg = "";
	           msg = getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1) + "\n";
	           msg += getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2, densiteIdeale);
	           builder.setMessage(msg);
	           builder.setIcon(R.drawable.ic_launcher);
	           builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
	               }
	           });
	           builder.create().show();
	   }

	   /**
	    * Shown when switching from 12 to 25 teeth, with the typed and the rescaled weight.
	    */
	   private void showDialogDensiteSouhaiteTropGrandeGamme12(String densiteTheoriqueGamme25Dents, String densiteIdealeGamme25Dents) {
	           AlertDialog.Builder builder = new AlertDialog.Builder(this);
	           builder.setTitle(R.string.micro_variateur_aide_config_Title);
	           String msg = getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg1) + "\n";
	           msg += getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2) + "\n";
	           msg += getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg3) + "\n";
	           msg += getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg4,densiteTheoriqueGamme25Dents,densiteIdealeGamme25Dents);
	           builder.setMessage(msg);
	           builder.setIcon(R.drawable.ic_launcher);
	           builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
	               }
	           });
	           builder.create().show();
	   }
	   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The language from preferences, "fr" by default, is applied to the resources before
		// setContentView, so the inflated layout and getString use it.
		String LANGUAGE = preferences.getString("FAVORITE_LANGUAGE", "fr");
		Locale locale = new Locale(LANGUAGE);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		 config.locale = locale;
	     getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
		
        try {
			// The default is a serialised empty list, so a first run yields an empty list of
			// names.
			listItems = (ArrayList<String>) ObjectSerializer.deserialize(preferences.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
    	Intent intent = getIntent();
	    setContentView(R.layout.micro_insecticide_variateur);

	    web = (ImageView) findViewById(R.id.Web);
	    web.setClickable(true);
	    web.setOnClickListener(webListener);
	    home = (ImageView) findViewById(R.id.home);
	    home.setClickable(true);
	    home.setOnClickListener(homeListener);

	    ///////////////  RECUPERATION DES RESSOURCES DU FICHIER XML  //////////////////////// 
	    distanceMesuree = (EditText) findViewById(R.id.Distance);
	    distanceMesuree.addTextChangedListener(distanceMesureeListener);
	    String developperDemarrageRoue = intent.getStringExtra("DeveloppeRoue");
	    developpeRoue = (EditText) findViewById(R.id.Developpe);
	    // The development listener is attached before the intent value is written, so a given
	    // development fills the distance hint. Textwatcher is attached only further down, after
	    // the result views it touches are found.
	    developpeRoue.addTextChangedListener(developpeRoueListener);   
	    developpeRoue.setText(developperDemarrageRoue);

		Developpe_theorique = (ImageButton) findViewById(R.id.developpe_theorique);
		Developpe_theorique.setClickable(true);
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);  
		fenetreDeveloppeTheoriqueOuverte = "non";
        // Acces au widget ImageButton pour son detail
	    aide_config = (ImageButton) findViewById(R.id.aide_config);
		aide_config.setOnClickListener(aide_configListener);
        fenetreReglageOuverte = "non";
	    aideConfig_GammeEntrainement = (ImageButton) findViewById(R.id.aideConfig_GammeEntrainement);
	    aideConfig_GammeEntrainement.setOnClickListener(aideConfig_GammeEntrainementListener);
        aideConfig_GammeEntrainementOuverte = "non";
        groupGammeEntrainement = (RadioGroup) findViewById(R.id.groupGammeEntrainement);
        // Checked before the listener is attached, so this initial choice does not run
        // caseACocherListener, which would touch poidsMesure before it is looked up.
        groupGammeEntrainement.check(R.id.radioButton12dents);        
		groupGammeEntrainement.setOnCheckedChangeListener(caseACocherListener);
		casesACocher = (RadioGroup) findViewById(R.id.group);
		casesACocher.setOnCheckedChangeListener(caseACocherListener);
		// pour affiche le nombre de roues comptées dans le bouton RadioButton
		String nombreDeTours = intent.getStringExtra("NombreDeTours");		
		nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
		String ntd = nombreDeToursRoue.getText().toString();
		// Label is the intent's turn count, a space, then the button's layout text; it is set on
		// the button only after the optional restore below.
		String libelleTours = nombreDeTours+ " " + ntd;
		poidsMesure = (EditText) findViewById(R.id.PoidsMesure);
	    aideConfig_importProduit = (ImageButton) findViewById(R.id.aideConfig_importProduit);
	    aideConfig_importProduit.setOnClickListener(aideConfig_importProduitListener);
        aideConfig_importProduitOuverte = "non";
		interRangs = (EditText) findViewById(R.id.Inter_rangs);
		densiteSouhaite = (EditText) findViewById(R.id.DensiteSouhaite);
		poidsMesure.addTextChangedListener(Textwatcher);
		interRangs.addTextChangedListener(Textwatcher);
		densiteSouhaite.addTextChangedListener(Textwatcher);
		distanceMesuree.addTextChangedListener(Textwatcher);
	    developpeRoue.addTextChangedListener(Textwatcher);
	    // Distance gets focus first, as it is the first input to fill.
	    distanceMesuree.requestFocus();
		Calcul = (Button) findViewById(R.id.calcul); //////////
		Calcul.setOnClickListener(CalculListener);
		 
		td = (Button) findViewById(R.id.Td); //////////
		td.setVisibility(View.VISIBLE);
		td.setOnClickListener(tdListener);

		ic_pignon_12_25_noir=(ImageView)findViewById(R.id.IV_ic_pignon_12_25_noir); //////////
		ic_pignon_12_25_noir.setVisibility(View.GONE);
		ic_pignon_12_25_noir.setClickable(true);
		ic_pignon_12_25_noir.setOnClickListener(ic_pignon_12_25_noirListener);
        fenetrepignon_12_25_noirOuverte = "non";
		ic_pignon_12_25_noir.bringToFront();

		resultatValeurNoir=(RelativeLayout) findViewById(R.id.resultatValeurNoir); //////////
		resultatValeurNoir.setVisibility(View.GONE);
		
		valeurCalcule =(TextView)findViewById(R.id.valeurCalcule);		
		valeurCalcule.setText("");
		valeurCalcule.setVisibility(View.GONE);
		
		ic_pignon_12_25_rouge=(ImageView)findViewById(R.id.IV_ic_pignon_12_25_rouge); //////////
		ic_pignon_12_25_rouge.setVisibility(View.GONE);
		ic_pignon_12_25_rouge.setClickable(true);
		ic_pignon_12_25_rouge.setOnClickListener(ic_pignon_12_25_rougeListener);
        fenetrepignon_12_25_rougeOuverte = "non";
		ic_pignon_12_25_rouge.bringToFront();

		resultatValeurRouge=(RelativeLayout) findViewById(R.id.resultatValeurRouge); //////////
		resultatValeurRouge.setVisibility(View.GONE);

		valeurCalcule2 =(TextView)findViewById(R.id.valeurCalcule2);		
		valeurCalcule2.setText("");
		valeurCalcule2.setVisibility(View.GONE);		

		monSousTitre2 = (TextView) findViewById(R.id.SousTitre2);
		// Acces au widget ImageButton pour son detail
		 Alerte_Resultats = (ImageButton) findViewById(R.id.alerte_resultats); //////////
		 Alerte_Resultats.setVisibility(View.GONE);
	     Alerte_Resultats.setClickable(true);
		 Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
	     fenetreAlerteResultatsOuverte = "non";

		sauvegarde = (ImageView) findViewById(R.id.sauvegarde); //////////
		sauvegarde.setVisibility(View.GONE);		
		sauvegarde.setOnClickListener(SauvegardeListener);


	    // Affichage de mev2d, et de mev3d sur les tres grands ecrans
	    ImageView image = new ImageView(this);
	    // The 2D picture is always added; the 3D one only on extra-large screens.
	    image.setImageDrawable(getResources().getDrawable(R.drawable.mev2d)); // Affichage de mev2d en premier lieu
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.image2d);
	    layout.addView(image);
	    // recuperation de la taille de l'ecran
	    int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	    // si taille de l'ecran est tres grande
	    if(size==Configuration.SCREENLAYOUT_SIZE_XLARGE)
	    {
	    	ImageView image3d = new ImageView(this);
	        image3d.setImageDrawable(getResources().getDrawable(R.drawable.mev3d));
	        RelativeLayout layout3d = (RelativeLayout) findViewById(R.id.image3d);
	        layout3d.addView(image3d);
	    }
	    // FIN CAS MEV3D
	    
	    ///////////////// DETECTION SI TUTORIEL /////////////////
	    String tutorial =intent.getStringExtra("PreviousActivity");
	    // Both extras are read without defaults; the key check below compares the tutorial extra
	    // with "TutoListViewMesReglages".
	    String saved_name =intent.getStringExtra("NomSauvegarde");
        
		//Identification de la mesures
	    // Restores a saved setting. loadSerializedObject returns null on failure: the empty form
	    // then stays.
	    Etat etat = tutorial.equals("TutoListViewMesReglages") ? (Etat)loadSerializedObject(saved_name) : null;// test si l'on vient du tuto
	    if(etat != null)
	    {
		    // Each setText here passes through the text listeners: a non-empty development empties
		    // the distance field and Textwatcher hides results.
		    distanceMesuree.setText(etat.getA2());
		    developpeRoue.setText(etat.getA3());
		    String modeComptage = etat.getA4();
			// Each check fires caseACocherListener, which empties the weight, so the weight is
			// restored only after both groups are set.
			if (modeComptage.equals("0")==true) {
				casesACocher.check(R.id.radioButtonTourRoue);
			}else if(modeComptage.equals("1")==true) {
			    casesACocher.check(R.id.radioButtonDistance);
			}
			else {
			    casesACocher.check(R.id.radioButtonTourSixPans);
			}

		    String GammeEntrainement = etat.getA11();
			if (GammeEntrainement.equals("0")==true) {
				groupGammeEntrainement.check(R.id.radioButton12dents);
			}
			else {
				groupGammeEntrainement.check(R.id.radioButton25dents);
			}

		    poidsMesure.setText(etat.getA5());
		    interRangs.setText(etat.getA6());
		    densiteSouhaite.setText(etat.getA7());
		    
		    
			// A saved result is shown only when its text is not empty, together with its sprocket
			// icon and frame.
			if (!etat.getA8().equals("")) {
			    valeurCalcule.setText(etat.getA8());
			    valeurCalcule.setVisibility(View.VISIBLE);
				ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
				resultatValeurNoir.setVisibility(View.VISIBLE);					    	
			}		    
			if (!etat.getA9().equals("")) {
			    valeurCalcule2.setText(etat.getA9());
			    valeurCalcule2.setVisibility(View.VISIBLE);
			    
				ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
				resultatValeurRouge.setVisibility(View.VISIBLE);					    	
			}	    		    
		    // The saved turn count replaces the intent's in the label.
		    libelleTours = etat.getA10() + " " + nombreDeToursRoue.getText().toString();
			nombreDeToursRoue.setText(libelleTours);	    
		    sauvegarde.setVisibility(View.VISIBLE);
		    Alerte_Resultats.setVisibility(View.VISIBLE);
	    }
	    

	    nombreDeToursRoue.setText(libelleTours);
	    // The first three characters, trimmed, select the variant: "50" gives 203, "56" gives 180
	    // and "42" gives 235. "100" gives the tutorial's own key, else 280 when the starting
	    // development is "280", else 241. Any other count leaves Activite_sauvee unset.
	    String ntd2 = nombreDeToursRoue.getText().toString().substring(0,3);
	    nombreDeToursSixPans = (RadioButton) findViewById(R.id.radioButtonTourSixPans);
		
		String nombreDeToursLu = ntd2.trim();
		if (nombreDeToursLu.equals("50"))
		{
			Activite_sauvee = "Activite_micro_insecticide_variateur_203";
			monSousTitre2.setText(getString(R.string.Liste_BoiteDeDistance_Extend_270H_roue));
			monSousTitre2.setVisibility(View.VISIBLE);	
			nombreDeToursSixPans.setVisibility(View.GONE);	
		}else if(nombreDeToursLu.equals("56"))
		{
			Activite_sauvee = "Activite_micro_insecticide_variateur_180";
			monSousTitre2.setText(getString(R.string.Liste_BoiteDeDistance_Extend_210H_roue));
			monSousTitre2.setVisibility(View.VISIBLE);
			nombreDeToursSixPans.setVisibility(View.GONE);	
		}else if(nombreDeToursLu.equals("42"))
		{
			Activite_sauvee = "Activite_micro_insecticide_variateur_235";
			nombreDeToursSixPans.setVisibility(View.GONE);	
		}else if(nombreDeToursLu.equals("100"))
		{
			// For 100 turns the label gets a suffix, which stays out of the first three characters
			// read later.
			nombreDeToursRoue.setText(libelleTours+" 4.10x6");
			if(tutorial.equals("TutoListViewMesReglages")==true)// test si l'on vient du tuto
		    {
				Activite_sauvee = intent.getStringExtra("Activite_sauvee");
		    }else if(developperDemarrageRoue.equals("280"))
			{
				Activite_sauvee = "Activite_micro_insecticide_variateur_280";
				monSousTitre2.setText(getString(R.string.Texte5_NX_Engrenages_7_5_20_roue));
				monSousTitre2.setVisibility(View.VISIBLE);
			}else 
			{
				Activite_sauvee = "Activite_micro_insecticide_variateur_241";
				monSousTitre2.setText(getString(R.string.Texte5_NX_Engrenages_235_75_roue));
				monSousTitre2.setVisibility(View.VISIBLE);
			}
		}

		// Loaded last; the import dialog reads it only when a product is picked.
		produits = Produits.getProduits(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both result texts are stored so onRestoreInstanceState can show them again.
        outState.putString("VALEUR_CALCULE_VALUE", (String) valeurCalcule.getText());
        outState.putString("VALEUR_CALCULE2_VALUE", (String) valeurCalcule2.getText());
        outState.putString("fenetreReglageOuverte", fenetreReglageOuverte);
        outState.putString("fenetreAlerteResultatsOuverte", fenetreAlerteResultatsOuverte);
        outState.putString("aideConfig_GammeEntrainementOuverte", aideConfig_GammeEntrainementOuverte);
        outState.putString("aideConfig_importProduitOuverte", aideConfig_importProduitOuverte);
        outState.putString("fenetreDeveloppeTheoriqueOuverte", fenetreDeveloppeTheoriqueOuverte);
        outState.putString("fenetrepignon_12_25_noirOuverte", fenetrepignon_12_25_noirOuverte);
        outState.putString("fenetrepignon_12_25_rougeOuverte", fenetrepignon_12_25_rougeOuverte);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only texts longer than one character restore a result, so an empty result keeps its
        // views hidden.
        if (savedInstanceState.getString("VALEUR_CALCULE_VALUE").length() > 1) {
            valeurCalcule.setVisibility(View.VISIBLE);
            valeurCalcule.setText(savedInstanceState.getString("VALEUR_CALCULE_VALUE"));
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
            resultatValeurNoir.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.getString("VALEUR_CALCULE2_VALUE").length() > 1) {
            valeurCalcule2.setVisibility(View.VISIBLE);
            valeurCalcule2.setText(savedInstanceState.getString("VALEUR_CALCULE2_VALUE"));
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
            resultatValeurRouge.setVisibility(View.VISIBLE);
        }
        // reouverture des fenetres ouvertes avant la rotation
        if (savedInstanceState.getString("fenetreReglageOuverte").equals("oui")) {
            aide_config.performClick();
        }
        if (savedInstanceState.getString("fenetreAlerteResultatsOuverte").equals("oui")) {
            Alerte_Resultats.performClick();
        }
        if (savedInstanceState.getString("aideConfig_GammeEntrainementOuverte").equals("oui")) {
            aideConfig_GammeEntrainement.performClick();
        }
        if (savedInstanceState.getString("aideConfig_importProduitOuverte").equals("oui")) {
            aideConfig_importProduit.performClick();
        }
        if (savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte").equals("oui")) {
            boolean clique = Developpe_theorique.performClick();
            System.out.println("Clique sur le boutton Développé théorique : " + clique);
        }
        if (savedInstanceState.getString("fenetrepignon_12_25_noirOuverte").equals("oui")) {
            boolean clique = ic_pignon_12_25_noir.performClick();
            System.out.println("Clique sur le boutton Développé théorique : " + clique);
        }
        if (savedInstanceState.getString("fenetrepignon_12_25_rougeOuverte").equals("oui")) {
            boolean clique = ic_pignon_12_25_rouge.performClick();
            System.out.println("Clique sur le boutton Développé théorique : " + clique);
        }
    }

}
