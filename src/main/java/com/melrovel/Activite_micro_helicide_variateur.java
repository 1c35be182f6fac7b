/*
 * Runs a calculator screen that turns a Distance or Developpe value, a weighed quantity
 * (PoidsMesure), Inter_rangs and a wished density (DensiteSouhaite) into a setting for the 25-dent
 * and the 12-dent options, and lets the user store and reload the form as a named save. onCreate
 * applies the stored language, wires every view to its listener, fills the form from a save file
 * when the caller came from the list of saves, and picks the Activite_sauvee key from the turn
 * count at the start of the radioButtonTourRoue label. Text watchers keep Distance and Developpe
 * exclusive and hide any shown result as soon as an input changes. The shared radio listener
 * empties the weight on every option change, so a visible result belongs to the current inputs.
 * CalculListener does the arithmetic and may switch the range and rescale the weight itself.
 * alerter and saveObject write an Etat to a private file and add its name to listItems, which
 * onPause stores in the default preferences where onCreate reads it back.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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

public class Activite_micro_helicide_variateur extends Activity {

	
	/**
	 * The activity itself, kept final so the anonymous listeners and dialog builders below can
	 * pass it as their context.
	 */
	final Context context = this;
	EditText Distance =null;
	EditText Developpe=null;
	RadioGroup GammeEntrainement=null;
	RadioButton radioButton12dents=null;
	RadioButton radioButton25dents=null;
	RadioGroup group=null;
	RadioButton radioButtonTourRoue=null;
	RadioButton radioButtonTourSixPans=null;
	EditText PoidsMesure=null;
	EditText Inter_rangs=null;
	EditText DensiteSouhaite=null;
	TextView valeurCalcule=null;
	TextView valeurCalcule2=null;
	TextView SousTitre2= null;
	/**
	 * Names of the user's saves: read from the preferences in onCreate, checked for duplicates and
	 * grown by alerter, shrunk by saveObject when writing fails, and written back in onPause.
	 */
	ArrayList<String> listItems;
	/**
	 * Set at the end of onCreate; only the import dialog reads it, taking the name list for
	 * display and the product at the clicked position for its quantity.
	 */
	Produits produits;
	 
	private double[] tableau;
	private int[] tableau2;
	private int[] tableau3;
	private double[] tableau4;
	private int[] tableau5;
	private int[] tableau6;
	private String[] tableau7;


	/**
	 * Key chosen in onCreate from the turn count. It is stored first in every Etat, its digits
	 * pick the text and value of the developpe dialog, and the values ending in _280 or _241
	 * change the formulas in CalculListener and in the import dialog.
	 */
	String Activite_sauvee;
	ImageView web;
	ImageView home;
	ImageView sauvegarde;
	Button td;
	Button Calcul;
	ImageButton Developpe_theorique;
	ImageButton Alerte_Resultats;
	ImageButton aide_config;
	/**
	 * Each ...Ouverte field holds "oui" while its dialog is shown and "non" otherwise;
	 * onSaveInstanceState stores them all and onRestoreInstanceState reopens each dialog whose
	 * flag is "oui".
	 */
	String fenetreDeveloppeTheoriqueOuverte;
	String fenetreReglageOuverte;
	String fenetreAlerteResultatsOuverte;
	
	
	ImageView ic_pignon_12_25_noir;
	RelativeLayout resultatValeurNoir;
	ImageView ic_pignon_12_25_rouge;
	RelativeLayout resultatValeurRouge;
	String fenetrepignon_12_25_noirOuverte;
	String fenetrepignon_12_25_rougeOuverte;
	
	ImageButton aideConfig_GammeEntrainement;
	String aideConfig_GammeEntrainementOuverte;
	ImageButton aideConfig_importProduit;
	String aideConfig_importProduitOuverte;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		
	//Recuperation de la langue par defaut
	SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this); 
	// The saved language code, "fr" when none is stored, is applied to the default locale and to
	// the base resources before setContentView, so the layout and every getString below resolve in
	// that language.
	String strlang = myPrefs.getString("FAVORITE_LANGUAGE", "fr");
	Locale locale = new Locale(strlang); 
	Locale.setDefault(locale); 
	Configuration config = new Configuration(); 
	config.locale = locale; 
	getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	
	// The save names are kept as one serialized string under "ListOfStrings"; the default is the
	// serialization of an empty list, so a first run yields an empty list. Exceptions here are
	// only printed.
	try {
		listItems = (ArrayList<String>) ObjectSerializer.deserialize(
				myPrefs.getString("ListOfStrings",
						ObjectSerializer
								.serialize(new ArrayList<String>())));
	} catch (IOException e) {
		e.printStackTrace();
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
	
	String PreviousActivity;	
	String NomSauvegarde;
	
	Intent iin= getIntent();
	 
	String NombreDeTours;
	String DeveloppeRoue;
	 
	setContentView(R.layout.micro_helicide_variateur);
	
	web = (ImageView)findViewById(R.id.Web);
	web.setClickable(true);
	web.setOnClickListener(webListener);
	
	home = (ImageView)findViewById(R.id.home);
	home.setClickable(true);
	home.setOnClickListener(homeListener);

	Distance = (EditText)findViewById(R.id.Distance);
	Distance.addTextChangedListener(DistanceTextWatcher);
		DeveloppeRoue = iin.getStringExtra("DeveloppeRoue");
	Developpe = (EditText) findViewById(R.id.Developpe);
	Developpe.addTextChangedListener(DeveloppeTextWatcher);
	// DeveloppeTextWatcher is already attached, so a value such as "203" empties Distance and puts
	// 40.6 as its hint. Textwatcher is attached later, so this call does not touch the result
	// views.
	Developpe.setText(DeveloppeRoue);
		
	Developpe_theorique=(ImageButton)findViewById(R.id.developpe_theorique);
	Developpe_theorique.setClickable(true);
	Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
	fenetreDeveloppeTheoriqueOuverte = "non";
	
	aide_config=(ImageButton)findViewById(R.id.aide_config);
	aide_config.setOnClickListener(aide_configListener);
	fenetreReglageOuverte="non";
	
	aideConfig_GammeEntrainement=(ImageButton)findViewById(R.id.aideConfig_GammeEntrainement);
	aideConfig_GammeEntrainement.setOnClickListener(aideConfig_GammeEntrainementListener);
	aideConfig_GammeEntrainementOuverte="non";
		
	GammeEntrainement=(RadioGroup)findViewById(R.id.groupGammeEntrainement);
	// The 12-dent option is checked before the listener is attached, so this default does not run
	// caseACocherListener and empty the weight field.
	GammeEntrainement.check(R.id.radioButton12dents);
	GammeEntrainement.setOnCheckedChangeListener(caseACocherListener);
	
	group=(RadioGroup)findViewById(R.id.group);
	// Both radio groups share caseACocherListener, which reacts to the checked id alone.
	group.setOnCheckedChangeListener(caseACocherListener);
	
	
	
		NombreDeTours =  iin.getStringExtra("NombreDeTours");
	radioButtonTourRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
	// The label becomes the turn-count extra, a space and the layout text. Its first characters
	// are parsed later as the count, so the extra has to come first.
	NombreDeTours = NombreDeTours +" " +radioButtonTourRoue.getText().toString();
	
	PoidsMesure = (EditText) findViewById(R.id.PoidsMesure);
	aideConfig_importProduit=(ImageButton)findViewById(R.id.aideConfig_importProduit);
	aideConfig_importProduit.setOnClickListener(aideConfig_importProduitListener);
	aideConfig_importProduitOuverte = "non";
	Inter_rangs= (EditText) findViewById(R.id.Inter_rangs);
	DensiteSouhaite = (EditText) findViewById(R.id.DensiteSouhaite);
	// Textwatcher goes on all five inputs, in addition to the two cross-filling watchers already
	// on Distance and Developpe.
	PoidsMesure.addTextChangedListener(Textwatcher);
	Inter_rangs.addTextChangedListener(Textwatcher);
	DensiteSouhaite.addTextChangedListener(Textwatcher);
	
	Distance.addTextChangedListener(Textwatcher);
	Developpe.addTextChangedListener(Textwatcher);
	Distance.requestFocus();
		
	Calcul=(Button)findViewById(R.id.calcul);
	Calcul.setOnClickListener(CalculListener);
	
	td =(Button) findViewById(R.id.Td);
	td.setVisibility(View.VISIBLE);
	td.setOnClickListener(tdListener);
	
	ic_pignon_12_25_noir=(ImageView) findViewById(R.id.IV_ic_pignon_12_25_noir);
	// The result icons, frames and texts start hidden. A calculation, a restored save or a
	// restored instance state shows them.
	ic_pignon_12_25_noir.setVisibility(View.GONE);
	ic_pignon_12_25_noir.setClickable(true);
	ic_pignon_12_25_noir.setOnClickListener(ic_pignon_12_25_noirListener);
	fenetrepignon_12_25_noirOuverte = "non";
	ic_pignon_12_25_noir.bringToFront();
	resultatValeurNoir = (RelativeLayout)findViewById(R.id.resultatValeurNoir);
	resultatValeurNoir.setVisibility(View.GONE);
	valeurCalcule = (TextView) findViewById(R.id.valeurCalcule);
	 
	valeurCalcule.setText("");
	valeurCalcule.setVisibility(View.GONE);
	 
	
	ic_pignon_12_25_rouge=(ImageView) findViewById(R.id.IV_ic_pignon_12_25_rouge);
	ic_pignon_12_25_rouge.setVisibility(View.GONE);
	ic_pignon_12_25_rouge.setClickable(true);
	ic_pignon_12_25_rouge.setOnClickListener(ic_pignon_12_25_rougeListener);
	fenetrepignon_12_25_rougeOuverte = "non";
	ic_pignon_12_25_rouge.bringToFront();
	resultatValeurRouge = (RelativeLayout)findViewById(R.id.resultatValeurRouge);
	resultatValeurRouge.setVisibility(View.GONE);
	valeurCalcule2 = (TextView) findViewById(R.id.valeurCalcule2);
	 
	valeurCalcule2.setText("");
	valeurCalcule2.setVisibility(View.GONE);
	
	SousTitre2= (TextView) findViewById(R.id.SousTitre2);
	
	Alerte_Resultats=(ImageButton)findViewById(R.id.alerte_resultats);
	Alerte_Resultats.setVisibility(View.GONE);
	Alerte_Resultats.setClickable(true);
	Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
	fenetreAlerteResultatsOuverte = "non";
	
	sauvegarde=(ImageView) findViewById(R.id.sauvegarde);
	// The save icon starts hidden and is shown together with a result, so saving is offered only
	// once something has been calculated or restored.
	sauvegarde.setVisibility(View.GONE);
	sauvegarde.setOnClickListener(SauvegardeListener);
	
	//Ajout de l'image 2D
	ImageView imgV2 = new ImageView(this);
	imgV2.setImageDrawable(getResources().getDrawable(R.drawable.mev2d));
	RelativeLayout imgref2d = (RelativeLayout) findViewById(R.id.image2d);
	imgref2d.addView(imgV2);
	
	//Ajout de l'image 3D si l'ecran est de tres grande taille
	if((getResources().getConfiguration().screenLayout &     
			Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_XLARGE)    {        
	    	ImageView imgV3 = new ImageView(this);
		    imgV3.setImageDrawable(getResources().getDrawable(R.drawable.mev3d));
		    RelativeLayout imgref3d = (RelativeLayout) findViewById(R.id.image3d);
		    imgref3d.addView(imgV3);
	} 
	
	
	
	//Reinitialisation des champs si retour activite precedente	
	PreviousActivity= iin.getStringExtra("PreviousActivity");
	NomSauvegarde= iin.getStringExtra("NomSauvegarde");
	// PreviousActivity must be present in the Intent, otherwise equals is called on null. A
	// missing or unreadable save file leaves the empty form.
	//loading the object 
	Etat ObjectLoadedFromDisk = PreviousActivity.equals("TutoListViewMesReglages") ? (Etat) loadSerializedObject(NomSauvegarde) : null; 
	if (ObjectLoadedFromDisk != null){
				 	 
		//setting the data to the TextViews
		Distance.setText(ObjectLoadedFromDisk.getA2());
		Developpe.setText(ObjectLoadedFromDisk.getA3());
		
		// a4 uses the codes alerter writes: "0" for the wheel-turn option, "1" for the distance
		// option, and any other value for the six-pans option. The radio checks come before the
		// weight is set, because caseACocherListener empties PoidsMesure on every change.
		String a4 = ObjectLoadedFromDisk.getA4();
		if (a4.equals("0")) 
			{
				group.check(R.id.radioButtonTourRoue);
				
			}
		else if (a4.equals("1")) 
			{
				group.check(R.id.radioButtonDistance);
				
			}
		else 
			{
				group.check(R.id.radioButtonTourSixPans);
				
			}
		
		
		// a11 "0" restores the 12-dent option; any other value restores the 25-dent one.
		if (ObjectLoadedFromDisk.getA11().equals("0")){
			GammeEntrainement.check(R.id.radioButton12dents);
		}
		else{
			GammeEntrainement.check(R.id.radioButton25dents);
		}
		
		
		PoidsMesure.setText(ObjectLoadedFromDisk.getA5());
		Inter_rangs.setText(ObjectLoadedFromDisk.getA6());
		DensiteSouhaite.setText(ObjectLoadedFromDisk.getA7());
		// An empty saved result leaves its block hidden; a non-empty one shows the text with its
		// icon and frame.
		if (!ObjectLoadedFromDisk.getA8().equals("")){
			valeurCalcule.setText(ObjectLoadedFromDisk.getA8());
			valeurCalcule.setVisibility(View.VISIBLE);
			 
			ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
			resultatValeurNoir.setVisibility(View.VISIBLE);
		}
		if (!ObjectLoadedFromDisk.getA9().equals("")){
			valeurCalcule2.setText(ObjectLoadedFromDisk.getA9());
			valeurCalcule2.setVisibility(View.VISIBLE);
			
			ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
			resultatValeurRouge.setVisibility(View.VISIBLE);
		}
		
		radioButtonTourRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
		// A saved turn count replaces the count from the extras, in the same count-space-text
		// form. The setText after this block writes the same value again.
		NombreDeTours = ObjectLoadedFromDisk.getA10() +" " + radioButtonTourRoue.getText().toString();
		radioButtonTourRoue.setText(NombreDeTours);
		
		sauvegarde.setVisibility(View.VISIBLE);
		Alerte_Resultats.setVisibility(View.VISIBLE);
		
	}
	
	radioButtonTourRoue.setText(NombreDeTours);
	
	// The first three characters of the label, trimmed, give the turn count: a label starting "50
	// " gives "50" and one starting "100" gives "100". A label shorter than three characters makes
	// substring throw.
	String nombredetours = radioButtonTourRoue.getText().toString().substring(0, 3);
			 
	
	radioButtonTourSixPans = (RadioButton) findViewById(R.id.radioButtonTourSixPans);
	nombredetours= nombredetours.trim();
	// Each known count picks the Activite_sauvee key and, for 50 and 56, a subtitle. The counts
	// 50, 56 and 42 also hide the six-pans option. Other counts change nothing here.
	if (nombredetours.equals("50")){
		Activite_sauvee="Activite_micro_helicide_variateur_203";
		
		SousTitre2.setText(getString(R.string.Liste_BoiteDeDistance_Extend_270H_roue));
		SousTitre2.setVisibility(View.VISIBLE);
		radioButtonTourSixPans.setVisibility(View.GONE);
	}
	
	else if (nombredetours.equals("56")){
		Activite_sauvee="Activite_micro_helicide_variateur_180";
		
		SousTitre2.setText(getString(R.string.Liste_BoiteDeDistance_Extend_210H_roue));
		SousTitre2.setVisibility(View.VISIBLE);
		radioButtonTourSixPans.setVisibility(View.GONE);
	}
	
	else if (nombredetours.equals("42")){
		Activite_sauvee="Activite_micro_helicide_variateur_235";
		
		radioButtonTourSixPans.setVisibility(View.GONE);
	}
	
	else if (nombredetours.equals("100")){
		// For 100 the label gains " 4.10x6". Coming from the list of saves, the key is taken from
		// the Activite_sauvee extra. Otherwise a developpe extra of "280" selects the _280 key and
		// any other value selects the _241 key, each with its own subtitle.
		nombredetours =radioButtonTourRoue.getText().toString()+ " 4.10x6" ;
		radioButtonTourRoue.setText(nombredetours);
		if (PreviousActivity.equals("TutoListViewMesReglages")){
			Activite_sauvee= iin.getStringExtra("Activite_sauvee");
		}
		else if(DeveloppeRoue.equals("280")) 
		{
			Activite_sauvee="Activite_micro_helicide_variateur_280";
			SousTitre2.setText(getString(R.string.Texte5_NX_Engrenages_7_5_20_roue));
			SousTitre2.setVisibility(View.VISIBLE);
		}
		else
		{
			Activite_sauvee="Activite_micro_helicide_variateur_241";
			SousTitre2.setText(getString(R.string.Texte5_NX_Engrenages_235_75_roue));
			SousTitre2.setVisibility(View.VISIBLE);
		}
	}
	
	produits = Produits.getProduits(this);
}
	
	/**
	 * Asks for a save name of at most 20 characters. A duplicate name shows showProblem1Dialog and
	 * an empty one shows showProblem2Dialog, and both reopen this dialog from their OK button, so
	 * the user is asked again until a new name is given or Cancel is pressed.
	 */
	public void alerter(){  
     	 
    	AlertDialog.Builder alert = new AlertDialog.Builder(context);   
    	
     	alert.setTitle(getString(R.string.Boite_Sauvegarde));  
     	alert.setMessage(getString(R.string.Nom_Sauvegarde));  
     	 
     	alert.setIcon(R.drawable.ic_launcher);
 		final EditText input = new EditText(this); 
 		
 		input.setFilters(
 				new InputFilter[] { new InputFilter.LengthFilter(20) });
 		alert.setView(input);
 		
 		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {  
 		public void onClick(DialogInterface dialog, int whichButton) {    
 	     
 		   	if (input != null && input.length() > 0) {
 				
 		   
 		    String nomSauvegarde = input.getText().toString();
 			// The duplicate check is an exact, case-sensitive match against listItems.
 			if (listItems.contains(nomSauvegarde)){
 				
 				showProblem1Dialog();
 			}
 			else {
 				// The name is added before writing so that saveObject can take it out again if the
 				// write fails.
 				listItems.add(nomSauvegarde);
 				
 				// a4 and a11 use the same codes that onCreate decodes when it reloads a save; a
 				// change on one side needs the same change on the other.
 				String a4;
						if(group.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {
							a4="0";
						}
						else if (group.getCheckedRadioButtonId() == R.id.radioButtonDistance){
							a4="1";
						}
						else {
							a4="2";
						}
 				
 				String a11;
				if(GammeEntrainement.getCheckedRadioButtonId() == R.id.radioButton12dents) {
				a11="0";
				}
				else {
				a11="1";
				}
 				
 				// a10 keeps the trimmed first three characters of the turn label, the same slice
 				// onCreate reads, so a reload rebuilds the label from a count such as "56".
 				String a10 = radioButtonTourRoue.getText().toString();
 				a10 =a10.substring(0, 3);
		 		a10= a10.trim();
 				
 				
 				// onCreate puts getA2 through getA11 back into Distance, Developpe, the option
 				// group, the weight, Inter_rangs, the density, the two results, the turn label and
 				// the range group, in that order, so these arguments follow the same order. The
 				// getters beyond A11 are not called on this screen.
 				Etat etat = new Etat
 		    	(Activite_sauvee,
 				Distance.getText().toString(),
 				Developpe.getText().toString(),
 				a4,PoidsMesure.getText().toString(),
 				Inter_rangs.getText().toString(),
 				DensiteSouhaite.getText().toString(),
 				valeurCalcule.getText().toString(),
 				valeurCalcule2.getText().toString(),
 				a10,
 				a11,
 				"","","","","","","","","","","","");
 				saveObject(etat,nomSauvegarde);
 				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
 			}
 			// The keyboard is hidden through the input's window token before the dialog closes, on
 			// both the duplicate path and the success path.
 			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
 			imm.hideSoftInputFromWindow(input.getWindowToken(),
 				      InputMethodManager.RESULT_UNCHANGED_SHOWN);
 			dialog.cancel();
 		   	}
 		   	
 		   	else {
 		    	// Si le champ de saisie est vide
 		    	// On ferme la boite de dialogue
 		    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
 				imm.hideSoftInputFromWindow(input.getWindowToken(),
 					      InputMethodManager.RESULT_UNCHANGED_SHOWN);
 				
 		    	dialog.cancel();
 		    	// The error dialog opens after the name dialog is cancelled, and its OK button
 		    	// calls alerter again.
 		    	showProblem2Dialog();
 		    	}
 		   	}
 			});  
	 	
	     // Cancel only hides the keyboard and closes the dialog; nothing is saved.
	     alert.setNegativeButton(getString(R.string.Annuler),
	 		    new DialogInterface.OnClickListener() {
	 		        public void onClick(DialogInterface dialog, int whichButton) {
	 	
	 		        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	 					imm.hideSoftInputFromWindow(input.getWindowToken(),
	 						      InputMethodManager.RESULT_UNCHANGED_SHOWN);
	 		        			
	 		            dialog.cancel();
	 		            
	 		        }
	 		    });
    	
     	AlertDialog alertDialog = alert.create();
		alertDialog.show(); 
    
	}
    
    // Sauvegarde  
	public void saveObject(Etat object, String name) { 
			// Writes one serialized Etat to a file named exactly as the save, in the private
			// ToutMesFichiers directory that loadSerializedObject reads. An existing file of that
			// name is overwritten. Both streams close through try-with-resources before the toast
			// appears.
			try { 
				File appDir = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);
				File mypath = new File(appDir.getAbsolutePath() + File.separator + name); 
				mypath.createNewFile();
				try (FileOutputStream fos = new FileOutputStream(mypath);
						ObjectOutputStream oos= new ObjectOutputStream(fos)) { 
					oos.writeObject(object); 
					oos.flush(); 
				}
				Toast toastSauvegarde = Toast.makeText(context,getString(R.string.sauvegarde), Toast.LENGTH_LONG);
				toastSauvegarde.show();
			} catch (Exception e) { 
				e.printStackTrace(); 
				// The save failed: the name goes back out of the list of saves.
				listItems.remove(name);
			}
		}
		
		/**
		 * Shown for a duplicate name; OK dismisses it and opens the name dialog again.
		 */
		private void showProblem1Dialog(){  
	     	
	 		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activite_micro_helicide_variateur.this);   
	 		alertDialog.setTitle(R.string.Boite_Sauvegarde);  
	     	alertDialog.setMessage(R.string.Erreur1);
	 		alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.setNegativeButton("OK",  
			 		    new DialogInterface.OnClickListener() {  
					        public void onClick(DialogInterface dialog, int whichButton) {  
					          
					            dialog.dismiss();          
					         
					            //go back to alertDialog
					 			alerter();
					        }  
			 		});  
	     	
	 		alertDialog.create().show();  
	     
	}
		// Boite D'Erreur 2  
		private void showProblem2Dialog(){  
	     	
	 		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activite_micro_helicide_variateur.this);   
	 		alertDialog.setTitle(R.string.Boite_Sauvegarde);  
	     	alertDialog.setMessage(R.string.Erreur2);
	 		alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.setNegativeButton("OK",  
			 		    new DialogInterface.OnClickListener() {  
					        public void onClick(DialogInterface dialog, int whichButton) {  
					          
					            dialog.dismiss();          
					         
					            //go back to alertDialog
					          	alerter();  
					        }  
			 		});  
	     	
	 		alertDialog.create().show();  
	     
	}
		
		//chargement de la sauvegarde
		   
		   public Object loadSerializedObject(String name) { 
		       try { 
		       File appDir = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);
		       File file = new File(appDir.getAbsolutePath() + File.separator + name); 
		       try (FileInputStream fis = new FileInputStream(file);
		            ObjectInputStream ois = new ObjectInputStream(fis)) { 
		           Object object = ois.readObject(); 
		           return object; 
		       }
		    } catch (Exception e) { 
		        e.printStackTrace(); 
		        return null; 
		    } 
		 }  
		   public void onBackPressed() { 
			   super.onBackPressed(); 
			   
			   // Called right after super so that the closing animation uses these two resources.
			   overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
		   }
		   
		   /**
		    * Stores listItems under the key onCreate reads, on every pause, so a name added by
		    * alerter outlives the activity. commit writes synchronously.
		    */
		   public void onPause(){
		    	super.onPause();

		    	SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		    	SharedPreferences.Editor editor = myPrefs.edit();
		    	try {
		    	    editor.putString("ListOfStrings",
		    	            ObjectSerializer.serialize(listItems));
		    	} catch (IOException e) {
		    	    e.printStackTrace();
		    	}
		    	editor.commit();
		    	
		    	
		    }
		   
			private OnClickListener homeListener = new OnClickListener(){
		  		/**
		  		 * Action sur clic bouton
		  		 */
		  		public void onClick(View v) {
		  			// Invocation methode commune aux classes
		  			Utilitaires.GoHome(Activite_micro_helicide_variateur.this);
		  		};
			};
		   
	/**
	 * Stores the two result texts and each dialog flag under a key named after it;
	 * onRestoreInstanceState reads every one of these keys.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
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
	/**
	 * Results are reapplied after the super call, so text-change listeners that run while the
	 * views restore their own state cannot hide them afterwards.
	 */
	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	
		super.onRestoreInstanceState(savedInstanceState);

		// A stored result counts only when it is longer than one character, so the empty text of a
		// hidden result keeps its block hidden.
		if (savedInstanceState.getString("VALEUR_CALCULE_VALUE").length()>1){
			valeurCalcule.setVisibility(View.VISIBLE);
			valeurCalcule.setText(savedInstanceState.getString("VALEUR_CALCULE_VALUE"));
			
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
			resultatValeurNoir.setVisibility(View.VISIBLE);
		}
		
		if (savedInstanceState.getString("VALEUR_CALCULE2_VALUE").length()>1){
			valeurCalcule2.setVisibility(View.VISIBLE);
			valeurCalcule2.setText(savedInstanceState.getString("VALEUR_CALCULE2_VALUE"));
			
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
			resultatValeurRouge.setVisibility(View.VISIBLE);
		}
		
		// Each flag still at "oui" reopens its dialog by clicking the same button. The listener
		// sets the flag to "oui" again, so a later recreation reopens the dialog too.
		if (savedInstanceState.getString("fenetreReglageOuverte").equals("oui")){
			aide_config.performClick();
		}
		
		if (savedInstanceState.getString("fenetreAlerteResultatsOuverte").equals("oui")){
			Alerte_Resultats.performClick();
		}
		
		if (savedInstanceState.getString("aideConfig_GammeEntrainementOuverte").equals("oui")){
			aideConfig_GammeEntrainement.performClick();
		}
		
		if (savedInstanceState.getString("aideConfig_importProduitOuverte").equals("oui")){
			aideConfig_importProduit.performClick();
		}
		
		
		if (savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte").equals("oui")){
			// performClick returns true when a click listener ran; the value is only printed.
			boolean b_fenetreDeveloppeTheoriqueOuverte=Developpe_theorique.performClick();
			System.out.println("Clique sur le boutton D\u00e9velopp\u00e9 th\u00e9orique : " + b_fenetreDeveloppeTheoriqueOuverte);
		}
		
		if (savedInstanceState.getString("fenetrepignon_12_25_noirOuverte").equals("oui")){
			boolean b_fenetrepignon_12_25_noirOuverte=ic_pignon_12_25_noir.performClick();
			System.out.println("Clique sur le boutton D\u00e9velopp\u00e9 th\u00e9orique : " + b_fenetrepignon_12_25_noirOuverte);
		}
		
		if (savedInstanceState.getString("fenetrepignon_12_25_rougeOuverte").equals("oui")){
			boolean b_fenetrepignon_12_25_rougeOuverte=ic_pignon_12_25_rouge.performClick();
			System.out.println("Clique sur le boutton D\u00e9velopp\u00e9 th\u00e9orique : " + b_fenetrepignon_12_25_rougeOuverte);
		}

	}
	
	private OnClickListener webListener  = new OnClickListener(){
		/***
		 * Action sur clic bouton
		 */
		public void onClick(View v) {
			// Invocation methode commune aux classes
			Utilitaires.lancementPageMelrovel(Activite_micro_helicide_variateur.this);
		};
	};
	
	private OnClickListener tdListener  = new OnClickListener(){
		/***
		 * Action sur clic bouton
		 */
		public void onClick(View v) {
			// Opens Affichage_3D_ldpi with nom_boite set to "microsem_entrainement_variateur";
			// onCreate makes this button visible.
			Intent intent = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
			intent.putExtra("nom_boite", "microsem_entrainement_variateur");
			
			startActivity(intent);
			
		};
	};
	
	
	/**
	 * Lists the names from produits.getHelicideNameList. The clicked position indexes
	 * produits.getHelicide(), so both lists must keep the same order and length. A pick writes a
	 * derived weight into PoidsMesure and closes the dialog. The flag is "oui" from show until
	 * Cancel or a pick.
	 */
	protected OnClickListener aideConfig_importProduitListener = new OnClickListener(){ 
	   	/*
	   	 * Prise en compte du clic 
	   	 */
		public void onClick(View v) {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		FrameLayout frameView  = new FrameLayout(context);
		// The FrameLayout is set as the dialog view before create, and the layout is inflated into
		// it, so the list lives inside the dialog.
		builder.setView(frameView);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.micro_variateur_ImporterProduit);
		builder.setPositiveButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				aideConfig_importProduitOuverte = "non";
				dialog.dismiss();
			}
		});
		final AlertDialog alertDialog = builder.create();
		LayoutInflater inflater  =  alertDialog.getLayoutInflater();
	    View mViewDlg = inflater.inflate(R.layout.aide_config_import_produit, frameView);
	    
	    ListView listViewImportProduit =(ListView)mViewDlg.findViewById(R.id.listViewImportProduit); 
	    
	    
	    List<String> Produitslist = produits.getHelicideNameList();
	    
	    ItemAdapterArrow_importProduit adapter = new ItemAdapterArrow_importProduit(context,R.layout.rowarray_import_produit,Produitslist);
	    listViewImportProduit.setAdapter(adapter); 
	    
	    aideConfig_importProduitOuverte = "oui";
	    alertDialog.show();
	    
	    listViewImportProduit.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> top_, View v, int position,long l) {
				float qtePeseeVariateur = produits.getHelicide().get(position).getQtePeseeVariateur();
				// The 12-dent quantity is 12/25 of the base; 5.0 gives 2.4.
				float qtePeseeVariateurGammeRouge = 12 * qtePeseeVariateur / 25;
				
				// Poids par tour
				String distanceMesure = Distance.getText().toString();
				String developpeRoue = Developpe.getText().toString();
				// Only the first two characters of the turn label are parsed here; "50" comes from
				// a label starting "50 ".
				String nombredetours = radioButtonTourRoue.getText().toString().substring(0, 2);
				
				float qtePeseeVariateurDTours=0;
				float qtePeseeVariateurDToursGammeRouge=0;
				//Calcul du developpe roue
				float calculDevRoue=0;	 
				if (distanceMesure.length() !=0)
				{
					// A distance becomes a developpe by ×100/20, so 10 gives 50; Distance wins
					// when both fields have text.
					calculDevRoue = (100 * Float.valueOf(distanceMesure))/20;
			 	}
				else if (developpeRoue.length() !=0)
				{
					calculDevRoue = Float.valueOf(developpeRoue);
				}
				else
				{
					// Neither typed: the pick is ignored, as the calculation needs one too.
					return;
				}
				
				if (group.getCheckedRadioButtonId() == R.id.radioButtonDistance) {
					// The distance option uses the base quantities unchanged.
					qtePeseeVariateurDTours=qtePeseeVariateur;
					qtePeseeVariateurDToursGammeRouge=qtePeseeVariateurGammeRouge;
				}
				else if(group.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {
					
					// For wheel turns the factor is turns × developpe × 0.01 / 100: 50 turns and
					// 203 give 1.015. The _280 and _241 keys force a factor of 1.
					float poidsvariat=Float.valueOf(nombredetours) * calculDevRoue * 0.01f / 100;
					
					if(Activite_sauvee.equals("Activite_micro_helicide_variateur_280") || Activite_sauvee.equals("Activite_micro_helicide_variateur_241"))
					{
						poidsvariat=1;
					}
					qtePeseeVariateurDTours=(qtePeseeVariateur * poidsvariat);
					qtePeseeVariateurDToursGammeRouge=(qtePeseeVariateurGammeRouge * poidsvariat);
				}
				else {
					// The six-pans option scales by developpe/280; 203 gives about 0.725.
					float poidsvariat=calculDevRoue/280;
					qtePeseeVariateurDTours=(qtePeseeVariateur * poidsvariat);
					qtePeseeVariateurDToursGammeRouge=(qtePeseeVariateurGammeRouge * poidsvariat);
				}
				// Both values are rounded to one decimal: 2.436 × 10 is 24.36, Math.round gives
				// 24, and divided by 10 that is 2.4.
				float qtePeseeVariateurDToursArrondi =  Math.round(qtePeseeVariateurDTours *10)/(float)10;
				float qtePeseeVariateurDToursGammeRougeArrondi =  Math.round(qtePeseeVariateurDToursGammeRouge *10)/(float)10;
				
				float valPoids=qtePeseeVariateurDToursArrondi;
				// The 25-dent value is the default; the 12-dent option takes the scaled value.
				if(GammeEntrainement.getCheckedRadioButtonId() == R.id.radioButton12dents) {
					valPoids=qtePeseeVariateurDToursGammeRougeArrondi;
				}
				
				EditText PoidsMesure = (EditText)findViewById(R.id.PoidsMesure);
                // Setting the weight runs Textwatcher, which hides any result computed from the
                // old weight.
                PoidsMesure.setText(String.valueOf(valPoids));
				
				aideConfig_importProduitOuverte = "non";
				alertDialog.dismiss();
			}
       });	
		
	}
	};
	
	/**
	 * Shows the aide_config_ferti_variateur_gamme layout in a dialog and tracks it with
	 * aideConfig_GammeEntrainementOuverte until Ok.
	 */
	protected OnClickListener aideConfig_GammeEntrainementListener = new OnClickListener(){ 
	   	/*
	   	 * Prise en compte du clic 
	   	 */
		public void onClick(View v) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		FrameLayout frameView  = new FrameLayout(context);
		builder.setView(frameView);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.ferti_variateur_aide_config_gamme_Title);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				aideConfig_GammeEntrainementOuverte = "non";
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();
		LayoutInflater inflater  =  alertDialog.getLayoutInflater();
	    inflater.inflate(R.layout.aide_config_ferti_variateur_gamme, frameView);
	    
	    aideConfig_GammeEntrainementOuverte = "oui";
	    alertDialog.show();
	    
	    
		
	}
	};
	
	/**
	 * The message and the value offered depend on which of 180, 203, 235, 241 or 280 appears in
	 * Activite_sauvee after its first character. indexOf > 0 is enough because every key set in
	 * onCreate starts with "Activite". A key with none of these numbers gives a dialog without a
	 * message.
	 */
	protected OnClickListener Developpe_theorique_Listener = new OnClickListener(){ 
	   
	 public void onClick(View v) {
		 AlertDialog.Builder alertDevTheo = new AlertDialog.Builder(context);
     	 alertDevTheo.setTitle(R.string.developpe_theorique); 
     	 alertDevTheo.setIcon(R.drawable.ic_launcher);
     	 
     	 if (Activite_sauvee.indexOf("180") > 0){
     		 alertDevTheo.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 180 cm ("+getString(R.string.Liste_Roue_23_10v5) +").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
     		 
		 }
     	 
     	 else if (Activite_sauvee.indexOf("203") > 0){
     		 alertDevTheo.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12) +").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
     	 }
     	 
     	 else if (Activite_sauvee.indexOf("235") > 0){
     		 alertDevTheo.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 235 cm ("+getString(R.string.Liste_Roue_6v50_16) +").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
     	 }
     	 
     	 else if (Activite_sauvee.indexOf("241") > 0){
     		 alertDevTheo.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 241 cm ("+getString(R.string.Liste_Roue_235_75) +").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
     	 }
     	 
     	 else if (Activite_sauvee.indexOf("280") > 0){
     		 alertDevTheo.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 280 cm ("+getString(R.string.Liste_Roue_7v5_20) +").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
     	 }
     	 
     	 alertDevTheo.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener(){  
     		   public void onClick(DialogInterface dialog, int which) {  
     		     
     				EditText Developpe = (EditText)findViewById(R.id.Developpe);
     				// "203" is written first and replaced when the key matches, so a key with none
     				// of the numbers still leaves "203". Each setText runs DeveloppeTextWatcher,
     				// which empties Distance, and Textwatcher, which hides the results.
     				Developpe.setText("203");
     				if (Activite_sauvee.indexOf("180") > 0){
     					Developpe.setText("180");
     				}	 
     				else if (Activite_sauvee.indexOf("203") > 0){
     					Developpe.setText("203");
     				} 
     				else if (Activite_sauvee.indexOf("235") > 0){
     					Developpe.setText("235");
     				} 
     				else if (Activite_sauvee.indexOf("241") > 0){
     					Developpe.setText("241");
     				} 
     				else if (Activite_sauvee.indexOf("280") > 0){
     					Developpe.setText("280");
     				}
     				
     				fenetreDeveloppeTheoriqueOuverte = "non";
     				dialog.dismiss();
     		   }  
     		}); 
     	
     	 // The second button empties Developpe, so the user types the value.
     	 alertDevTheo.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener(){  
     		   public void onClick(DialogInterface dialog, int which) {  
     			   EditText Developpe = (EditText)findViewById(R.id.Developpe);
     			   Developpe.setText("");
     			   
     			   fenetreDeveloppeTheoriqueOuverte = "non";
     			   dialog.dismiss();
     		   }  
     		}); 
     	 
         alertDevTheo.show(); 
         fenetreDeveloppeTheoriqueOuverte="oui";
		 
	  }; 
	  
	};
	
	
		 //Ecoutes listes TextWatcher
		private TextWatcher Textwatcher = new TextWatcher() {      
		      public void afterTextChanged(Editable s) {}
		      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		      public void onTextChanged(CharSequence s, int start, int before, int count) {

		    	  valeurCalcule.setVisibility(View.GONE);
				  valeurCalcule2.setVisibility(View.GONE);
				  sauvegarde.setVisibility(View.GONE);
		    	  
		    	valeurCalcule2.setText("");
		    	 	
			 	valeurCalcule.setText("");
			 		 	
			 	sauvegarde.setVisibility(View.GONE);
			 	
				ic_pignon_12_25_noir.setVisibility(View.GONE);
				resultatValeurNoir.setVisibility(View.GONE);
				
				ic_pignon_12_25_rouge.setVisibility(View.GONE);
				resultatValeurRouge.setVisibility(View.GONE);
		  }  
		};
		
		//Ecoutes listes TextWatcher
		private TextWatcher DistanceTextWatcher = new TextWatcher() {
		     public void afterTextChanged(Editable s) {}
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		     public void onTextChanged(CharSequence s, int start, int before, int count) {

		    
				
					String distance = Distance.getText().toString();
					// A lone "." typed first counts as empty text: Float.valueOf throws on it.
					if(distance.length()  != 0 && !distance.equals(".")) {
							
						int resultat = Math.round(Float.valueOf(distance)*100/20);
	
			    	 	Developpe.setText("");
			    	 	Developpe.setHint(""+String.valueOf(resultat));
			    	 	
					}
					else{
						Developpe.setHint(getString(R.string.hint_Developpe));
			    	   }
		  		}  
		};
		
		@SuppressWarnings("null")
		private TextWatcher DeveloppeTextWatcher = new TextWatcher() {
		     public void afterTextChanged(Editable s) {}
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		     public void onTextChanged(CharSequence s, int start, int before, int count) {

		    	 
					String developpement = Developpe.getText().toString();
					if(developpement.length() !=0 && !developpement.equals(".")) {
							
						float resultat = Float.valueOf(developpement)*20/100;
						
						Distance.setText("");
			    	 	Distance.setHint(""+String.valueOf(resultat));
					}
					else {
						Distance.setHint(getString(R.string.hint_distance));
					}
		  		}  
		};
		
		/**
		 * Hides the keyboard, ignores the click when an input is exactly "0", and needs Distance
		 * or Developpe plus weight, Inter_rangs and density. It derives the measured density for
		 * the chosen option, halves it, and compares the wished density with it through
		 * rapportIdeal for the checked range. Depending on that ratio it shows one or two
		 * settings, shows an error dialog and hides everything, or switches to the other range and
		 * rescales the weight.
		 */
		protected OnClickListener CalculListener = new OnClickListener(){ 
		   	/*
		   	 * Prise en compte du clic 
		   	 */
			public void onClick(View v) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			
			// getCurrentFocus has to return a view here; onCreate gives Distance the focus.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			
			//Casting des saisies
			String Distancemesure = Distance.getText().toString();
			String developpe = Developpe.getText().toString();
			String Poidsmesure = PoidsMesure.getText().toString();
			String Interrangs = Inter_rangs.getText().toString();
			String Densitesouhaite = DensiteSouhaite.getText().toString();
			
			// Two characters of the turn label, such as "50" or "56".
			String nombredetours = radioButtonTourRoue.getText().toString().substring(0, 2);
			
			System.out.println("NombreDeToursRoue :" + nombredetours);
			// Only the exact text "0" is rejected, so "0.0" passes. When any of these is "0", the
			// click changes nothing on screen.
			if ( !(Distancemesure.equals("0") & (developpe.length() == 0)) //1er
					 && !((Distancemesure.length() ==0) & developpe.equals("0"))//2eme
					 && !Poidsmesure.equals("0")
					 && !Densitesouhaite.equals("0")
					 && !Interrangs.equals("0"))
					 
				 {
				// Distance or Developpe must hold text, and weight, Inter_rangs and density must
				// be non-empty; otherwise the last branch hides the results.
				if ( !((Distancemesure.length() ==0)& developpe.length() ==0)//1er
						 && !Poidsmesure.equals("")
						 && !Interrangs.equals("")
						 && !Densitesouhaite.equals(""))
					 {
					 	
					 	float calculDevRoue=0;
					 	// Distance wins when both fields hold text; ×100/20 turns 10 into 50.
					 	if (Distancemesure.length() !=0)
							{
					 		calculDevRoue = Float.valueOf(Distancemesure) * 100 / 20;
							System.out.println("D\u00e9velopp\u00e9 de la roue :" + calculDevRoue);
					 		} 
							else
						 	{
								calculDevRoue = Float.valueOf(developpe);
								System.out.println("D\u00e9velopp\u00e9 de la roue :" + calculDevRoue);
						 	}
					 
							float densiteMesure;
							if(group.getCheckedRadioButtonId() == R.id.radioButtonTourRoue)
							
							{
								
								// Wheel-turn option: weight/1000 divided by turns × developpe ×
								// 0.01 × Inter_rangs / 100, times 10000. With weight 500, 50
								// turns, developpe 203 and Inter_rangs 75: 50×203×0.01 = 101.5,
								// ×75/100 = 76.125, and 0.5/76.125×10000 ≈ 65.68.
								densiteMesure = ((Float.valueOf(Poidsmesure)/1000)/((Float.valueOf(nombredetours) * calculDevRoue * 0.01f) * Float.valueOf(Interrangs) /100))*100*100;
								
								if(Activite_sauvee.equals("Activite_micro_helicide_variateur_280") || Activite_sauvee.equals("Activite_micro_helicide_variateur_241"))
								{
									// For the _280 and _241 keys the developpe is replaced by 1000
									// and no longer matters: 50 turns give 500 in place of turns ×
									// developpe × 0.01.
									densiteMesure =  ((Float.valueOf(Poidsmesure)/1000)/((Float.valueOf(nombredetours) * 1000 * 0.01f) * Float.valueOf(Interrangs)/100))*100*100;
								}
								System.out.println("Densit\u00e9 mesur\u00e9e (50 tr roue) :" + densiteMesure);
							}
							else if(group.getCheckedRadioButtonId() == R.id.radioButtonDistance)
							
							{
								
								// Distance option: the turn and developpe terms drop out and the
								// formula reduces to weight × 10 / Inter_rangs, so 500 and 75 give
								// about 66.67. The six-pans branch below uses the same formula.
								densiteMesure = ((Float.valueOf(Poidsmesure)/1000)/((Float.valueOf(Interrangs)*100)/100))*100*100;
								
								System.out.println("Densit\u00e9 mesur\u00e9e (100m):" + densiteMesure);
							}
							
				 			
							else
							{
								densiteMesure = ((Float.valueOf(Poidsmesure)/1000)/((Float.valueOf(Interrangs)*100)/100))*100*100;
							}

							
							// Halved, 65.68 becomes 32.84. rapportIdeal is wished / measured × 10,
							// so a wished 10 gives 10/32.84×10 ≈ 3.05.
							densiteMesure = densiteMesure / 2;
							float DsValue = Float.valueOf(Densitesouhaite);
							double rapportIdeal = (DsValue / densiteMesure)*10;
							// densiteMesure1 floors to one decimal (32.84 gives 32.8), and
							// densiteMesureFois10 is that ×10 (328). Rounding it and dividing by
							// 10 gives the text "32.8" used in the high-density dialog.
							float densiteMesure1 = (float) Math.floor(densiteMesure * 10) / 10;
							float densiteMesureFois10 = densiteMesure1 * 10;
							float densiteMesureVariateur25dents = Math.round(densiteMesureFois10) / (float)10;
							
							String DensiteMesureRoundFloor = String.valueOf(densiteMesureVariateur25dents);
							System.out.println("DsValue :" + DsValue);
							System.out.println("densiteMesure :" + densiteMesure1);
							
							// A wished density above the floored measured one with a ratio above 1
							// is refused. A ratio below 1 tries the 12-dent range. Otherwise the
							// 25-dent setting is shown, with the 12-dent one beside it when that
							// is below 10.
							if(GammeEntrainement.getCheckedRadioButtonId() == R.id.radioButton25dents) {
								
								System.out.println("rapportIdeal gamme 25 dents :" + rapportIdeal);
								// Error path: a dialog with the measured density, then all
								// results, icons and the save icon are hidden and the method
								// returns.
								if(densiteMesure1 < DsValue && rapportIdeal>1) {
									
									showDialogDensiteSouhaiteTropGrandeGamme25(DensiteMesureRoundFloor);
									valeurCalcule.setText("");
									valeurCalcule.setVisibility(View.GONE);
									valeurCalcule2.setText("");
									valeurCalcule2.setVisibility(View.GONE);
									
									Alerte_Resultats.setVisibility(View.GONE);
									sauvegarde.setVisibility(View.GONE);
									
									ic_pignon_12_25_noir.setVisibility(View.GONE);
									ic_pignon_12_25_rouge.setVisibility(View.GONE);
									
									resultatValeurNoir.setVisibility(View.GONE);
									resultatValeurRouge.setVisibility(View.GONE);
									return;
								}
								
								else if(rapportIdeal <1) {
									
									// Switching to 12 dents multiplies the ratio by 25/12, so 0.6
									// gives 1.25; a value of 1 or less is still too low.
									double rapportIdeal12dents = (rapportIdeal * 25) / 12;
									System.out.println("rapportIdeal gamme 12 dents :" + rapportIdeal12dents);
									
									if(rapportIdeal12dents<=1) {
										// densiteMesureFois10 is the measured density times ten; the product
										// with 12/25 is rounded and divided by 100, for example
										// densiteMesureFois10 250 gives 120, then 1.2.
										float DensiteSouhRoundFloor = densiteMesureFois10 * 12 / 25;
										String DensiteSouhRoundFloor1 = String.valueOf(Math.round(DensiteSouhRoundFloor) / (float)100);
										
										showDialogDensiteSouhaiteTropFaibleGamme12(DensiteSouhRoundFloor1);
										valeurCalcule.setText("");
										valeurCalcule.setVisibility(View.GONE);
										valeurCalcule2.setText("");
										valeurCalcule2.setVisibility(View.GONE);
										
										Alerte_Resultats.setVisibility(View.GONE);
										sauvegarde.setVisibility(View.GONE);
										
										ic_pignon_12_25_noir.setVisibility(View.GONE);
										ic_pignon_12_25_rouge.setVisibility(View.GONE);
										
										resultatValeurNoir.setVisibility(View.GONE);
										resultatValeurRouge.setVisibility(View.GONE);
										return;
									}
									
									else if (rapportIdeal12dents>1) {
										// The range is checked first: this runs
										// caseACocherListener, which empties the weight and hides
										// the results, and only then are the rescaled weight and
										// the result written. The weight comes from the text read
										// before the switch, ×12/25 to one decimal, so 500 gives
										// 240.0.
										GammeEntrainement.check(R.id.radioButton12dents);
										PoidsMesure.setText(String.valueOf(Math.round((Float.valueOf(Poidsmesure)*12/25) * 10) / (float)10));
										String rapportIdeal12dentsRound = String.valueOf(Math.round((rapportIdeal12dents *10)) / (double)10);
										
										// The dialog shows the weight as typed and the rescaled
										// weight.
										showDialogDensiteSouhaiteTropfaibleGamme25(Poidsmesure, PoidsMesure.getText().toString());
										
										// ferti_variateur_valeur_calcule takes the ratio rounded
										// to one decimal and the dent count, here 12; a ratio of
										// 1.26 shows as 1.3.
										String valeurCalculePopUp12dents = getResources().getString(R.string.ferti_variateur_valeur_calcule, rapportIdeal12dentsRound, 12);
										valeurCalcule.setText(valeurCalculePopUp12dents);
										valeurCalcule.setVisibility(View.VISIBLE);
										valeurCalcule2.setText("");
										valeurCalcule2.setVisibility(View.GONE);
										
										Alerte_Resultats.setVisibility(View.VISIBLE);
										sauvegarde.setVisibility(View.VISIBLE);
										
										ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
										ic_pignon_12_25_rouge.setVisibility(View.GONE);
										
										resultatValeurNoir.setVisibility(View.VISIBLE);
										resultatValeurRouge.setVisibility(View.GONE);
										return;
									}
								}
								
								else {
									
									// Normal 25-dent result: the ratio to one decimal, so 3.05
									// gives Math.round(30.45) = 30 and the text 3.0.
									String floatRapport = String.valueOf(Math.round(rapportIdeal *10) / (double)10);
									
									String valeurCalculePopUp12dents = getResources().getString(R.string.ferti_variateur_valeur_calcule, floatRapport, 25);
									valeurCalcule.setText(valeurCalculePopUp12dents);
									valeurCalcule.setVisibility(View.VISIBLE);
									
									Alerte_Resultats.setVisibility(View.VISIBLE);
									sauvegarde.setVisibility(View.VISIBLE);
									
									ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
									ic_pignon_12_25_rouge.setVisibility(View.GONE);
									
									resultatValeurNoir.setVisibility(View.VISIBLE);
									resultatValeurRouge.setVisibility(View.GONE);
									
									valeurCalcule2.setText("");
									
									// The 12-dent equivalent is the ratio × 25/12 and is offered
									// as a second setting only below 10: 3.05 gives about 6.34,
									// shown as 6.3, while 4.8 gives 10 and is left out.
									double rapportIdeal12dents = (rapportIdeal * 25) / 12;
									if(rapportIdeal12dents<10) {
										String rapportIdeal12dentsRound = String.valueOf(Math.round(rapportIdeal12dents *10) / (double)10);
										String valeurCalculePopUp12dents1 = getResources().getString(R.string.ferti_variateur_valeur_calcule, rapportIdeal12dentsRound, 12);
										valeurCalcule2.setText(valeurCalculePopUp12dents1);
										valeurCalcule2.setVisibility(View.VISIBLE);
										
										ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
										resultatValeurRouge.setVisibility(View.VISIBLE);
									}
								}
								
							}
							
							else {
								
								// Mirror of the 25-dent branch: a wished density above the
								// measured one first tries the 25-dent range, a ratio below 1 is
								// refused, and otherwise the 12-dent setting is shown with the
								// 25-dent one beside it when that is above 1.
								System.out.println("rapportIdeal gamme 12 dents :" + rapportIdeal);
								if(densiteMesure1<DsValue && rapportIdeal>1) {
									
									// Moving to 25 dents multiplies the ratio by 12/25, so 12.5
									// gives 6.0; the switch is made only below 10.
									double rapportIdeal25dents = (rapportIdeal * 12) / 25;
									
									if(rapportIdeal25dents<10) {
										// As in the other branch, the range is checked before the
										// weight is rewritten, because the check empties
										// PoidsMesure. The weight is scaled ×25/12, so 240 gives
										// 500.0.
										GammeEntrainement.check(R.id.radioButton25dents);
										PoidsMesure.setText(String.valueOf(Math.round((Float.valueOf(Poidsmesure)*25/12) * 10) / (float)10));
										String rapportIdeal25dentsRound = String.valueOf(Math.round(rapportIdeal25dents *10) / (double)10);
										
										showDialogDensiteSouhaiteTropGrandeGamme12(Poidsmesure, PoidsMesure.getText().toString());
										
										String valeurCalculePopUp25dents = getResources().getString(R.string.ferti_variateur_valeur_calcule, rapportIdeal25dentsRound, 25);
										valeurCalcule.setText(valeurCalculePopUp25dents);
										valeurCalcule.setVisibility(View.VISIBLE);
										valeurCalcule2.setText("");
										valeurCalcule2.setVisibility(View.GONE);
										
										Alerte_Resultats.setVisibility(View.VISIBLE);
										sauvegarde.setVisibility(View.VISIBLE);
										
										ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
										ic_pignon_12_25_rouge.setVisibility(View.GONE);
										
										resultatValeurNoir.setVisibility(View.VISIBLE);
										resultatValeurRouge.setVisibility(View.GONE);
										return;
									}
									
									else {
										// The measured density scaled by 25/12, rounded to one
										// decimal; a value of 12.0 gives 25.0.
										String DensiteMesureRoundFloor1 = String.valueOf(Math.round(densiteMesure1 *25 / 12 *10) / (float)10);
										
										showDialogDensiteSouhaiteTropGrandeGamme25(DensiteMesureRoundFloor1);
										valeurCalcule.setText("");
										valeurCalcule.setVisibility(View.GONE);
										valeurCalcule2.setText("");
										valeurCalcule2.setVisibility(View.GONE);
										
										Alerte_Resultats.setVisibility(View.GONE);
										sauvegarde.setVisibility(View.GONE);
										
										ic_pignon_12_25_noir.setVisibility(View.GONE);
										ic_pignon_12_25_rouge.setVisibility(View.GONE);
										
										resultatValeurNoir.setVisibility(View.GONE);
										resultatValeurRouge.setVisibility(View.GONE);
										return;
									}
								}
								
								else if (rapportIdeal < 1) {
									
									// densiteMesureFois10 is the measured density times ten, so
									// densiteMesureFois10/10 rounded and divided by ten shows one tenth of the
									// measured density.
									String DensiteMesureRoundFloor12dents = String.valueOf(Math.round(densiteMesureFois10 / 10) / (float)10);
									
									showDialogDensiteSouhaiteTropFaibleGamme12(DensiteMesureRoundFloor12dents);
									valeurCalcule.setText("");
									valeurCalcule.setVisibility(View.GONE);
									valeurCalcule2.setText("");
									valeurCalcule2.setVisibility(View.GONE);
									
									Alerte_Resultats.setVisibility(View.GONE);
									sauvegarde.setVisibility(View.GONE);
									
									ic_pignon_12_25_noir.setVisibility(View.GONE);
									ic_pignon_12_25_rouge.setVisibility(View.GONE);
									
									resultatValeurNoir.setVisibility(View.GONE);
									resultatValeurRouge.setVisibility(View.GONE);
									return;
								}
								else {
									
									// Normal 12-dent result: the ratio to one decimal, shown with
									// the count 12.
									String floatRapport = String.valueOf(Math.round(rapportIdeal *10) / (double)10);
									
									String valeurCalculePopUp12dents = getResources().getString(R.string.ferti_variateur_valeur_calcule, floatRapport, 12);
									valeurCalcule.setText(valeurCalculePopUp12dents);
									valeurCalcule.setVisibility(View.VISIBLE);
									
									Alerte_Resultats.setVisibility(View.VISIBLE);
									sauvegarde.setVisibility(View.VISIBLE);
									
									ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
									ic_pignon_12_25_rouge.setVisibility(View.GONE);
									
									resultatValeurNoir.setVisibility(View.VISIBLE);
									resultatValeurRouge.setVisibility(View.GONE);
									
									valeurCalcule2.setText("");
									
									// The 25-dent equivalent is the ratio × 12/25 and is added
									// only above 1: 5.0 gives 2.4, while 2.0 gives 0.96 and is
									// left out.
									double rapportIdeal25dents = (rapportIdeal * 12) / 25;
									if(rapportIdeal25dents>1) {
										String rapportIdeal25dentsRound = String.valueOf(Math.round(rapportIdeal25dents *10) / (double)10);
										String valeurCalculePopUp12dents1 = getResources().getString(R.string.ferti_variateur_valeur_calcule, rapportIdeal25dentsRound, 25);
										valeurCalcule2.setText(valeurCalculePopUp12dents1);
										valeurCalcule2.setVisibility(View.VISIBLE);
										
										ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
										resultatValeurRouge.setVisibility(View.VISIBLE);
									}
								}
							}
							
					 }
					else if ( (Distancemesure.length() ==0 & developpe.length() ==0)//1er
					 || Poidsmesure.equals("")
					 || Interrangs.equals("")
					 || Densitesouhaite.equals(""))
					{
						 // Any missing input hides both results, their icons and frames,
						 // Alerte_Resultats and the save icon.
						 valeurCalcule.setVisibility(View.GONE);
						 valeurCalcule2.setVisibility(View.GONE);
						 Alerte_Resultats.setVisibility(View.GONE);
						 sauvegarde.setVisibility(View.GONE);
						 
						ic_pignon_12_25_noir.setVisibility(View.GONE);
						resultatValeurNoir.setVisibility(View.GONE);
					 	
						ic_pignon_12_25_rouge.setVisibility(View.GONE);
						resultatValeurRouge.setVisibility(View.GONE);
					}
				 
				 }
				
			}
		};
		
		//affichage de l'aide a la configuration
		protected OnClickListener aide_configListener= new OnClickListener(){ 
	  	/*
	   * Prise en compte du clic 
	   */
		public void onClick(View v) {
		
		// Help dialog built from aide_config_micro_variateur; fenetreReglageOuverte is "oui" from
		// show until Ok.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		FrameLayout frameView  = new FrameLayout(context);
		builder.setView(frameView);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.micro_variateur_aide_config_Title);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				fenetreReglageOuverte="non";
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();
		LayoutInflater inflater  = alertDialog.getLayoutInflater();
		inflater.inflate(R.layout.aide_config_micro_variateur, frameView);
		alertDialog.show(); 
		
		fenetreReglageOuverte="oui";
		
		}
		
	};
			
	protected OnClickListener Alerte_ResultatsListener = new OnClickListener(){ 
	   //Prise en compte du clic   
	 	public void onClick(View v) {
	 	
		 	// Shows four fixed lines of text; pressing its button sets
		 	// fenetreAlerteResultatsOuverte back to "non".
		 	AlertDialog.Builder builder = new AlertDialog.Builder(context)
			.setTitle( getString(R.string.ferti_alerte_calcul_title))  
			.setIcon(R.drawable.ic_launcher)
			
			.setMessage(getString(R.string.ferti_alerte_calcul_TextView1) +"\n" +getString(R.string.ferti_alerte_calcul_TextView2) 
							+ "\n" + getString(R.string.ferti_alerte_calcul_TextView3)
							+ "\n" + getString(R.string.ferti_alerte_calcul_TextView4));
			
			builder.setNegativeButton(getString(R.string.ferti_alerte_calcul_Button1),  
			 	    new DialogInterface.OnClickListener() {  
			        public void onClick(DialogInterface dialog, int whichButton) {  
	        		
			        	fenetreAlerteResultatsOuverte="non";
			            dialog.dismiss();          
			   	 
			        }  
			     });  
		 	
			builder.show(); 
	 	
			fenetreAlerteResultatsOuverte="oui";
	
		}
	};
	
	protected OnClickListener ic_pignon_12_25_noirListener = new OnClickListener(){ 
	   //Prise en compte du clic   
	 	public void onClick(View v) {
	 	
		 	AlertDialog.Builder builder = new AlertDialog.Builder(context)
			
			.setTitle( getString(R.string.Pop_up_Pignon_12_25_noir_titre))  
			.setIcon(R.drawable.ic_launcher)
			
			.setMessage(getString(R.string.Pop_up_Pignon_12_25_noir_msg1));
			
			builder.setNegativeButton(getString(R.string.ferti_alerte_calcul_Button1),  
			 	    new DialogInterface.OnClickListener() {  
			        public void onClick(DialogInterface dialog, int whichButton) {  
	        		
			        	fenetrepignon_12_25_noirOuverte="non";
			            dialog.dismiss();          
			   	 
			        }  
			     });  
		 	
			builder.show(); 
	 	
			fenetrepignon_12_25_noirOuverte = "oui";
	
		}
	};
	
	protected OnClickListener ic_pignon_12_25_rougeListener = new OnClickListener(){ 
	   //Prise en compte du clic   
	 	public void onClick(View v) {
	 	
		 	// Both icon dialogs share the same title; the red icon's dialog adds a second message
		 	// line.
		 	AlertDialog.Builder builder = new AlertDialog.Builder(context)
			
			.setTitle( getString(R.string.Pop_up_Pignon_12_25_noir_titre))  
			.setIcon(R.drawable.ic_launcher)
			
			.setMessage(getString(R.string.Pop_up_Pignon_12_25_rouge_msg1) + "\n" + getString(R.string.Pop_up_Pignon_12_25_rouge_msg2));
			
			builder.setNegativeButton(getString(R.string.ferti_alerte_calcul_Button1),  
			 	    new DialogInterface.OnClickListener() {  
			        public void onClick(DialogInterface dialog, int whichButton) {  
	        		
			        	fenetrepignon_12_25_rougeOuverte="non";
			            dialog.dismiss();          
			   	 
			        }  
			     });  
		 	
			builder.show(); 
	 	
			fenetrepignon_12_25_rougeOuverte = "oui";

	
		}
	};
	
	protected OnClickListener SauvegardeListener= new OnClickListener(){ 
	  	/*
	   * Prise en compte du clic 
	   */
		public void onClick(View v) {
				
					// The save icon is shown only beside a result and opens the name dialog.
					alerter();  
					
			}					
	};
	
	/**
	 * Every id from either group empties PoidsMesure and hides both results, their icons and the
	 * save icon, because the weight was entered for the previous option or range. Emptying the
	 * weight also runs Textwatcher. CalculListener relies on this when it switches range: it
	 * checks the new range first and writes the rescaled weight after.
	 */
	private OnCheckedChangeListener caseACocherListener= new OnCheckedChangeListener(){ 
		/**
		 * Prise en compte du clic
		 */
		public void onCheckedChanged(RadioGroup group,int checkedId) {
			
				switch(checkedId){
				
				case R.id.radioButton12dents:
					
					PoidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
					break;
					
				case R.id.radioButton25dents:
					
					PoidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
					break;
					
					
				case R.id.radioButtonDistance :
					
			    		PoidsMesure.setText("");
			    		valeurCalcule.setVisibility(View.GONE);
						valeurCalcule2.setVisibility(View.GONE);
						sauvegarde.setVisibility(View.GONE);
						
						ic_pignon_12_25_noir.setVisibility(View.GONE);
						resultatValeurNoir.setVisibility(View.GONE);
						
						ic_pignon_12_25_rouge.setVisibility(View.GONE);
						resultatValeurRouge.setVisibility(View.GONE);
			    	
					break;
					
				case R.id.radioButtonTourRoue :
					PoidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
					break;
						 
				case R.id.radioButtonTourSixPans :
					PoidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
					break;

				}

		 
		}
		
	};
	
	/**
	 * The value is passed as the format argument of the second message line; both callers pass a
	 * measured density already rounded to one decimal.
	 */
	private void showDialogDensiteSouhaiteTropGrandeGamme25(String densiteSouhRound) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   
		
		builder.setTitle(R.string.ferti_pignon_aide_config_Title);  
		builder.setMessage(getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1) + "\n" + getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2, densiteSouhRound));
	    builder.setIcon(R.drawable.ic_launcher);
      
	    builder.setNegativeButton("OK",  
    			 		    new DialogInterface.OnClickListener() {  
						        public void onClick(DialogInterface dialog, int whichButton) {  
						         
						        dialog.dismiss();         
						         
						        }  
      			 		});   
	     	
		
		builder.create().show(); 
		
	}
	
	/**
	 * Takes the weight as typed and the rescaled weight, both shown through the fourth message
	 * line, after a switch from 25 to 12 dents.
	 */
	private void showDialogDensiteSouhaiteTropfaibleGamme25(String densiteMesure, String densiteMesureRapportRouge) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   
		
		builder.setTitle(R.string.ferti_pignon_aide_config_Title);  
		String alertMsg = getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg1) + "\n" + getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2);
		alertMsg += "\n" + getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg3);
		alertMsg += "\n" + getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg4, densiteMesure, densiteMesureRapportRouge);
		builder.setMessage(alertMsg);
		builder.setIcon(R.drawable.ic_launcher);
      
	    builder.setNegativeButton("OK",  
    			 		    new DialogInterface.OnClickListener() {  
						        public void onClick(DialogInterface dialog, int whichButton) {  
						         
						        dialog.dismiss();         
						         
						        }  
      			 		});   
	     	
		
		builder.create().show(); 
		
	}
	
	/**
	 * Shows the first line of the 25-dent high-density message followed by the 12-dent low-density
	 * line, which carries the given value.
	 */
	private void showDialogDensiteSouhaiteTropFaibleGamme12(String densiteSouhaiteMesure) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   
		
		builder.setTitle(R.string.ferti_pignon_aide_config_Title);  
		builder.setMessage(getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1) + "\n" + getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2, densiteSouhaiteMesure));
		builder.setIcon(R.drawable.ic_launcher);
      
	    builder.setNegativeButton("OK",  
    			 		    new DialogInterface.OnClickListener() {  
						        public void onClick(DialogInterface dialog, int whichButton) {  
						         
						        	dialog.dismiss();         
						         
						        }  
      			 		});   
	     	
		
		builder.create().show(); 
		
	}
	
	
	/**
	 * Counterpart of showDialogDensiteSouhaiteTropfaibleGamme25 for a switch from 12 to 25 dents,
	 * with its own title and the old and new weights in the fourth line.
	 */
	private void showDialogDensiteSouhaiteTropGrandeGamme12(String densiteMesure, String densiteMesureRapportRouge) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   
		
		builder.setTitle(R.string.micro_variateur_aide_config_Title);  
		String alertMessage = getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg1) + "\n" + getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2);
		alertMessage += "\n" + getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg3);
		alertMessage += "\n" + getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg4, densiteMesure, densiteMesureRapportRouge);
		builder.setMessage(alertMessage);
		builder.setIcon(R.drawable.ic_launcher);
		
		builder.setNegativeButton("OK",  
    			 		    new DialogInterface.OnClickListener() {  
						        public void onClick(DialogInterface dialog, int whichButton) {  
						         
						        	dialog.dismiss();         
						         
						        }  
      			 		});   
	     	
		
		builder.create().show(); 
		
	}
	
} //Fin Class
