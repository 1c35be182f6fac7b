/*
 * Computes settings for a fertiliser spreader's chain-wheel drive. The inputs are a sample weight
 * collected over wheel turns, over a fixed distance or over hex-shaft turns, plus the row spacing
 * and a target rate. From these it derives the measured kg/ha and names the two gear ratios that
 * bracket the target. onCreate applies the stored language, wires every widget, reads the wheel's
 * turn count and development from the launching intent, and may refill the form from a save file.
 * Results appear only after the compute button, and any text change in an input hides them again.
 * Saves are serialized Etat objects in a private directory, and their names are kept as a list in
 * shared preferences.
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
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class Activite_fertiliseur_pignon extends Activity
{
	final Context context = this;
	EditText distanceMesuree = null;
	EditText developpeRoue = null;
	RadioGroup casesACocher = null;
	private double[] tableau;
	private String[] tableau7;
	private int[] tableau2;
	private int[] tableau3;
	private int[] tableau6;
	private int[] tableau5;
	private double[] tableau4;
	ImageView ic_pignon_std;
	RadioButton nombreDeToursRoue = null;
	RadioButton nombreDeToursSixPans = null;
	EditText poidsMesure = null;
	EditText interRangs = null;
	EditText densiteSouhaite = null;
	TextView valeurBasse = null;
	TextView valeurHaute = null;
	TextView monSousTitre2=null;
	Button Calcul;
	ImageView web, home;
	Button td;
	/**
	 * Key for the wheel setting, such as "Activite_fertiliseur_pignon_203". onCreate sets it from
	 * the turn count. It is written as the first value of each saved Etat, matched by suffix in
	 * the theoretical-development dialog, and compared whole in the 280 branches of the
	 * calculation.
	 */
	String Activite_sauvee;
	RelativeLayout resultatValeurStd;
	ImageButton Alerte_Resultats;
	ImageButton Developpe_theorique;
	ImageView sauvegarde;
	ImageButton aide_config;
	/**
	 * Names of every save made so far, used to refuse duplicates. onCreate loads it from shared
	 * preferences and onPause writes it back.
	 */
	ArrayList<String> listItems;
	/**
	 * Each flag holds "oui" while its help dialog is shown and "non" once a button closes it.
	 * onSaveInstanceState stores them, and onRestoreInstanceState clicks the matching button again
	 * so the dialog reappears after a rotation.
	 */
	String fenetreReglageOuverte, fenetreAlerteResultatsOuverte, fenetreDeveloppeTheoriqueOuverte, fenetrePignonStdOuverte;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//On charge la langue choisie par l'utilisateur
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored language code, French when none is set, is applied to the base context before
		// setContentView, so the layout and every getString below resolve in that language.
		String language = prefs.getString("FAVORITE_LANGUAGE", "fr");    
		Locale locale  = new Locale(language); 
		Locale.setDefault(locale);    
		Configuration config = new Configuration(); 
	    config.locale = locale; 
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
	    try 
	    {
			// The whole list is stored as one serialized string. The default is an empty list
			// serialized the same way, so a first run deserializes to an empty ArrayList.
			listItems = (ArrayList<String>) ObjectSerializer.deserialize(prefs.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
		} 
	    catch (IOException e) 
	    {
			e.printStackTrace();
		} 
	    catch (ClassNotFoundException e) 
	    {
			e.printStackTrace();
		} 
	    
	    final Intent intent = getIntent(); // On en aura besoin à plusieurs reprises avec un "intent.get..."

		// "tableau" contient les rapports de division à employer sur le variateur de vitesse du fertiliseur
		// "tableau2" et "tableau3" contiennent les nombres de dents respectifs de chaque pignon
		// "tableau7" contient les textes d'identification pour chaque rapport de division
		//
		tableau = new double[]  {0.343,0.400,0.545,0.632,0.714,0.750,0.833,1.000,1.136,1.316,1.563,2.083};
		// Each ratio in tableau equals tableau3[i] / tableau2[i], for example 12 / 35 = 0.343 and
		// 25 / 12 = 2.083. All three arrays and tableau7 share the same index, and tableau is in
		// ascending order.
		tableau2 = new int[]    {35, 30, 22, 19, 35, 16, 30, 12, 22, 19, 16, 12};
		tableau3 = new int[]    {12, 12, 12, 12, 25, 12, 25, 12, 25, 25, 25, 25};
		tableau4 = new double[] {};
		tableau5 = new int[]    {};
		tableau6 = new int[]    {};
		tableau7 = new String[] {"A1", "B1", "C1", "D1", "A2", "E1", "B2", "F1", "C2", "D2", "E2", "F2"};
		
		
		setContentView(R.layout.ferti_pignons);
		web = (ImageView) findViewById(R.id.Web);
		web.setClickable(true);
		web.setOnClickListener(webListener);
		
		home = (ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);

		distanceMesuree = (EditText) findViewById(R.id.Distance);
		distanceMesuree.addTextChangedListener(distanceMesureeListener);

		// Filling the development field here fires developpeRoueListener. That listener empties
		// the distance field and shows the derived distance as its hint.
		String developpeParam = intent.getStringExtra("DeveloppeRoue");	

		developpeRoue = (EditText) findViewById(R.id.Developpe);
		developpeRoue.addTextChangedListener(developpeRoueListener);
		developpeRoue.setText(developpeParam);

		Developpe_theorique = (ImageButton) findViewById(R.id.developpe_theorique);
		Developpe_theorique.setClickable(true);
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		fenetreDeveloppeTheoriqueOuverte = "non" ; 
		
		aide_config = (ImageButton) findViewById(R.id.aide_config);
		aide_config.setOnClickListener(aide_configListener);
		fenetreReglageOuverte = "non" ; 
		
		casesACocher = (RadioGroup) findViewById(R.id.group);	
		casesACocher.setOnCheckedChangeListener(caseACocherListener);

		nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
		String nbTours = intent.getStringExtra("NombreDeTours");
		// The wheel-turn button's label becomes the caller's turn count, a space, then its layout
		// text. The first characters of this label are read back later as the turn count, both
		// here and in the calculation.
		nbTours = (nbTours + " " + nombreDeToursRoue.getText().toString()) ;

		poidsMesure = (EditText) findViewById(R.id.PoidsMesure);
		interRangs = (EditText) findViewById(R.id.Inter_rangs);
		densiteSouhaite = (EditText) findViewById(R.id.DensiteSouhaite);

		// Textwatcher is attached only after the development field was filled above, so that first
		// setText does not trigger it. distanceMesuree and developpeRoue each end up with two
		// watchers: their mirror listener and this shared one.
		poidsMesure.addTextChangedListener(Textwatcher);
		interRangs.addTextChangedListener(Textwatcher);
		densiteSouhaite.addTextChangedListener(Textwatcher);
		distanceMesuree.addTextChangedListener(Textwatcher);
		developpeRoue.addTextChangedListener(Textwatcher);
		distanceMesuree.requestFocus();

		Calcul = (Button) findViewById(R.id.calcul);
		Calcul.setOnClickListener(CalculListener);

		td = (Button) findViewById(R.id.Td);
		td.setVisibility(View.VISIBLE);
		td.setOnClickListener(tdListener);

		ic_pignon_std = (ImageView) findViewById(R.id.IV_ic_pignon_std);
		// Every result-related view starts hidden. CalculListener, or a restore from a save or a
		// rotation, shows them.
		ic_pignon_std.setVisibility(View.GONE);
		ic_pignon_std.setClickable(true);
		ic_pignon_std.setOnClickListener(ic_pignon_stdListener);
		fenetrePignonStdOuverte = "non" ;
		ic_pignon_std.bringToFront();
		
		resultatValeurStd = (RelativeLayout) findViewById(R.id.resultatValeurStd);
		resultatValeurStd.setVisibility(View.GONE);
		
		valeurBasse = (TextView) findViewById(R.id.valeurbasse);
		valeurBasse.setText("");
		valeurBasse.setVisibility(View.GONE);

		valeurHaute = (TextView) findViewById(R.id.valeurhaute);
		valeurHaute.setText("");
		valeurHaute.setVisibility(View.GONE);

		monSousTitre2 = (TextView) findViewById(R.id.SousTitre2);
		
		Alerte_Resultats = (ImageButton) findViewById(R.id.alerte_resultats);
		Alerte_Resultats.setVisibility(View.GONE);
		Alerte_Resultats.setClickable(true);
		Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
		fenetreAlerteResultatsOuverte = "non" ;
		
		sauvegarde = (ImageView) findViewById(R.id.sauvegarde);
		sauvegarde.setVisibility(View.GONE);
		sauvegarde.setOnClickListener(SauvegardeListener);

		// Image du fertiliseur en vue de côté
		ImageView pignons_ferti = new ImageView(this);
		pignons_ferti.setImageDrawable(getResources().getDrawable(
				R.drawable.fep2d));
		RelativeLayout image2d = (RelativeLayout) findViewById(R.id.image2d);
		image2d.addView(pignons_ferti);

		// Vue 3d du fertiliseur, uniquement sur les très grands écrans
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) 
		{
			ImageView vue_3d_ferti = new ImageView(this);
			vue_3d_ferti.setImageDrawable(getResources().getDrawable(
					R.drawable.fep3d));
			RelativeLayout image3d = (RelativeLayout) findViewById(R.id.image3d);
			image3d.addView(vue_3d_ferti);
		}

		String activitePrecedente = intent.getStringExtra("PreviousActivity");
		String nomSauvegarde = intent.getStringExtra("NomSauvegarde");
		// Throws if the caller did not pass PreviousActivity. loadSerializedObject returns null
		// on any read failure: the empty form then stays.
		Etat etatSauvegarde = activitePrecedente.equals("TutoListViewMesReglages") ? (Etat) loadSerializedObject(nomSauvegarde) : null;
		// The inputs are refilled before the two result lines. Each setText on an input fires
		// Textwatcher, which would blank and hide a result that was already shown.
		if (etatSauvegarde != null)
		{
			distanceMesuree.setText(etatSauvegarde.getA2());
			developpeRoue.setText(etatSauvegarde.getA3());

			// "0" checks the wheel-turn button, "1" the distance button, and any other value the
			// hex-shaft button. These are the same codes alerter writes for those buttons.
			if(etatSauvegarde.getA4().equals("0"))		
				casesACocher.check(R.id.radioButtonTourRoue);

			else if(etatSauvegarde.getA4().equals("1"))	
				casesACocher.check(R.id.radioButtonDistance);				

			else
				casesACocher.check(R.id.radioButtonTourSixPans);

			poidsMesure.setText(etatSauvegarde.getA5());
			interRangs.setText(etatSauvegarde.getA6());
			densiteSouhaite.setText(etatSauvegarde.getA7());
			// A result line is shown only when the save holds text for it, so a missing bracket
			// stays hidden as it was when saved.
			if (!etatSauvegarde.getA8().equals("")) {
				valeurBasse.setText(etatSauvegarde.getA8());
				valeurBasse.setVisibility(View.VISIBLE);
			}
			if (!etatSauvegarde.getA9().equals("")) {
				valeurHaute.setText(etatSauvegarde.getA9());
				valeurHaute.setVisibility(View.VISIBLE);
			}
			
			// The label is rebuilt from the turn count stored in the save, not the one in the
			// intent. The wheel-type choice below therefore follows the saved setting.
			nbTours = (etatSauvegarde.getA10() + " " + ((RadioButton) findViewById(R.id.radioButtonTourRoue)).getText().toString()) ;
			nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
			nombreDeToursRoue.setText(nbTours);

			sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}

		nombreDeToursRoue.setText(nbTours);

		// The first three characters, trimmed, give the count: "50 tours" gives "50" and "100
		// tours" gives "100". Each recognised count sets Activite_sauvee. For 50, 56 and 42 the
		// hex-shaft option is hidden; 100 is the one count that keeps it.
		String nombreDeTours = (nombreDeToursRoue.getText().toString().substring(0,3));
		nombreDeToursSixPans = (RadioButton) findViewById(R.id.radioButtonTourSixPans);

		nombreDeTours = nombreDeTours.trim();

		if (nombreDeTours.equals("50"))		
		{
			Activite_sauvee = "Activite_fertiliseur_pignon_203";
			monSousTitre2.setText(getString(R.string.Liste_BoiteDeDistance_Extend_270H_roue));
			monSousTitre2.setVisibility(View.VISIBLE);
			nombreDeToursSixPans.setVisibility(View.GONE);
		}			

		else if (nombreDeTours.equals("56"))	
		{
			Activite_sauvee = "Activite_fertiliseur_pignon_180";
			monSousTitre2.setText(getString(R.string.Liste_BoiteDeDistance_Extend_210H_roue));
			monSousTitre2.setVisibility(View.VISIBLE);
			nombreDeToursSixPans.setVisibility(View.GONE);
		}
		else if (nombreDeTours.equals("42"))	
		{
			Activite_sauvee = "Activite_fertiliseur_pignon_235";
			nombreDeToursSixPans.setVisibility(View.GONE);
		}
		else if (nombreDeTours.equals("100"))	
		{
			// For 100 turns, a wheel size is appended to the label after the text set just above.
			nombreDeToursRoue.setText(nbTours + " " + "4.10x6");
			Activite_sauvee = "Activite_fertiliseur_pignon_280";
		}
	}// Fin de OnCreate


	/**
	 * Asks for a save name of at most 20 characters, builds an Etat from the current form and
	 * hands it to saveObject. A name already in listItems leads to showProblem1Dialog, and an
	 * empty name to showProblem2Dialog. Both reopen this dialog when dismissed, so the user keeps
	 * being asked until a new name is given or Cancel is pressed.
	 */
	public void alerter()
	{
		// On ouvre une alerte demandant le nom de la sauvegarde
		// On vérifie que ce nom correspond bien à un nom pas déjà utilisé
		// Sinon on affiche une fenêtre d'erreur
		//
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(this.getString(R.string.Boite_Sauvegarde));
		builder.setMessage(this.getString(R.string.Nom_Sauvegarde));
		builder.setIcon(R.drawable.ic_launcher);

		// Set up the input
		final EditText input = new EditText(this);
		input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
		builder.setView(input);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				String nomDeSauvegarde;
				if ((input!= null) && (input.length() > 0))
				{
					nomDeSauvegarde = input.getText().toString();

					if (listItems.contains(nomDeSauvegarde))
					{
						showProblem1Dialog();
					}

					else
					{
						// The name is added before the write. saveObject removes it again if the
						// write throws, so a failed write leaves no name in the list.
						listItems.add(nomDeSauvegarde);

						String choixNbTours;
						
						// The radio choice is saved as "0", "1" or "2". onCreate maps these codes
						// back to the same three buttons.
						if(casesACocher.getCheckedRadioButtonId() == (R.id.radioButtonTourRoue))	
							choixNbTours = "0";

						else if(casesACocher.getCheckedRadioButtonId() == (R.id.radioButtonDistance))	
							choixNbTours = "1";				

						else
							choixNbTours = "2";
						
						// Uses the same three-character prefix that onCreate reads, for example
						// "50" or "100". On reload it rebuilds the label and picks the same wheel
						// setting.
						String typeRoue = nombreDeToursRoue.getText().toString().substring(0, 3).trim();
						// The order of the values must match the getters onCreate uses to refill
						// the form. The trailing empty strings fill the remaining constructor
						// slots.
						Etat etat = new Etat(Activite_sauvee, distanceMesuree.getText().toString(), developpeRoue.getText().toString(), choixNbTours, poidsMesure.getText().toString(), interRangs.getText().toString(), densiteSouhaite.getText().toString(), valeurBasse.getText().toString(), valeurHaute.getText().toString(), typeRoue, "", "", "", "", "", "", "", "", "", "", "", "", "");
						Activite_fertiliseur_pignon.this.saveObject(etat, nomDeSauvegarde);		
						getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						);
					}
					// In both branches the keyboard opened for the name field is hidden before the
					// dialog closes.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(),0);
					dialog.cancel();
				} 
				else
				{
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(),0);
					dialog.cancel();
					showProblem2Dialog();
				}
			}
		});
		builder.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(),0);
				dialog.cancel();
			}
		});

		builder.create().show();
	}



	/**
	 * Writes the Etat as a Java-serialized object to a file named after the save, inside the
	 * private "ToutMesFichiers" directory. An existing file with that name is truncated and
	 * overwritten. The toast is reached only when the write succeeded, because any exception jumps
	 * straight to the catch.
	 */
	public void saveObject(Etat s, String nomFichier) 
	{
		try 
		{
			// Répertoire privé de l'application
			final File path = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);

			File file = new File(path.getAbsolutePath()+ File.separator + nomFichier);
			file.createNewFile();
			// try-with-resources closes both streams, even when writeObject throws.
			try (FileOutputStream fos = new FileOutputStream(file);
					ObjectOutputStream os = new ObjectOutputStream(fos))
			{
				os.writeObject(s); 
				os.flush();
			}
			Toast.makeText(context, getString(R.string.sauvegarde), Toast.LENGTH_LONG).show();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			// The save failed: the name goes back out of the list of saves.
			listItems.remove(nomFichier);
		}
	}

	/**
	 * Shown for a duplicate name. OK reopens alerter so another name can be typed.
	 */
	private void showProblem1Dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.Boite_Sauvegarde);
		builder.setMessage(R.string.Erreur1);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				alerter();
			}
		});
		builder.create().show();
	}

	/**
	 * Shown for an empty name. OK likewise reopens alerter.
	 */
	private void showProblem2Dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.Boite_Sauvegarde);
		builder.setMessage(R.string.Erreur2);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				alerter();
			}
		});
		builder.create().show();
	}

	/**
	 * Reads back one object written by saveObject from the same directory and file name. It
	 * returns null when the file is missing or cannot be read or deserialized, which is why
	 * onCreate checks for null before using the result.
	 */
	public Object loadSerializedObject(String nomFichier) 
	{
		Object o = null;
		try{
			// Répertoire privé de l'application
			final File path = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);

			File file = new File(path.getAbsolutePath()+ File.separator + nomFichier); 
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream is = new ObjectInputStream(fis))
			{
				o = is.readObject();
			}
			return o;
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * Offers the theoretical development for the current wheel setting. The suffix in
	 * Activite_sauvee (180, 203, 235, 241 or 280) picks the message, and the positive button
	 * copies that number into the development field. indexOf > 0 works because every key begins
	 * with "Activite", so a suffix is never found at index 0.
	 */
	protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.developpe_theorique);
			builder.setIcon(R.drawable.ic_launcher);
			if (Activite_sauvee.indexOf("180") > 0) 
			{
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 180 cm ("+getString(R.string.Liste_Roue_23_10v5)+")."
						+ "\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));

			} 
			else if (Activite_sauvee.indexOf("203") > 0)
			{
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+")."
						+ "\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));

			}
			else if (Activite_sauvee.indexOf("235") > 0) 
			{
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 235 cm ("+getString(R.string.Liste_Roue_6v50_16)+")."
						+ "\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));

			}
			else if (Activite_sauvee.indexOf("241") > 0) 
			{
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 241 cm (" +getString(R.string.Liste_Roue_235_75)+ ")."
						+ "\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));

			}
			else if (Activite_sauvee.indexOf("280") > 0) 
			{
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 280 cm ("+getString(R.string.Liste_Roue_7v5_20)+")."
						+ "\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
			}
			builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					EditText developpe = (EditText) findViewById(R.id.Developpe);
					// 203 is written first as the fallback for a key with none of the suffixes.
					// Writing to the field fires developpeRoueListener, which empties the distance
					// field.
					developpe.setText("203");

					if (Activite_sauvee.indexOf("180") > 0)
					{
						developpe.setText("180");
					} 
					else if (Activite_sauvee.indexOf("203") > 0)
					{
						developpe.setText("203");
					} 
					else if (Activite_sauvee.indexOf("235") > 0)
					{
						developpe.setText("235");
					} 
					else if (Activite_sauvee.indexOf("241") > 0)
					{
						developpe.setText("241");
					} 
					else if (Activite_sauvee.indexOf("280") > 0)
					{
						developpe.setText("280");
					}
					fenetreDeveloppeTheoriqueOuverte = "non" ;
					dialog.dismiss();
				}
			});
			builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					EditText developpe = (EditText) findViewById(R.id.Developpe);
					developpe.setText("");
					fenetreDeveloppeTheoriqueOuverte = "non" ;
					dialog.dismiss();
				}
			});
			builder.show();
			// The flag is set after show, and each button sets it back to "non".
			// onSaveInstanceState therefore stores "oui" only while the dialog is on screen.
			fenetreDeveloppeTheoriqueOuverte = "oui" ; 
		}
	};

	protected View.OnClickListener SauvegardeListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			alerter();
		}
	};

	/**
	 * Switching to wheel-turn or distance mode empties the weight and hides every result. Clearing
	 * the weight also fires Textwatcher. The hex-shaft button has no case, so switching to it
	 * leaves any shown result in place.
	 */
	private RadioGroup.OnCheckedChangeListener caseACocherListener = new RadioGroup.OnCheckedChangeListener()
	{
		public void onCheckedChanged(RadioGroup caseACocherGroup, int position)
		{	
			switch(position)
			{
			case R.id.radioButtonTourRoue:
			{	
				poidsMesure.setText("");			
				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				sauvegarde.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);
			}

			break;

			case R.id.radioButtonDistance:
			{
				poidsMesure.setText("");
				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				sauvegarde.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);
			}
			break;

			}
		}
	};   

	/**
	 * Shared by all five inputs. Any text change hides and empties both result lines and hides the
	 * save, alert and standard-gear controls, so a result is not left on screen next to edited
	 * text.
	 */
	private TextWatcher Textwatcher = new TextWatcher()
	{
		@Override
		public void afterTextChanged(Editable s) 
		{

		} 
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		{



		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{

			valeurBasse.setVisibility(View.GONE);
			valeurHaute.setVisibility(View.GONE);
			sauvegarde.setVisibility(View.GONE);
			Alerte_Resultats.setVisibility(View.GONE);
			valeurBasse.setText("");
			valeurHaute.setText("");
			ic_pignon_std.setVisibility(View.GONE);
			resultatValeurStd.setVisibility(View.GONE);
		}
	};

	/**
	 * Keeps the two ways of entering the wheel size apart. A typed distance empties the
	 * development field and shows the derived development as its hint: 40.6 gives round(40.6 × 100
	 * / 20) = 203. Emptying the development field fires developpeRoueListener, which only resets
	 * the distance hint, so the typed distance is kept.
	 */
	private TextWatcher distanceMesureeListener = new TextWatcher()
	{
		@Override
		public void afterTextChanged(Editable s) 
		{

		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) 
		{

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			String distance = distanceMesuree.getText().toString();

			// Si l'utilisateur efface la valeur de distance, on remet un hint à sa place par défaut !
			//
			// A lone "." typed first counts as empty text: Float.valueOf throws on it.
			if(distance.length()!= 0 && !distance.equals("."))
			{
				float distanceVal = Float.valueOf(distance);
				int Developpe = Math.round(distanceVal*100/20);

				developpeRoue.setText("");


				developpeRoue.setHint(""+String.valueOf(Developpe));
			}
			else
				developpeRoue.setHint(getString(R.string.hint_Developpe));



		}
	};

	/**
	 * Mirror of distanceMesureeListener. A typed development empties the distance field and shows
	 * development × 20 / 100 as its hint, unrounded: 203 gives 40.6. Emptying the distance field
	 * fires distanceMesureeListener, which only resets the development hint.
	 */
	private TextWatcher developpeRoueListener = new TextWatcher()
	{
		@Override
		public void afterTextChanged(Editable s) 
		{

		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) 
		{

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{
			String developpe = developpeRoue.getText().toString();
			if (developpe.length()!=0 && !developpe.equals("."))
			{
				float Developpe = Float.valueOf(developpe);
				float distance = (Developpe * 20 / 100);

				distanceMesuree.setText("");
				distanceMesuree.setHint(""+String.valueOf(distance));
			}
			else
				distanceMesuree.setHint(getString(R.string.hint_distance));
		}
	};

	private View.OnClickListener webListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			Utilitaires.lancementPageMelrovel(Activite_fertiliseur_pignon.this);
		}
	};

	/*
	 * Démarrage de la page d'accueil 
	 */

	private View.OnClickListener homeListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Utilitaires.GoHome(Activite_fertiliseur_pignon.this);
		}
	};



	/*
	 * Démarrage de la vue en 3D du fertiliseur
	 */

	private View.OnClickListener tdListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			// Opens the 3D viewer, passing "fertiliseur_entrainement_pignon" as the nom_boite
			// extra.
			Intent i = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
			i.putExtra("nom_boite", "fertiliseur_entrainement_pignon");
			startActivity(i);
		}
	};				

	/*
	 * Listener du bouton calcul
	 */

	protected View.OnClickListener CalculListener = new View.OnClickListener()
	{
		// Computes the measured density as if the sample were taken on gear A1, tableau[0], then
		// scales it into an ideal ratio. It then shows the two table entries that bracket that
		// ratio, with the density each entry would give. An input equal to the exact string "0"
		// stops the work without any change on screen, and missing inputs hide the results. When
		// both are filled, the distance wins over the development.
		@Override
		public void onClick(View v)
		{
			// Masque le clavier android
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			String distance = distanceMesuree.getText().toString();
			String Developpe = developpeRoue.getText().toString();
			String PoidsMesure = poidsMesure.getText().toString();
			String InterRangs = interRangs.getText().toString();
			String DensiteSouhaite = densiteSouhaite.getText().toString();
			// Only two characters are kept here, unlike the three read in onCreate and alerter: a
			// label starting "50 " gives "50".
			String NombreDeToursRoue = nombreDeToursRoue.getText().toString().substring(0, 2);
			System.out.println("NombreDeToursRoue :" + NombreDeToursRoue);

			if (((distance.equals("0") && (Developpe.length() == 0))
					|| ((distance.length() == 0) && Developpe.equals("0"))
					|| PoidsMesure.equals("0")
					|| DensiteSouhaite.equals("0")
					|| InterRangs.equals("0")))
			{
				// Une des valeurs saisies est nulle : on ne fait rien
			}
			else if (((distance.length() == 0) && (Developpe.length() == 0))
					|| (PoidsMesure.length() == 0)
					|| (InterRangs.length() == 0)
					|| (DensiteSouhaite.length() == 0))
			{
				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);
				sauvegarde.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);
			}
			else
			{
				float distanceVal = 0;
				float developpe;
				float densite = 0;
				float densiteVoulue;
				// rapport théorique final à prendre pour la vitesse de rotation
				// de la roue d'entrainement
				double ratio;
				// position des éléments de la liste correspondant à
				// l'encadrement des valeurs du ratio calculé
				int positionEncadrementBas = -1;
				int positionEncadrementHaut = -1;

				// A distance is turned into a development with the same factor as
				// distanceMesureeListener: 40.6 gives 203.
				if (distance.length() != 0)
				{
					distanceVal = Float.valueOf(distance);

					developpe = distanceVal * 100 / 20;
				}
				else
				{
					developpe = Float.valueOf(Developpe);
				}

				System.out.println("Développé de la roue :" + developpe);

				if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue)
				{
					/* Test pour le calcul du poids en fonction du type de calcul */
					// si le test est fait en x tours de roue

					if (Activite_sauvee.equals("Activite_fertiliseur_pignon_280"))
					{
						// For the 280 setting, a fixed 1000 takes the place of the development in
						// the wheel-turn formula below.
						densite = Float.valueOf(PoidsMesure)
								/ 1000
								/ (Float.valueOf(NombreDeToursRoue) * 1000 * 0.01f * Float
								.valueOf(InterRangs) / 100) * 100 * 100;
					}
					else
					{
						// The sampled area is turns × development × 0.01 × spacing / 100, and
						// weight / 1000 divided by that area, times 10000, gives the density.
						// Example: weight 500, 50 turns, development 203 and spacing 75 give an
						// area of 50 × 203 × 0.01 × 0.75 = 76.125, and 0.5 / 76.125 × 10000 ≈ 65.7
						// kg/ha.
						densite = (Float.valueOf(PoidsMesure)
								/ 1000
								/ (Float.valueOf(NombreDeToursRoue) * developpe
								* 0.01f * Float.valueOf(InterRangs) / 100) * 100)
								* 100;
					}

					System.out
					.println("Densité mesurée (50 tr roue) :"
							+ densite);
				}

				else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance)
				{
					// Distance mode works out to weight / 1000 / spacing × 10000. For example, 500
					// and 75 give about 66.7.
					densite = (Float.valueOf(PoidsMesure) / 1000 / (Float
							.valueOf(InterRangs) * 100 / 100)) * 100 * 100;

					System.out.println("Densité mesurée (100m):"+ densite);
				}
				else
				{
					if (Activite_sauvee.equals("Activite_fertiliseur_pignon_280"))
					{
						densite = Float.valueOf(PoidsMesure)
								/ 1000
								/ (Float.valueOf(NombreDeToursRoue) * 1000 * 0.01f * Float
								.valueOf(InterRangs) / 100) * 100 * 100;
					}
					else
					{
						// Outside the 280 setting, hex-shaft mode uses the distance formula.
						densite = (Float.valueOf(PoidsMesure) / 1000 / (Float.valueOf(InterRangs) * 100 / 100)) * 100 * 100;
					}
				}

				densiteVoulue = Float.valueOf(DensiteSouhaite);
				// Densité voulue / Densité réelle *
				ratio = densiteVoulue / densite * tableau[0];

				System.out.println("Rapport idéal :" + ratio);

				// on recherche le plus grand puis le plus petit ratio de la liste
				// pour initialiser l'encadrement du ratio calculé
				double encadrementBas = 0;
				double encadrementHaut = 0;

				// These two passes set the starting bounds to the table's maximum, 2.083, and
				// minimum, 0.343. The bracketing pass below then narrows them toward the ratio.
				for (int i = 0; i < tableau.length; i++)
				{
					if (encadrementHaut < tableau[i])
					{
						encadrementHaut = tableau[i];
					}
				}

				System.out.println("Encadrement haut :" + encadrementHaut);

				encadrementBas = encadrementHaut;

				for (int i = 0; i < tableau.length; i++)
				{
					if (encadrementBas > tableau[i])
					{
						encadrementBas = tableau[i];
					}
				}

				System.out.println("Encadrement bas :" + encadrementBas);

				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);

				// A single pass finds both neighbours: the highest entry not above the ratio
				// (positionEncadrementBas) and the lowest entry not below it
				// (positionEncadrementHaut). When the ratio equals an entry exactly, both indexes
				// point to it. An index stays -1 when the ratio falls outside the range 0.343 to
				// 2.083.
				for (int i = 0; i < tableau.length; i++)
				{
					System.out.println("tableau[" + i + "] :" + tableau[i]);

					if ((tableau[i] - ratio) <= 0 && tableau[i] >= encadrementBas)
					{
						encadrementBas = tableau[i];

						System.out.println("Nouveau Encadrement bas :" + encadrementBas);

						positionEncadrementBas = i;
					}
					if (((tableau[i] - ratio) >= 0 && tableau[i] <= encadrementHaut))
					{
						encadrementHaut = tableau[i];

						System.out.println("Nouveau Encadrement haut :"+ encadrementHaut);

						positionEncadrementHaut = i;
					}
				}

				System.out.println("Encadrement bas final:"+ encadrementBas);

				System.out.println("Rapport idéal :" + ratio);

				System.out.println("Encadrement haut final:"+ encadrementHaut);

				System.out.println(densiteVoulue);

				double densiteObtenue = 1.0;

				valeurBasse.setText("");

				System.out.println("positionEncadrementBas : " + positionEncadrementBas);

				// With a ratio of 0.522, the bracket is index 1 (B1, 0.400) and index 2 (C1,
				// 0.545). Each density is the measured one divided by 0.343 and multiplied by the
				// entry: 65.7 / 0.343 × 0.400 ≈ 76.6, and × 0.545 ≈ 104.4. Math.round(x × 10) /
				// 10.0 keeps one decimal.
				if (positionEncadrementBas != -1)
				{
					densiteObtenue = densite / tableau[0] * tableau[positionEncadrementBas];
					double SetText1 = Math.round(densiteObtenue * 10.0) / 10.0;
					String text1 = tableau7[positionEncadrementBas] + " : " + SetText1 + " kg/ha";

					System.out.println("Valeur basse : " + text1);

					valeurBasse.setText(text1);
					valeurBasse.setVisibility(View.VISIBLE);
				}

				valeurHaute.setText("");

				System.out.println("positionEncadrementHaut : " + positionEncadrementHaut);

				// The upper line is skipped when both indexes are equal, which happens when the
				// ratio matches an entry exactly, so that entry is listed only once.
				if ((positionEncadrementHaut != -1) && (positionEncadrementHaut != positionEncadrementBas))
				{
					densiteObtenue = densite / tableau[0] * tableau[positionEncadrementHaut];
					double SetText2 = Math.round(densiteObtenue * 10.0) / 10.0;
					String text2 = tableau7[positionEncadrementHaut] + " : " + SetText2 + " kg/ha";

					System.out.println("Valeur haute : " + text2);

					valeurHaute.setText(text2);
					valeurHaute.setVisibility(View.VISIBLE);
				}

				// These controls are shown even when no bracket index was found.
				Alerte_Resultats.setVisibility(View.VISIBLE);
				sauvegarde.setVisibility(View.VISIBLE);
				ic_pignon_std.setVisibility(View.VISIBLE);				
				resultatValeurStd.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Shows the calculation warnings. The flag is set after show and reset by the close button, so
	 * a rotation in between reopens the dialog.
	 */
	protected View.OnClickListener Alerte_ResultatsListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(
					R.string.ferti_alerte_calcul_title).setIcon(
							R.drawable.ic_launcher).setMessage(
									getString(R.string.ferti_alerte_calcul_TextView1)
									+ "\n"
									+ getString(R.string.ferti_alerte_calcul_TextView2)
									+ "\n"
									+ getString(R.string.ferti_alerte_calcul_TextView3)
									+ "\n"
									+ getString(R.string.ferti_alerte_calcul_TextView4))
									.create();
			alertDialog
			.setButton(
					DialogInterface.BUTTON_NEGATIVE,
					getString(R.string.ferti_alerte_calcul_Button1),
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							fenetreAlerteResultatsOuverte = "non" ;
							dialog.dismiss();
						}
					});
			alertDialog.show();
			fenetreAlerteResultatsOuverte = "oui" ; 
		}
	};


	/**
	 * Same pattern for the standard-gear note, tracked by fenetrePignonStdOuverte.
	 */
	protected View.OnClickListener ic_pignon_stdListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(
					R.string.Pop_up_Pignon_Std_titre).setIcon(
							R.drawable.ic_launcher).setMessage(
									getString(R.string.Pop_up_Pignon_Std_msg1)).create();
			alertDialog
			.setButton(
					DialogInterface.BUTTON_NEGATIVE,
					getString(R.string.ferti_alerte_calcul_Button1),
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							fenetrePignonStdOuverte = "non" ;
							dialog.dismiss();
						}
					});
			alertDialog.show();
			fenetrePignonStdOuverte = "oui" ;
		}
	};

	

	/**
	 * The help layout is inflated into an empty FrameLayout that was set as the dialog's view
	 * before create. fenetreReglageOuverte records whether the dialog is showing.
	 */
	protected View.OnClickListener aide_configListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v)
		{
			// Création de l'alertdialog builder
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);

			FrameLayout l = new FrameLayout(context);
			dialog.setView(l);

			dialog.setIcon(R.drawable.ic_launcher);

			// le titre
			dialog.setTitle(R.string.ferti_pignon_aide_config_Title);
			// bouton pour fermer
			dialog.setPositiveButton("Ok",new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					fenetreReglageOuverte = "non" ;
					dialog.dismiss();
				}
			});
			AlertDialog d = dialog.create();

			// Charger la xml
			d.getLayoutInflater().inflate(R.layout.aide_config_ferti_pignon, l);

			d.show();
			fenetreReglageOuverte = "oui" ;
		}
	};
	
	/*
	 * Sauvegarde de la liste des noms de sauvegarde
	 */

	public void onPause() 
	{
		// Writes listItems back under the same "ListOfStrings" key that onCreate reads, so names
		// added by alerter are still known the next time the activity starts. commit writes
		// synchronously.
		super.onPause();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		SharedPreferences.Editor editor = prefs.edit();
		try {
			editor.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
		} catch (IOException e) {
			e.printStackTrace();
		}
		editor.commit();
	}

	/*
	 * Etat pour conserver la valeur des TextView et des fenêtres ouvertes même après une
	 * rotation d'écran
	 */

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState)
	{
		// Only the two result texts and the four dialog flags are stored here; the input fields
		// are not.
		super.onSaveInstanceState(savedInstanceState);

		//On sauvegarde, ce qui est à sauvegarder
		savedInstanceState.putString("VALEUR_BASSE_VALUE",(String) valeurBasse.getText());
		savedInstanceState.putString("VALEUR_HAUTE_VALUE",(String) valeurHaute.getText());
		savedInstanceState.putString("fenetreReglageOuverte", fenetreReglageOuverte);
		savedInstanceState.putString("fenetreAlerteResultatsOuverte", fenetreAlerteResultatsOuverte);
		savedInstanceState.putString("fenetreDeveloppeTheoriqueOuverte", fenetreDeveloppeTheoriqueOuverte);
		savedInstanceState.putString("fenetrePignonStdOuverte", fenetrePignonStdOuverte);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);


		//Si le texte sauvegardé fait plus d'un caractère, on remplit les TextView
		//Sinon on décide qu'il n'y a rien à en faire
		if (savedInstanceState.getString("VALEUR_BASSE_VALUE").length() > 1)
		{
			valeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
			valeurBasse.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_HAUTE_VALUE").length() > 1)
		{
			valeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
			valeurHaute.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}

		// performClick runs the same listener as a tap. It reopens the dialog and sets its flag to
		// "oui" again.
		if (savedInstanceState.getString("fenetreReglageOuverte").equals("oui"))
		{
			boolean retour = aide_config.performClick();
			System.out.println("Clique sur le boutton Aide config : " + retour);
		}
		
		if (savedInstanceState.getString("fenetreAlerteResultatsOuverte").equals("oui"))
		{
			boolean retour = Alerte_Resultats.performClick();
			System.out.println("Clique sur le boutton Alerte resultats : " + retour);
		}

		if (savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte").equals("oui"))
		{
			boolean retour = Developpe_theorique.performClick();
			System.out.println("Clique sur le boutton Développé théorique : " + retour);		
		}
		
		if (savedInstanceState.getString("fenetrePignonStdOuverte").equals("oui"))
		{
			boolean retour = ic_pignon_std.performClick();
			System.out.println("Clique sur le boutton Développé théorique : " + retour);		
		}

	}

	public void onBackPressed()
	{
		super.onBackPressed();

		//Animation de transition lors d'un appui sur le bouton retour de l'appareil
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}
}
