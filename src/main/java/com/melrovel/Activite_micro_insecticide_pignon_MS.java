/*
 * Android screen that works out a gear set for a seed-drive setup from a measured output. The user
 * types a distance or a wheel circumference, a weight, a row spacing and a target density, and the
 * screen converts them into a measured density per hectare. That density is compared with a sorted
 * table of standard ratios, and the screen shows the standard rows just below and above the ideal
 * ratio with their tooth counts A to E and the density each one would give. A product picker can
 * fill the weight field from Produits. The inputs and results can be saved under a name as a
 * serialized Etat in a private folder, and reopening from the saved-settings list restores them.
 * The list of save names is kept in shared preferences between onCreate and onPause.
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

public class Activite_micro_insecticide_pignon_MS extends Activity{
	
	/**
	 * Kept final so the anonymous listeners below can build their dialogs on this activity.
	 */
	final Context context=this;
	EditText distanceMesuree=null;
	EditText developpeRoue=null;
	RadioGroup casesACocher=null;
	/**
	 * Its label starts with the turn count taken from the intent, and the calculation, the product
	 * picker and the save all read their turn count from the first characters of that label.
	 */
	RadioButton nombreDeToursRoue=null;
	RadioButton nombreDeToursSixPans=null;
	EditText poidsMesure=null;
	EditText interRangs=null;
	EditText densiteSouhaite=null;
	TextView valeurBasse=null;
	TextView valeurHaute=null;
	ImageView home;
	Button Calcul,td;
	// The tag of this screen's only machine (203 cm, 50 turns), whatever the turn count.
	String Activite_sauvee = "Activite_micro_insecticide_pignon_ms_203";
	ArrayList<String> listItems;
	/**
	 * Each flag holds "oui" while its dialog is open and "non" otherwise, so that
	 * onSaveInstanceState can store it and onRestoreInstanceState can reopen the same dialog after
	 * the activity is recreated.
	 */
	String fenetreReglageOuverte, fenetreAlerteResultatsOuverte, 
				fenetreDeveloppeTheoriqueOuverte, fenetrePignonStdOuverte,
				aideConfig_importProduitOuverte;	
	ImageButton aide_config,Developpe_theorique,Alerte_Resultats,aideConfig_importProduit;
	/**
	 * tableau_std_0 to tableau_std_5 are parallel tables, read together at one index: _0 holds the
	 * ratio, and _1 to _5 give the A to E tooth counts printed in the result.
	 */
	private double[] tableau_std_0;
	private int[] tableau_std_1;
	private int[] tableau_std_2;
	private String[] tableau_std_3;
	private String[] tableau_std_4;
	private int[] tableau_std_5;
	/**
	 * Optional label for each table row. When it has entries, results are printed as that label
	 * with a short tooth list. When it is empty, the A to E format is used.
	 */
	private String[] tableau_i;
	ImageView sauvegarde, ic_pignon_std;
	/**
	 * Starting bounds for the bracket search: the first and last ratios, which are the smallest
	 * and largest because tableau_std_0 is sorted ascending.
	 */
	double encadrement_bas_ini;
	double encadrement_haut_ini;
	RelativeLayout resultatValeurStd;
	ImageView web;
	Produits produits;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
	super.onCreate(savedInstanceState);
	{
		// The saved language, "fr" by default, is applied to the base resources before
		// setContentView, so the layout and its strings load in that language.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		String mylanguage = sharedPreferences.getString("FAVORITE_LANGUAGE","fr");
		Locale locale = new Locale(mylanguage); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		try {
			// Names of existing saves, used to reject a duplicate name. If deserialization throws,
			// listItems stays null.
			listItems=(ArrayList<String>) ObjectSerializer.deserialize(sharedPreferences.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} 
	}
	
	// The intent can carry DeveloppeRoue, NombreDeTours, PreviousActivity and NomSauvegarde, which
	// are all read further down.
	Intent i = getIntent();
	

	// Standard ratios in ascending order. The entry at index 25 is 1, which the calculation uses
	// as its reference ratio.
	double[] tab0 = {0.082,0.099,0.137,0.165,0.171,0.187,0.206,0.24,0.274,0.286,0.327,0.343,0.4,
						0.429,0.48,0.5,0.545,0.571,0.6,0.682,0.7,0.714,0.8,0.833,0.955,1,1.136,1.167,
						1.25,1.4,1.458,1.591,1.667,1.75,1.989,2.083,2.333,2.431,2.917};
	
	// Tooth counts for gear A, one per ratio in tab0. tab2 gives B, tab5 gives E, and the string
	// tables tab3 and tab4 give C and D as text.
	int[] tab1 = {12,12,12,12,25,12,25,12,12,25,12,25,12,25,12,25,12,25,25,25,12,25,12,25,12,25,25,12,25,
							12,25,12,25,25,25,25,12,25,25};
	
	 int[] tab2 = {30,25,30,25,30,22,25,30,15,30,22,25,30,12,25,30, 22,15,25,22,30,12,15,30,22,25,22,30,
								12,25,30,22,15,25,22,12,15,30,25};
	
	 String[] tab3 = {"12","12","12","12","12","12","12","25(ou23)","12","12", "25(ou23)", "12", "25(ou23)", "12", "25(ou23)", "25(ou23)", "25(ou23)",
								 "12", "25(ou23)", "25(ou23)", "35", "12", "25(ou23)", "25(ou23)", "35", "25(ou23)", "25(ou23)", "35", "25(ou23)", "35", "35", "35", 
								 "25(ou23)", "35", "35", "25(ou23)", "35", "35", "35"};
	
	 String[] tab4 = {"35","35","35","35","35","35","35","25(ou23)", "35", "35", "25(ou23)", "35", "25(ou23)",
								 "35", "25(ou23)", "25(ou23)", "25(ou23)", "35", "25(ou23)", "25(ou23)", "12", 
								 "35","25(ou23)", "25(ou23)", "12", "25(ou23)", "25(ou23)", "12", "25(ou23)", "12",
								 "12", "12", "25(ou23)", "12", "12", "25(ou23)", "12", "12", "12"};
	
	 int[] tab5 = {12,12,20,20,12,20,12,12,20,20,12,20,20,12,20,12,20,20,12,12,12,20,20,20,12,20,20,
								 20,12,20,12,20,20,12,12,20,20,20,20};
		
	String[] tab0perso={};		
	// The tables are copied into the fields that the calculation listener reads.
	tableau_std_0=tab0.clone();
	tableau_std_1=tab1.clone();
	tableau_std_2=tab2.clone();
	tableau_std_3=tab3.clone();
	tableau_std_4=tab4.clone();
	tableau_std_5=tab5.clone();
	tableau_i=tab0perso.clone(); 


	encadrement_bas_ini = tableau_std_0[0];
	encadrement_haut_ini = tableau_std_0[tableau_std_0.length-1];			
	
	// The content view must be set before any findViewById call below, or every lookup would
	// return null.
	setContentView(R.layout.micro_insecticide_pignons_ms);
	
	web=(ImageView) findViewById(R.id.Web);
    web.setClickable(true);
    web.setOnClickListener(webListener);
	
	home=(ImageView) findViewById(R.id.home);
	home.setClickable(true);
	home.setOnClickListener(homeListener);
	
	distanceMesuree=(EditText) findViewById(R.id.Distance);
	// Typing a distance turns it into a circumference hint in developpeRoue, and typing a
	// circumference does the reverse, so only one of the two fields keeps text.
	distanceMesuree.addTextChangedListener(distanceMesureeListener);

	developpeRoue=(EditText) findViewById(R.id.Developpe);
	developpeRoue.addTextChangedListener(developpeRoueListener);
	
	// A circumference passed in by the caller is filled in here. developpeRoueListener is already
	// attached, so this also clears the distance field and sets its hint.
	String Developpe = i.getStringExtra("DeveloppeRoue");					
	developpeRoue.setText(Developpe);	
	
	Developpe_theorique = (ImageButton) findViewById(R.id.developpe_theorique);			
	Developpe_theorique.setClickable(true);
	Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
	fenetreDeveloppeTheoriqueOuverte = "non";
	
	aide_config=(ImageButton) findViewById(R.id.aide_config);
	aide_config.setOnClickListener(aide_configListener);
	fenetreReglageOuverte="non";
				
	
	casesACocher=(RadioGroup) findViewById(R.id.group);
	casesACocher.setOnCheckedChangeListener(caseACocherListener);
	// The intent's turn count is joined to the radio label, for example "50" plus the label gives
	// "50 <label>". The result is written back to the label at the end of onCreate.
	String NombreDeTours = i.getStringExtra("NombreDeTours");
	nombreDeToursRoue=(RadioButton) findViewById(R.id.radioButtonTourRoue);
	NombreDeTours+=" "+nombreDeToursRoue.getText().toString();
	
	poidsMesure=(EditText) findViewById(R.id.PoidsMesure);
	
	aideConfig_importProduit=(ImageButton) findViewById(R.id.aideConfig_importProduit);			
	aideConfig_importProduit.setOnClickListener(aideConfig_importProduitListener);
	aideConfig_importProduitOuverte="non";
	
	interRangs=(EditText) findViewById(R.id.Inter_rangs);
	
	densiteSouhaite=(EditText) findViewById(R.id.DensiteSouhaite);
	
	// Any edit to a calculation input hides and clears the previous result, so the save button
	// never offers a result that no longer matches its inputs.
	poidsMesure.addTextChangedListener(Textwatcher);
	interRangs.addTextChangedListener(Textwatcher);
	densiteSouhaite.addTextChangedListener(Textwatcher);
	distanceMesuree.addTextChangedListener(Textwatcher);
	developpeRoue.addTextChangedListener(Textwatcher);
	
	// Focus starts on the distance field. CalculListener later hides the keyboard from whatever
	// view then has focus.
	distanceMesuree.requestFocus();
	
	Calcul=(Button) findViewById(R.id.calcul);
	Calcul.setOnClickListener(CalculListener);
	
	td=(Button) findViewById(R.id.Td);
	td.setVisibility(View.VISIBLE);
	td.setOnClickListener(tdListener);
	
	// The standard-gear help icon, the result panel, both result lines, the alert icon and the
	// save button all start hidden, and only a calculation or a restore shows them.
	ic_pignon_std=(ImageView) findViewById(R.id.IV_ic_pignon_std);
	ic_pignon_std.setVisibility(View.GONE);
	ic_pignon_std.setClickable(true);
	ic_pignon_std.setOnClickListener(ic_pignon_stdListener);
	fenetrePignonStdOuverte="non";
	ic_pignon_std.bringToFront();		

	resultatValeurStd=(RelativeLayout) findViewById(R.id.resultatValeurStd);
	resultatValeurStd.setVisibility(View.GONE);
	
	
	valeurBasse=(TextView) findViewById(R.id.valeurbasse);
	valeurBasse.setText("");		
	valeurBasse.setVisibility(View.GONE);
	valeurHaute=(TextView) findViewById(R.id.valeurhaute);
	valeurHaute.setText("");		
	valeurHaute.setVisibility(View.GONE);
	
	Alerte_Resultats= (ImageButton) findViewById(R.id.alerte_resultats);
	Alerte_Resultats.setVisibility(View.GONE);
	Alerte_Resultats.setClickable(true);
	Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
	fenetreAlerteResultatsOuverte = "non";
	
	sauvegarde=(ImageView) findViewById(R.id.sauvegarde);
	sauvegarde.setVisibility(View.GONE);
	sauvegarde.setOnClickListener(SauvegardeListener);
	
	// A 2D drawing is always added, and a second 3D drawing is added only on extra-large screens.
	ImageView imageView = new ImageView(this);			
	imageView.setImageDrawable(getResources().getDrawable(R.drawable.mep3n2d));			
	RelativeLayout MyLayout1= (RelativeLayout)findViewById(R.id.image2d);
	MyLayout1.addView(imageView);	
	
	if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
		ImageView imageView1 = new ImageView(this);			
		imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mep3n3d));			
		RelativeLayout MyLayout2= (RelativeLayout)findViewById(R.id.image3d);
		MyLayout2.addView(imageView1);	
	 	}

	String PreviousActivity = i.getStringExtra("PreviousActivity");
	String NomSauvegarde = i.getStringExtra("NomSauvegarde");
	// Reopening a saved setting restores every input and result from the stored Etat. The mode
	// codes are 0 for wheel turns, 1 for distance and anything else for hex turns. Restored
	// results are shown only when they are not empty. A missing or unreadable file leaves the
	// empty form.
	Etat etat = PreviousActivity.equals("TutoListViewMesReglages") ? (Etat) loadSerializedObject(NomSauvegarde) : null;
	if (etat != null)
	{ 
		distanceMesuree.setText(etat.getA2());
		developpeRoue.setText(etat.getA3());
		String mode=etat.getA4();
		// The mode is checked before the weight is restored, because checking the wheel or
		// distance button clears poidsMesure through caseACocherListener.
		if (mode.equals("0")){ casesACocher.check(R.id.radioButtonTourRoue);}
		else if (mode.equals("1")){ casesACocher.check(R.id.radioButtonDistance);}
		else {casesACocher.check(R.id.radioButtonTourSixPans);}
		poidsMesure.setText(etat.getA5());
		interRangs.setText(etat.getA6());
		densiteSouhaite.setText(etat.getA7());
		// Results are restored after every input field, because each input setText fires
		// Textwatcher, which would hide and clear them again.
		if (!etat.getA8().equals("")){valeurBasse.setText(etat.getA8()); valeurBasse.setVisibility(View.VISIBLE);ic_pignon_std.setVisibility(View.VISIBLE);resultatValeurStd.setVisibility(View.VISIBLE);}
		if (!etat.getA9().equals("")){valeurHaute.setText(etat.getA9()); valeurHaute.setVisibility(View.VISIBLE);ic_pignon_std.setVisibility(View.VISIBLE);resultatValeurStd.setVisibility(View.VISIBLE);}
		// A10 holds the stored turn-count prefix, for example "50". It is rejoined to the label in
		// the same way as the intent value above.
		NombreDeTours = etat.getA10();
		nombreDeToursRoue=(RadioButton) findViewById(R.id.radioButtonTourRoue);
        NombreDeTours+=" "+nombreDeToursRoue.getText().toString();  
		nombreDeToursRoue.setText(NombreDeTours);
		// A restored result counts as a saved state, so the save and alert icons come back without
		// a new calculation.
		sauvegarde.setVisibility(View.VISIBLE);
		Alerte_Resultats.setVisibility(View.VISIBLE);
	}
	// The combined text is set on the label whether or not a state was restored.
	nombreDeToursRoue.setText(NombreDeTours);
	String Mesure = nombreDeToursRoue.getText().toString();
	// The first three characters of the label give the mode. A prefix of "50" (with a trailing
	// space) selects the 203 cm setup and hides the hex-turn option.
	Mesure = Mesure.substring(0,3);
	nombreDeToursSixPans=(RadioButton)findViewById(R.id.radioButtonTourSixPans);
	if (Mesure.trim().equals("50"))
	{
		Activite_sauvee = "Activite_micro_insecticide_pignon_ms_203";
		nombreDeToursSixPans.setVisibility(View.GONE);
	}
	
	// Product data used by the import dialog for names and per-product weights.
	produits = Produits.getProduits(this);
	}
	
			
	

	
	/**
	 * Shows the configuration help inside an empty FrameLayout. The layout is inflated into that
	 * frame after create, and the flag is set to "oui" only once the dialog is on screen.
	 */
	protected OnClickListener aide_configListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			FrameLayout frameLayout = new FrameLayout(context);
			dialog.setView(frameLayout);
			dialog.setIcon(R.drawable.ic_launcher);
			dialog.setTitle(R.string.micro_variateur_aide_config_Title);
			dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{										
					fenetreReglageOuverte = "non";
					dialog.dismiss();
				}
			});
	
		
			final AlertDialog alertDialog = dialog.create();
			LayoutInflater inflater = alertDialog.getLayoutInflater();
			inflater.inflate(R.layout.aide_config_micro_pignon_ms, frameLayout);

			alertDialog.show();
			fenetreReglageOuverte = "oui";

		}}; 
		
 		
	
	/**
	 * Lets the user pick an insecticide. Its stored weight is scaled to the current mode and
	 * written into the weight field.
	 */
	protected OnClickListener aideConfig_importProduitListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				FrameLayout frameLayout = new FrameLayout(context);
				dialog.setView(frameLayout);
				dialog.setIcon(R.drawable.ic_launcher);
				dialog.setTitle(R.string.micro_variateur_ImporterProduit);
				dialog.setPositiveButton(getString(R.string.Annuler), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{										
						aideConfig_importProduitOuverte = "non";
						dialog.dismiss();
					}
				});
		
			
				final AlertDialog alertDialog = dialog.create();
				LayoutInflater inflater = alertDialog.getLayoutInflater();
				View v1 = inflater.inflate(R.layout.aide_config_import_produit, frameLayout);
				ListView lv = (ListView) v1.findViewById(R.id.listViewImportProduit);
				// Names shown in the list. The item click looks up the matching insecticide by the
				// same position.
				List<String> lst = produits.getInsecticideNameList();
				ItemAdapterArrow_importProduit ad = new ItemAdapterArrow_importProduit(context, R.layout.rowarray_import_produit,lst);
				lv.setAdapter(ad);
				alertDialog.show();
				aideConfig_importProduitOuverte = "oui";

				lv.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes the insecticide list in the same order as the name list
						// shown in the dialog.
						float dosage = produits.getInsecticide().get(position).getQtePeseePignonMS();
						String dist = distanceMesuree.getText().toString();
						String dev = developpeRoue.getText().toString();
						// The first two characters of the label are taken as the turn count, for
						// example "50" from "50 <label>".
						String nb = nombreDeToursRoue.getText().toString().substring(0, 2);
						float developpe ;
						// A distance is converted to a circumference by multiplying by 5, for
						// example 40.6 becomes 203. The distance is used when both fields are
						// filled.
						if(dist.length()!=0)
							developpe = (Float.valueOf(dist)*100f)/20f;
						else if(dev.length()!=0)
							developpe = Float.valueOf(dev);
						else
							return; // neither typed: the pick is ignored, as the calculation needs one too
						
						// Wheel-turn mode scales by turns × circumference × 0.01 / 100. With 50
						// turns and 203 this gives 1.015, so a weight of 10 becomes 10.15.
						if(casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue)
						{
								float p = Float.valueOf(nb) * developpe * 0.01f / 100f;
								if(Activite_sauvee.equals("Activite_micro_insecticide_pignon_280"))
									p = 1.0f;
								dosage *= p;
						
						}
						else if(casesACocher.getCheckedRadioButtonId() != R.id.radioButtonDistance)
						{
							// Hex-turn mode scales by the circumference over 280, so 203 gives
							// about 0.725. Distance mode leaves the weight unscaled.
							dosage *= developpe / 280f;
						}
						
						// Rounds to one decimal: 10.15 gives round(101.5) = 102, shown as 10.2.
						dosage = (float)Math.round(dosage*10)/10f;
						
						((EditText)findViewById(R.id.PoidsMesure)).setText(String.valueOf(dosage));
						aideConfig_importProduitOuverte = "non";
						alertDialog.dismiss();
					}
				});

			
				
				
			}}; 
	
	
	/**
	 * Offers the theoretical circumference for the tag in Activite_sauvee. With the tag this
	 * screen sets, the "203" branch supplies the message.
	 */
	protected OnClickListener Developpe_theorique_Listener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			AlertDialog.Builder alerteDeveloppeTheorique= new AlertDialog.Builder(context);
			alerteDeveloppeTheorique.setTitle(R.string.developpe_theorique);
			alerteDeveloppeTheorique.setIcon(R.drawable.ic_launcher);
			if (Activite_sauvee.indexOf("180")>0)
			{alerteDeveloppeTheorique.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 180"+" cm ("+getString(R.string.Liste_Roue_23_10v5)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));}
			else if (Activite_sauvee.indexOf("203")>0)
			{alerteDeveloppeTheorique.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 203"+" cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));}
			else if (Activite_sauvee.indexOf("235")>0)
			{alerteDeveloppeTheorique.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 235"+" cm ("+getString(R.string.Liste_Roue_6v50_16)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));}
			else if (Activite_sauvee.indexOf("241")>0)
			{alerteDeveloppeTheorique.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 241"+" cm ("+getString(R.string.Liste_Roue_235_75)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));}
			else if (Activite_sauvee.indexOf("280")>0)
			{alerteDeveloppeTheorique.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+ " 280"+" cm ("+getString(R.string.Liste_Roue_7v5_20)+").\n"+ getString(R.string.Pop_up_Dev_theo_msg2)+ getString(R.string.Pop_up_Dev_theo_msg3));}
			
			alerteDeveloppeTheorique.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {					
					EditText saisieDeveloppe=(EditText) findViewById(R.id.Developpe);
					// "203" is written first and then replaced by whichever tag branch matches, so
					// a tag matching no branch still gets 203.
					saisieDeveloppe.setText("203");
					if (Activite_sauvee.indexOf("180")>0){ saisieDeveloppe.setText("180");}
					else if (Activite_sauvee.indexOf("203")>0) {saisieDeveloppe.setText("203");}
					else if (Activite_sauvee.indexOf("235")>0) {saisieDeveloppe.setText("235");}
					else if (Activite_sauvee.indexOf("241")>0) {saisieDeveloppe.setText("241");}
					else if (Activite_sauvee.indexOf("280")>0){ saisieDeveloppe.setText("280");}
					fenetreDeveloppeTheoriqueOuverte = "non";
					dialog.dismiss();
				}
				});
			// Declining empties the circumference field, which also resets the distance hint
			// through developpeRoueListener.
			alerteDeveloppeTheorique.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					EditText saisieDeveloppe=(EditText) findViewById(R.id.Developpe);
					saisieDeveloppe.setText("");							
					fenetreDeveloppeTheoriqueOuverte = "non";
					dialog.dismiss();
				}
				});							
			alerteDeveloppeTheorique.show();
			fenetreDeveloppeTheoriqueOuverte = "oui";
		}}; 							
		
		/**
		 * Opens the naming dialog. The save icon is visible only while a result is shown.
		 */
		protected OnClickListener SauvegardeListener = new OnClickListener()
		{
			public void onClick(View v)
			{
				alerter();
				
						
			}
		};
		
		/**
		 * Switching to wheel turns or to distance clears the weight and hides the results, since
		 * the weight means something different in each mode. The hex choice falls to default and
		 * leaves them as they are.
		 */
		private OnCheckedChangeListener caseACocherListener= new OnCheckedChangeListener()
		{
			public void onCheckedChanged(RadioGroup arg0, int checked){
				
				switch(checked)
				{
					case R.id.radioButtonTourRoue:
					{
						poidsMesure.setText("");
						valeurBasse.setVisibility(View.GONE);
						valeurHaute.setVisibility(View.GONE);
						sauvegarde.setVisibility(View.GONE);
						ic_pignon_std.setVisibility(View.GONE);
						resultatValeurStd.setVisibility(View.GONE);
						break;
					}
					case R.id.radioButtonDistance:
					{
						poidsMesure.setText("");
						valeurBasse.setVisibility(View.GONE);
						valeurHaute.setVisibility(View.GONE);
						sauvegarde.setVisibility(View.GONE);
						ic_pignon_std.setVisibility(View.GONE);
						resultatValeurStd.setVisibility(View.GONE);
						break;
					}
					
				default:
					break;
				}
				
			}
		};
		
		/**
		 * Shared watcher for all five inputs. Every change hides the result views and the save
		 * button and empties both result texts.
		 */
		private TextWatcher Textwatcher=new TextWatcher()
		{	
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);
				sauvegarde.setVisibility(View.GONE);
				valeurBasse.setText("");
				valeurHaute.setText("");
			}			
		};
		
		/**
		 * Shows the equivalent circumference as a hint in the other field: a distance of 40.6
		 * gives round(203.0) = 203.
		 */
		private TextWatcher distanceMesureeListener=new TextWatcher()
		{	
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{				
				String dist = distanceMesuree.getText().toString();				
				// A lone "." typed first counts as empty text: Float.valueOf throws on it.
				if(dist.length()!=0 && !dist.equals(".")){				
					float developpe =  (Float.valueOf(dist)*100f)/20f;
					int developpe1 = Math.round(developpe); 
					// Clearing developpeRoue fires developpeRoueListener with empty text, which
					// only resets the distance hint, so the two watchers do not loop.
					developpeRoue.setText("");
					developpeRoue.setHint(""+String.valueOf(developpe1));
				}else{		
					developpeRoue.setHint(getString(R.string.hint_Developpe));
				}
			}			
		};
		
		/**
		 * The reverse conversion: a circumference of 203 gives a distance hint of 203 × 20 / 100 =
		 * 40.6.
		 */
		private TextWatcher developpeRoueListener=new TextWatcher()
		{	
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
			}
			
			public void afterTextChanged(Editable s)
			{
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				String dev = developpeRoue.getText().toString();
				if(dev.length()!=0 && !dev.equals(".")){				
					float distance =  Float.valueOf(dev) * 20f/100f;
					// Clearing distanceMesuree fires distanceMesureeListener with empty text,
					// which only resets this field's hint.
					distanceMesuree.setText("");
					distanceMesuree.setHint(""+String.valueOf(distance));
				}
				else
				{					
					distanceMesuree.setHint(getString(R.string.hint_distance));	
				}
			}	
			
			
		};
		private OnClickListener webListener = new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Hands the web icon's click to Utilitaires.lancementPageMelrovel with this
				// activity.
				Utilitaires.lancementPageMelrovel(Activite_micro_insecticide_pignon_MS.this);
				
			}};
		private OnClickListener tdListener = new OnClickListener(){

			@Override
			public void onClick(View v) {

            // Opens the 3D viewer activity, naming the model to show through the nom_boite extra.
            Intent intent = new Intent(getBaseContext(), com.melrovel.Affichage_3D_ldpi.class);
            intent.putExtra("nom_boite","microsem_entrainement_pignon_3niveaux");
            startActivity(intent);
				
			}};
		/**
		 * Runs the calculation from the current inputs, finds the two standard ratios that bracket
		 * the ideal one, and shows each with its tooth counts and corrected density.
		 */
		protected OnClickListener CalculListener = new OnClickListener()
		{
			public void onClick(View arg0)
			{
				InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);				
				
				String DistanceSaisie=distanceMesuree.getText().toString();
				
				String DevSaisie=developpeRoue.getText().toString();	
				
				String PoidsSaisi=poidsMesure.getText().toString();
				
				String InterRangsSaisi=interRangs.getText().toString();
										
				String DensiteSouhaiteeSaisie=densiteSouhaite.getText().toString();
				
				// Turn count from the first two characters of the label, as in the import dialog.
				String NombreDeToursRoue=nombreDeToursRoue.getText().toString().substring(0,2);
				System.out.println("NombreDeToursRoue :"+NombreDeToursRoue);					
				float developpe,densiteCalculee;
				// If any input is exactly "0", nothing happens and the screen stays as it is.
				if ( ((DistanceSaisie.equals("0"))&& (DevSaisie.length()== 0)) || ((DistanceSaisie.length()==0) && (DevSaisie.equals("0"))) || (PoidsSaisi.equals("0")) || (DensiteSouhaiteeSaisie.equals("0")) || (InterRangsSaisi.equals("0")) )
				{
					
				}
				else if ((DistanceSaisie.length()==0 && DevSaisie.length()==0) || (PoidsSaisi.length()==0) || (InterRangsSaisi.length()==0) || (DensiteSouhaiteeSaisie.length()==0))
				{
					// A missing distance-or-circumference, weight, spacing or target hides every
					// result view.
					valeurBasse.setVisibility(View.GONE);
					valeurHaute.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					Alerte_Resultats.setVisibility(View.GONE);
					ic_pignon_std.setVisibility(View.GONE);
					resultatValeurStd.setVisibility(View.GONE);
				}				
				else 
					{
					{if (DistanceSaisie.length()!=0) {developpe = Float.valueOf(DistanceSaisie) * 100f/20f;} else {developpe = Float.valueOf(DevSaisie);}
					System.out.println("Développé de la roue :"+developpe);
					// Wheel mode: density = (weight / 1000) / (turns × circumference × 0.01 ×
					// spacing / 100) × 10000. With a weight of 100, 50 turns, a circumference of
					// 203 and a spacing of 50, this gives 0.1 / 50.75 × 10000 ≈ 19.70.
					if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonTourRoue)
					{densiteCalculee=((Float.valueOf(PoidsSaisi)/1000)/((Float.valueOf(NombreDeToursRoue))*developpe*0.01f*Float.valueOf(InterRangsSaisi)/100))*100*100;
					 if (Activite_sauvee.equals("Activite_micro_insecticide_pignon_280")) {densiteCalculee=((Float.valueOf(PoidsSaisi)/1000)/((Float.valueOf(NombreDeToursRoue))*1000*0.01f*Float.valueOf(InterRangsSaisi)/100))*100*100;}
					System.out.println("Densité mesurée (50 tr roue) :"+densiteCalculee);
					}
					else if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonDistance)
					{densiteCalculee=((Float.valueOf(PoidsSaisi)/1000)/(Float.valueOf(InterRangsSaisi)*100/100))*100*100;
					// Distance mode and the hex branch both reduce to weight × 10 / spacing, so a
					// weight of 100 and a spacing of 50 give 20.
					System.out.println("Densité mesurée (100m):"+densiteCalculee);
					}
					else {densiteCalculee=((Float.valueOf(PoidsSaisi)/1000)/(Float.valueOf(InterRangsSaisi)*100/100))*100*100;
					if (Activite_sauvee.equals("Activite_micro_insecticide_pignon_280")) {densiteCalculee=((Float.valueOf(PoidsSaisi)/1000)/((Float.valueOf(NombreDeToursRoue))*1000*0.01f*Float.valueOf(InterRangsSaisi)/100))*100*100;}
					}}
					
					// The measured density is halved before the comparison, so 19.70 becomes about
					// 9.85.
					densiteCalculee = densiteCalculee/2;
							  		
					// Ideal ratio = target / measured × 1, the reference entry. A target of 10
					// against 9.85 gives about 1.015.
					double rapport=Float.valueOf(DensiteSouhaiteeSaisie)/densiteCalculee*tableau_std_0[25];
					
					System.out.println("Rapport idéal :"+rapport);						
					
						
						// If the ideal ratio is below every entry, both bounds end at the smallest
						// ratio. If it is above every entry, both end at the largest.
						double encadrement_haut = encadrement_haut_ini;
						double encadrement_bas = encadrement_bas_ini;
									
						// Rapports standards les plus proches, en dessous et au-dessus du rapport idéal
						for (int k=0;k<tableau_std_0.length;k++)
						
						{
							// An entry exactly equal to the ideal ratio is not below it, so it
							// becomes the upper bound and the next smaller entry becomes the lower
							// bound. For 1.015 the bounds are 1 and 1.136.
							if (tableau_std_0[k]-rapport<0)
							{if (tableau_std_0[k]>encadrement_bas) {encadrement_bas=tableau_std_0[k];};}
							else
							{if (tableau_std_0[k]<encadrement_haut) 
							{{encadrement_haut=tableau_std_0[k];};}}
						}
								
						
						String pignon_c_bas="";
						String pignon_d_bas="";
						String pignon_i_bas="";
						int pignon_a_bas_dents=0;
						int pignon_b_bas_dents=0;
						int pignon_e_bas_dents=0;
						double encadb= 0;
						String pignon_c_haut="";
						String pignon_d_haut="";
						String pignon_i_haut="";
						int pignon_a_haut_dents=0;
						int pignon_b_haut_dents=0;
						int pignon_e_haut_dents=0;
						double encadh= 0;
							
						// Finds the rows whose ratio equals each bound, matched by exact equality
						// with values taken from the same table, and copies that row's tooth
						// counts.
						for (int k1=0;k1<tableau_std_0.length;k1++)
							{
							if (tableau_std_0[k1]==encadrement_bas)
							{pignon_a_bas_dents=tableau_std_1[k1];
							 pignon_b_bas_dents=tableau_std_2[k1];
							 pignon_c_bas=tableau_std_3[k1];
							 pignon_d_bas =tableau_std_4[k1];
							 pignon_e_bas_dents=tableau_std_5[k1];							 
							 encadb=tableau_std_0[k1];
							 if (tableau_i.length>0) {pignon_i_bas=tableau_i[k1];}
							}
							if (tableau_std_0[k1]==encadrement_haut)
							{pignon_a_haut_dents=tableau_std_1[k1];
							 pignon_b_haut_dents=tableau_std_2[k1];
							 pignon_c_haut=tableau_std_3[k1];
							 pignon_d_haut =tableau_std_4[k1];
							 pignon_e_haut_dents=tableau_std_5[k1];							 
							 encadh=tableau_std_0[k1];
							 if (tableau_i.length>0) {pignon_i_haut=tableau_i[k1];}
							}							
							}
						
							// Corrected density = measured / 1 × bound ratio, rounded to one
							// decimal: 9.85 × 1 gives 9.9, and 9.85 × 1.136 gives 11.2.
							double DensiteCorrigeeA=densiteCalculee/tableau_std_0[25]*encadb;
							DensiteCorrigeeA=((double)Math.round(DensiteCorrigeeA*10))/10;								
					
							double DensiteCorrigeeS=densiteCalculee/tableau_std_0[25]*encadh ;
							DensiteCorrigeeS=((double)Math.round(DensiteCorrigeeS*10))/10;
						
							
							// The lower result, the icons and the panel are shown on every
							// completed calculation. The upper line depends on the check below.
							valeurBasse.setVisibility(View.VISIBLE);
							sauvegarde.setVisibility(View.VISIBLE);
							ic_pignon_std.setVisibility(View.VISIBLE);
							resultatValeurStd.setVisibility(View.VISIBLE);
							Alerte_Resultats.setVisibility(View.VISIBLE);
														
							if (tableau_i.length>0){		
								valeurBasse.setText(pignon_i_bas + " ("+String.valueOf(pignon_a_bas_dents)+" "+getString(R.string.dents)+" - "+String.valueOf(pignon_b_bas_dents)+" "+getString(R.string.dents)+pignon_c_bas+" "+getString(R.string.dents)+ ")"+ "\n" + String.valueOf(DensiteCorrigeeA)+" Kg/Ha");}						
							else {valeurBasse.setText("A: "+String.valueOf(pignon_a_bas_dents)+" "+getString(R.string.dents)+"  B: "+String.valueOf(pignon_b_bas_dents)+" "+getString(R.string.dents)+"  C: "+pignon_c_bas+" "+getString(R.string.dents)+"  D: "+pignon_d_bas+" "+getString(R.string.dents)+"  E: "+String.valueOf(pignon_e_bas_dents)+" "+getString(R.string.dents)+"\n"+String.valueOf(DensiteCorrigeeA)+" Kg/Ha");}
														
							// When both bounds round to the same density, for example because the
							// ideal ratio lies outside the table, only the lower line is shown.
							if (DensiteCorrigeeS!=DensiteCorrigeeA){
								valeurHaute.setVisibility(View.VISIBLE);
								if (tableau_i.length>0){		
							
								valeurHaute.setText(pignon_i_haut+" ("+String.valueOf(pignon_a_haut_dents)+ " "+getString(R.string.dents)+" - "+String.valueOf(pignon_b_haut_dents)+" "+getString(R.string.dents)+pignon_c_haut+" "+getString(R.string.dents)+")"+"\n" + String.valueOf(DensiteCorrigeeS)+" Kg/Ha");}						
								else {valeurHaute.setText("A: "+String.valueOf(pignon_a_haut_dents)+" "+getString(R.string.dents)+"  B: "+String.valueOf(pignon_b_haut_dents)+" "+getString(R.string.dents)+"  C: "+pignon_c_haut+" "+getString(R.string.dents)+"  D: "+pignon_d_haut+" "+getString(R.string.dents)+"  E: "+String.valueOf(pignon_e_haut_dents)+" "+getString(R.string.dents)+"\n"+String.valueOf(DensiteCorrigeeS)+" Kg/Ha");}
								}															
							else {valeurHaute.setText("");valeurHaute.setVisibility(View.GONE);}
						}
				}			

		};
		/**
		 * Shows a fixed four-line note about the results and tracks whether it is open, for
		 * restoration.
		 */
		protected OnClickListener Alerte_ResultatsListener = new OnClickListener()
		{
			@Override
			public void onClick(View args0)
			{
				
				AlertDialog.Builder alerter = new AlertDialog.Builder(context)
				.setTitle(R.string.ferti_alerte_calcul_title)
				.setIcon(R.drawable.ic_launcher)
				
				.setMessage(getString(R.string.ferti_alerte_calcul_TextView1)
						+"\n"+getString(R.string.ferti_alerte_calcul_TextView2)		 
						+"\n"+getString(R.string.ferti_alerte_calcul_TextView3)
						+"\n"+getString(R.string.ferti_alerte_calcul_TextView4));

				alerter.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener()
				{
				public void onClick(DialogInterface dialog, int which)
						{
							fenetreAlerteResultatsOuverte = "non";
						dialog.dismiss();
						}
				});
				alerter.show();
				fenetreAlerteResultatsOuverte = "oui";
			}
		};
		private OnClickListener homeListener=new OnClickListener()
		{
			public void onClick(View arg0)
			{
				// Hands the home icon's click to Utilitaires.GoHome with this activity.
				Utilitaires.GoHome(Activite_micro_insecticide_pignon_MS.this);
			}			
		};
		
		/**
		 * Explains the standard gears. It is reachable only while the result panel is shown.
		 */
		protected OnClickListener ic_pignon_stdListener = new OnClickListener(){

			@Override
			public void onClick(View arg0) {

				AlertDialog.Builder alerter = new AlertDialog.Builder(context)
				.setTitle(R.string.Pop_up_Pignon_Std_titre)
				.setIcon(R.drawable.ic_launcher)
				
				.setMessage(getString(R.string.Pop_up_Pignon_Std_msg1));

				alerter.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener()
				{
				public void onClick(DialogInterface dialog, int which)
						{
							fenetrePignonStdOuverte = "non";
						dialog.dismiss();
						}
				});
				alerter.show();
				fenetrePignonStdOuverte = "oui";				
			}			
		};
		
		/**
		 * Asks for a save name of at most 20 characters. An empty name or one already in listItems
		 * leads to an error dialog whose OK button reopens this prompt.
		 */
		public void alerter(){
			
		     AlertDialog.Builder sauve = new AlertDialog.Builder(context);
		     sauve.setTitle(getString(R.string.Boite_Sauvegarde));
		     sauve.setMessage(getString(R.string.Nom_Sauvegarde));
		     sauve.setIcon(R.drawable.ic_launcher);
		     final EditText input = new EditText(this);
		     
		     int maxLength=20;
		     input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
		     
		     sauve.setView(input);
		     
		     sauve.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		      
		   public void onClick(DialogInterface dialog, int whichButton) {
		    if (input != null && input.length()>0 )	
		     {	    	 
		    	String name=input.getText().toString();
		    	// On a duplicate name, showProblem1Dialog opens, and the code below still hides
		    	// the keyboard and closes this prompt.
		    	if(listItems.contains(name))
		    	{
		    		showProblem1Dialog();
		    	}else{
			    // The name is added before the file is written; saveObject takes it back out on failure.
			    listItems.add(name);		    
			    // Mode codes match those read in onCreate: 0 for wheel turns, 1 for distance, 2
			    // for hex turns.
			    String mode;
			    if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonTourRoue)
				{mode="0";}
				else if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonDistance)
				{mode="1";}
				else{mode="2";}
			     // Stores only the turn-count prefix, for example "50", because onCreate rejoins
			     // it to the radio label when restoring.
			     String myModeSaisie=nombreDeToursRoue.getText().toString().substring(0,3).trim();
			     
			     // The argument order must match the getA2 to getA10 reads in onCreate. The
			     // remaining fields are saved empty.
			     Etat etat= new Etat(Activite_sauvee,distanceMesuree.getText().toString(),developpeRoue.getText().toString(),mode,
			    		 poidsMesure.getText().toString(),interRangs.getText().toString(),densiteSouhaite.getText().toString(),valeurBasse.getText().toString(),
			    		 valeurHaute.getText().toString(),myModeSaisie,"","","","","","","","","","","","","");
		    saveObject(etat,name);
		    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		    	}
		   }   
			           InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			           mgr.hideSoftInputFromWindow( input.getWindowToken(), 0 );
			           
		              dialog.cancel();
		              // Checked after the prompt is closed, so the empty-name error replaces the
		              // prompt.
		              if(input.length()<=0) showProblem2Dialog();
		   	}
		     });
		   

		     sauve.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() {
		      
		   public void onClick(DialogInterface dialog, int whichButton) {
			   InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	           mgr.hideSoftInputFromWindow( input.getWindowToken(), 0 );
		   dialog.cancel();
		   }
		     
		   });
		      
		   
						
		    
		     AlertDialog alert= sauve.create();
		    alert.show();
		  
		    }
		
		
		/**
		 * Writes the Etat into the app-private ToutMesFichiers folder, in a file named after the
		 * save. Any exception is caught, and a toast appears only when the write finished.
		 */
		public void saveObject(Etat etat, String NomSauvegarde){
	        try {
	            File folder = getDir("ToutMesFichiers",Context.MODE_PRIVATE);            
	            
	            
	            File newFile = new File(folder.getAbsolutePath()+File.separator+NomSauvegarde);
	            // The result of createNewFile is ignored, and the FileOutputStream opens the file
	            // in either case.
	            newFile.createNewFile();  
	            try (FileOutputStream fos = new FileOutputStream(newFile);
	                 ObjectOutputStream output = new ObjectOutputStream(fos)) {
	                output.writeObject(etat); 
	                output.flush();
	            }
	            Toast.makeText(context, getString(R.string.sauvegarde),Toast.LENGTH_LONG).show();
	        }catch (Exception ex){
	            ex.printStackTrace();          
	            // The save failed: the name goes back out of the list of saves.
	            listItems.remove(NomSauvegarde);
	        }
	    }
		
		/**
		 * Reports a duplicate name. Its OK button calls alerter again so the user can choose
		 * another name.
		 */
		private void showProblem1Dialog() {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle(R.string.Boite_Sauvegarde);
		   builder.setMessage(R.string.Erreur1);
		   builder.setIcon(R.drawable.ic_launcher);
		   builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog,int id) {
		      dialog.dismiss();
		      alerter();
		   }});
		   AlertDialog errorDialog = builder.create();
		   errorDialog.show(); 

		}
		
		/**
		 * Reports an empty name and reopens the naming prompt in the same way.
		 */
		private void showProblem2Dialog() {
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
			   builder.setTitle(R.string.Boite_Sauvegarde);
			   builder.setMessage(R.string.Erreur2);
			   builder.setIcon(R.drawable.ic_launcher);
			   builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog,int id) {
			      dialog.dismiss();
			      alerter();
			   }});
			   AlertDialog errorDialog = builder.create();
			   errorDialog.show(); 

			}
		
		/**
		 * Reads back one Etat written by saveObject. It returns null on any failure, and onCreate
		 * then shows an empty form.
		 */
		public Object loadSerializedObject( String NomSauvegarde)
		{                
		    Object o = null;
		    
		    try {
		    	  File folder = getDir("ToutMesFichiers",Context.MODE_PRIVATE);
		          File myFile = new File(folder.getAbsolutePath()+File.separator+NomSauvegarde);
		          try (FileInputStream fis = new FileInputStream(myFile);
		               ObjectInputStream input = new ObjectInputStream(fis)) {
		              o = input.readObject(); 
		          }
		         
		    }catch(Exception ex){
		      ex.printStackTrace();
		    }
		    return o;
		}
		
		@Override
		public void onBackPressed() {
		    super.onBackPressed();
		    // Applies the app's own exit animation after the default back handling.
		    overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
		    
		}
					

	  /**
	   * Stores the save-name list under ListOfStrings, which onCreate reads back. commit writes
	   * synchronously.
	   */
	  @Override 
	  public void onPause() 
	  { 
	    super.onPause(); 
	    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this); 
	    SharedPreferences.Editor spe = sharedPreferences.edit(); 

		try {
			spe.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
		} catch (IOException e) {
			e.printStackTrace();
		} 
	    spe.commit(); 
	  } 
	  
	  
	  /**
	   * Keeps both result texts and the dialog flags across recreation. The input fields are not
	   * stored here.
	   */
	  @Override
	   protected void onSaveInstanceState(Bundle outState) {
	       super.onSaveInstanceState(outState);
	       
	       outState.putString("VALEUR_BASSE_VALUE", (String) valeurBasse.getText());
	       outState.putString("VALEUR_HAUTE_VALUE", (String) valeurHaute.getText());
	       outState.putString("fenetreReglageOuverte", fenetreReglageOuverte);
	       outState.putString("fenetreAlerteResultatsOuverte", fenetreAlerteResultatsOuverte);
	       outState.putString("fenetreDeveloppeTheoriqueOuverte", fenetreDeveloppeTheoriqueOuverte);
	       outState.putString("fenetrePignonStdOuverte", fenetrePignonStdOuverte);
	   }
	   
	   
	   
	   @Override
	   protected void onRestoreInstanceState(Bundle savedInstanceState) {
	       super.onRestoreInstanceState(savedInstanceState);
	       // A result shorter than two characters counts as absent, so empty texts leave the views
	       // hidden.
	       if (savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1){
	    	   valeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
	    	   valeurBasse.setVisibility(View.VISIBLE);
	    	   Alerte_Resultats.setVisibility(View.VISIBLE);
	    	   sauvegarde.setVisibility(View.VISIBLE);
	    	   ic_pignon_std.setVisibility(View.VISIBLE);
	    	   resultatValeurStd.setVisibility(View.VISIBLE);}
	       if (savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1){
	    	   valeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
		       valeurHaute.setVisibility(View.VISIBLE);
		       Alerte_Resultats.setVisibility(View.VISIBLE);
		       sauvegarde.setVisibility(View.VISIBLE);
		       ic_pignon_std.setVisibility(View.VISIBLE);
		       resultatValeurStd.setVisibility(View.VISIBLE);}
	       // Each open dialog is reopened by clicking its button again, which also sets its flag
	       // back to "oui".
	       if (savedInstanceState.getString("fenetreReglageOuverte").equals("oui")){
	    	    boolean tmpFenetreReglageOuverte = aide_config.performClick();
	    	    System.out.println("Clique sur le boutton Aide config : "+tmpFenetreReglageOuverte);
	       }
	       if (savedInstanceState.getString("fenetreAlerteResultatsOuverte").equals("oui")){
	    	    boolean tmpFenetreAlerteResultatsOuverte = Alerte_Resultats.performClick();
	    	    System.out.println("Clique sur le boutton Alerte resultats : "+tmpFenetreAlerteResultatsOuverte);}
	       if (savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte").equals("oui")){
	    	    boolean tmpFenetreDeveloppeTheoriqueOuverte = Developpe_theorique.performClick();
	    	    System.out.println("Clique sur le boutton Développé théorique : "+tmpFenetreDeveloppeTheoriqueOuverte);}
	       if (savedInstanceState.getString("fenetrePignonStdOuverte").equals("oui")){
	    	    boolean tmpfenetrePignonStdOuverte = ic_pignon_std.performClick();
	    	    System.out.println("Clique sur le boutton Développé théorique : "+tmpfenetrePignonStdOuverte);}
	    }

	


}
