/*
 * Computes a measured density from calibration inputs, as a weighed quantity over the area covered
 * by the wheel, and the drive ratio that would reach a wanted density on a 25 or a 12 range.
 * onCreate applies the stored language, loads the list of save names and wires every widget. It
 * then fills the form from intent extras or from a serialized Etat file, and fixes Activite_sauvee
 * from the turn-count label. Text watchers and radio listeners hide the results as soon as an
 * input changes; CalculListener does the arithmetic and chooses which dialog or result to show.
 * alerter, saveObject and onPause persist a named save and the list of names, while
 * onSaveInstanceState and onRestoreInstanceState carry the results and any open dialogs across
 * recreation.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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

/**
 * The widget fields are declared below onCreate and the listeners after them. The listener objects
 * exist from construction but read the widget fields when they fire, so they rely on onCreate
 * having assigned those fields first.
 */
public class Activite_fertiliseur_variateur extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
	
        // On r?cup?re la langue choisie dans les preferences
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// The language code defaults to "fr" and is applied to the base context's resources before
		// setContentView, so the layout and every getString call below resolve in that language.
		String langage=settings.getString("FAVORITE_LANGUAGE", "fr");
		Locale locale = new Locale(langage);
    	Locale.setDefault(locale);
    	Configuration config = new Configuration();
    	config.locale = locale;
    	getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		// Chargement de la liste des fichiers dej? existants
    	try {
			// listItems holds the names already used for saves. It is read from the
			// "ListOfStrings" preference that onPause writes, falling back to a serialized empty
			// list, and alerter checks new names against it. If deserializing throws, the
			// exception is only printed and listItems keeps its null default.
			listItems = (ArrayList<String>) ObjectSerializer.deserialize(settings.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    	// Fin chargement
    	
		Intent i = getIntent();
		
		setContentView(R.layout.ferti_variateur);

		// Gestion du bouton Web
		web = (ImageView) findViewById(R.id.Web);
		web.setClickable(true);
		web.setOnClickListener(webListener);

		// Gestion du bouton home
		home = (ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
				
		// Je d?finis l'?couteur pour le widget EditDistance-de-la-roue
		distanceMesuree = (EditText) findViewById(R.id.Distance);
		// distanceMesuree gets two watchers: this one derives a developed-length hint, and
		// Textwatcher, added further down, hides the results.
		distanceMesuree.addTextChangedListener(distanceMesureeListener);
		
		String dev=i.getStringExtra("DeveloppeRoue");
		// Je d?finis l'?couteur pour le widget EditDeveloppe-Roue
		developpeRoue = (EditText) findViewById(R.id.Developpe);
		developpeRoue.addTextChangedListener(developpeRoueListener);
		// The text is set after the listener is attached, so a passed developed length such as
		// "203" also sets the distance hint to 20*203/100 = 40.6.
		developpeRoue.setText(dev);
		
		Developpe_theorique = (ImageButton) findViewById(R.id.developpe_theorique);
		Developpe_theorique.setClickable(true);
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		// Each fenetre...Ouverte flag and aideConfig_GammeEntrainementOuverte is "oui" while its
		// dialog is open and "non" otherwise. onSaveInstanceState stores them, and
		// onRestoreInstanceState reopens the dialogs flagged "oui". They all start as "non" here,
		// so the saved keys always hold a value.
		fenetreDeveloppeTheoriqueOuverte="non";
	    
	    aide_config = (ImageButton) findViewById(R.id.aide_config);
	    aide_config.setOnClickListener(aide_configListener);
	    fenetreReglageOuverte="non";
	    
	    aideConfig_GammeEntrainement = (ImageButton) findViewById(R.id.aideConfig_GammeEntrainement);
	    aideConfig_GammeEntrainement.setOnClickListener(aideConfig_GammeEntrainementListener);
	    aideConfig_GammeEntrainementOuverte="non";

	    groupGammeEntrainement = (RadioGroup) findViewById(R.id.groupGammeEntrainement);
	    // 25 is checked before the listener is attached, so this default does not run
	    // caseACocherListener and does not empty anything.
	    groupGammeEntrainement.check(R.id.radioButton25dents);
		// Both radio groups share caseACocherListener, which clears the weighed quantity and hides
		// the results on any change of mode or range.
		groupGammeEntrainement.setOnCheckedChangeListener(caseACocherListener);
	    
	    casesACocher = (RadioGroup) findViewById(R.id.group);
		// Je d?finis l?écouteur pour les boutons Radio
		casesACocher.setOnCheckedChangeListener(caseACocherListener);
		
		nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
    	String tour=i.getStringExtra("NombreDeTours");
		// tour is the turn count from the intent, a space, then the radio button's layout label.
		// It is only written to the button further down, after a possible restore has replaced the
		// count.
		tour=tour+" "+nombreDeToursRoue.getText().toString();
		
		// Je d?finis l'?couteur pour le widget EditPoidsMesure
		poidsMesure = (EditText) findViewById(R.id.PoidsMesure);
		
		// Je d?finis l'?couteur pour le widget EditInter-rang
		interRangs = (EditText) findViewById(R.id.Inter_rangs);
		
		// Je d?finis l'?couteur pour le widget EditDensiteSouhaite
		densiteSouhaite = (EditText) findViewById(R.id.DensiteSouhaite);
				
		// Textwatcher is shared by all five inputs. Any edit, typed or made by setText, hides both
		// results and the save button and empties the result texts.
		poidsMesure.addTextChangedListener(Textwatcher);
		interRangs.addTextChangedListener(Textwatcher);
		densiteSouhaite.addTextChangedListener(Textwatcher);
		distanceMesuree.addTextChangedListener(Textwatcher);
		developpeRoue.addTextChangedListener(Textwatcher);
		
		// Je définis l'?couteur pour le bouton
		Calcul=(Button) findViewById(R.id.calcul);
		Calcul.setOnClickListener(CalculListener);
		distanceMesuree.requestFocus();
		
		td=(Button) findViewById(R.id.Td);
		td.setVisibility(View.VISIBLE);
		td.setOnClickListener(tdListener);

		// The noir icon, resultatValeurNoir and valeurCalcule form the first result, and the rouge
		// ones below form the second. All start hidden, and CalculListener or a restore shows each
		// group together.
		ic_pignon_12_25_noir=(ImageView) findViewById(R.id.IV_ic_pignon_12_25_noir);
		ic_pignon_12_25_noir.setVisibility(View.GONE);
		ic_pignon_12_25_noir.setClickable(true);
		ic_pignon_12_25_noir.setOnClickListener( ic_pignon_12_25_noirListener);
		fenetrepignon_12_25_noirOuverte="non";
		ic_pignon_12_25_noir.bringToFront();
		resultatValeurNoir=(RelativeLayout) findViewById(R.id.resultatValeurNoir);
		resultatValeurNoir.setVisibility(View.GONE);
		
		valeurCalcule=(TextView) findViewById(R.id.valeurCalcule);
		valeurCalcule.setText("");
		valeurCalcule.setVisibility(View.GONE);
		
		ic_pignon_12_25_rouge=(ImageView) findViewById(R.id.IV_ic_pignon_12_25_rouge);
		ic_pignon_12_25_rouge.setVisibility(View.GONE);
		ic_pignon_12_25_rouge.setClickable(true);
		ic_pignon_12_25_rouge.setOnClickListener( ic_pignon_12_25_rougeListener);
		fenetrepignon_12_25_rougeOuverte="non";
		ic_pignon_12_25_rouge.bringToFront();
		resultatValeurRouge=(RelativeLayout) findViewById(R.id.resultatValeurRouge);
		resultatValeurRouge.setVisibility(View.GONE);
		
		valeurCalcule2=(TextView) findViewById(R.id.valeurCalcule2);
		valeurCalcule2.setText("");
		valeurCalcule2.setVisibility(View.GONE);
		
		Alerte_Resultats = (ImageButton) findViewById(R.id.alerte_resultats);
		Alerte_Resultats.setVisibility(View.GONE);
		Alerte_Resultats.setClickable(true);
		Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
		fenetreAlerteResultatsOuverte="non";
		
		sauvegarde = (ImageView) findViewById(R.id.sauvegarde);
		sauvegarde.setVisibility(View.GONE);
		sauvegarde.setOnClickListener(SauvegardeListener);
		
		// Affichage ou non des informations en 3D en fonction de la taille de l'écran
		ImageView image2d  = new ImageView(this);
		image2d.setImageDrawable(getResources().getDrawable(R.drawable.fev2d));
		RelativeLayout layout2d = (RelativeLayout)findViewById(R.id.image2d);
		layout2d.addView(image2d);
		
		int screenLayout;
		// The 2D image is always added, and the 3D one only when the screen size class is
		// extra-large.
		screenLayout=getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (   screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			ImageView image3d  = new ImageView(this);
			image3d.setImageDrawable(getResources().getDrawable(R.drawable.fev3d));
			RelativeLayout layout3d = (RelativeLayout)findViewById(R.id.image3d);
			layout3d.addView(image3d);
		}

		// ----------------------
		String Activite = i.getStringExtra("PreviousActivity");
		// ----------------------

		String NomSauvegarde = i.getStringExtra("NomSauvegarde");
		// ----------------------

		// A saved setting whose file is missing or unreadable leaves the empty form.
		Etat restore = Activite.equals("TutoListViewMesReglages") ? (Etat) loadSerializedObject(NomSauvegarde) : null;
		// A restore only happens when PreviousActivity is "TutoListViewMesReglages" and
		// NomSauvegarde names a file that loadSerializedObject can read. The order of the sets
		// below matters: each setText and check fires the watchers or caseACocherListener, which
		// empty poidsMesure and the result texts. For that reason the quantity is set after the
		// radio checks, and the results A8 and A9 are set last.
		if (restore != null) {
			// The distance and developed-length fields clear each other through their watchers, so
			// a save normally holds only one of them. A3 is set second; when it is empty, its
			// watcher only resets the distance hint and leaves the restored distance in place.
			distanceMesuree.setText(restore.getA2());
			developpeRoue.setText(restore.getA3());
			
			// A4 holds the speed radio as alerter encoded it: "0" for wheel turns, "1" for
			// distance, and anything else for six-pans.
			String choixVitesse = restore.getA4();
			if (choixVitesse.equals("0"))
				casesACocher.check(R.id.radioButtonTourRoue);
			else if (choixVitesse.equals("1"))
				casesACocher.check(R.id.radioButtonDistance);
			else
				casesACocher.check(R.id.radioButtonTourSixPans);
	
			// A11 is "0" for the 12 range, and any other value selects 25, matching choixGamme in
			// alerter.
			if (restore.getA11().equals("0"))
				groupGammeEntrainement.check(R.id.radioButton12dents);
			else
				groupGammeEntrainement.check(R.id.radioButton25dents);
			
			poidsMesure.setText(restore.getA5());
			interRangs.setText(restore.getA6());
			densiteSouhaite.setText(restore.getA7());
			


			// An empty A8 or A9 means that result was not shown when the save was made, so its
			// widgets stay hidden.
			if (!restore.getA8().equals("")) {
				valeurCalcule.setText(restore.getA8());
				valeurCalcule.setVisibility(View.VISIBLE);
				ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
				resultatValeurNoir.setVisibility(View.VISIBLE);
				
			}
			
			if (!restore.getA9().equals("")) {
				valeurCalcule2.setText(restore.getA9());
				valeurCalcule2.setVisibility(View.VISIBLE);
				ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
				resultatValeurRouge.setVisibility(View.VISIBLE);
				
			}

			// A10 is the saved three-character turn prefix, for example "50" or "100". It replaces
			// the intent's count in front of the button's layout label.
			tour = restore.getA10()+ " "+ nombreDeToursRoue.getText().toString();
			nombreDeToursRoue.setText(tour);					

			// The save and alert buttons are shown for any restored setting, even when both result
			// texts are empty.
			sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
		}
	
		// This writes the label; for 100 turns the label is rewritten below with a suffix.
		nombreDeToursRoue.setText(tour);
		// The first three characters, trimmed, give the turn count: "50 " becomes "50" and "100"
		// stays as it is.
		String tour2=nombreDeToursRoue.getText().toString().substring(0,3);
		nombreDeToursSixPans = (RadioButton) findViewById(R.id.radioButtonTourSixPans);
		tour2=tour2.trim();
		// For 50 turns, the tag ends in 203 and the six-pans option is hidden. For 100 turns, "
		// 4.10x6" is appended and the tag comes from the restored save, or from the passed length:
		// "280" gives the 280 tag and anything else gives 241. Any other prefix leaves
		// Activite_sauvee null.
		if (tour2.equals("50")) {
			Activite_sauvee="Activite_fertiliseur_variateur_203";
			nombreDeToursSixPans.setVisibility(View.GONE);
		} else if (tour2.equals("100")) {
			nombreDeToursRoue.setText(tour+" 4.10x6");
			// A restored 100-turn save keeps the tag passed with the intent, rather than deriving
			// it from the developed length.
			if (Activite.equals("TutoListViewMesReglages")) {
	       	 	Activite_sauvee = i.getStringExtra("Activite_sauvee");
			} else if (dev.equals("280"))
				Activite_sauvee="Activite_fertiliseur_variateur_280";
			else
				Activite_sauvee="Activite_fertiliseur_variateur_241";
		}
	}
	
	// Déclarations des variables
	final Context context=this;
	EditText distanceMesuree=null; 
	EditText developpeRoue=null;
	RadioGroup groupGammeEntrainement=null;
	RadioButton radioButton12dents=null;
	RadioButton radioButton25dents=null;
	RadioGroup casesACocher=null;
	RadioButton nombreDeToursRoue=null;
	RadioButton nombreDeToursSixPans=null;
	EditText poidsMesure=null;
	EditText interRangs=null;
	EditText densiteSouhaite=null;
	TextView valeurCalcule=null;
	TextView valeurCalcule2=null;
	ImageButton aide_config;
    ImageButton aideConfig_GammeEntrainement;
    ImageButton Developpe_theorique;
    ImageButton Alerte_Resultats;
	Button Calcul;
	Button td;
	ImageView sauvegarde;
	String fenetreDeveloppeTheoriqueOuverte;
	String fenetreReglageOuverte;
	String fenetreAlerteResultatsOuverte;
	String aideConfig_GammeEntrainementOuverte;
	String fenetrepignon_12_25_noirOuverte;
	String fenetrepignon_12_25_rougeOuverte;
	
	private int[] tableau2;
	private int[] tableau3;
	private double[] tableau;
	private double[] tableau4;
	private int[] tableau5;
	private int[] tableau6;
	private String[] tableau7;
	
	// Pour enregistrer une sauvegarde
	String Activite_sauvee;
	ArrayList<String> listItems;
	/**
	 * The FrameLayout is set on the builder before create, and the help layout is then inflated
	 * into it through the dialog's own inflater. The flag turns "oui" after show and goes back to
	 * "non" when Ok is pressed.
	 */
	protected OnClickListener aide_configListener = new OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			FrameLayout fl = new FrameLayout(context);
			alert.setView(fl);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.ferti_pignon_aide_config_Title);
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				fenetreReglageOuverte="non";
				dialog.dismiss();
				}
			});
			AlertDialog ad = alert.create();
			LayoutInflater inflater = ad.getLayoutInflater();
			inflater.inflate(R.layout.aide_config_ferti_variateur,fl);
			ad.show();
			fenetreReglageOuverte="oui";
		}
	};
	
	/**
	 * This follows the same pattern as aide_configListener, with the gear-range help layout and
	 * its own flag.
	 */
	protected OnClickListener aideConfig_GammeEntrainementListener = new OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			FrameLayout fl = new FrameLayout(context);
			alert.setView(fl);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setTitle(R.string.ferti_variateur_aide_config_gamme_Title);
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				aideConfig_GammeEntrainementOuverte="non";
				dialog.dismiss();
				}
			});
			AlertDialog ad = alert.create();
			LayoutInflater inflater = ad.getLayoutInflater();
			inflater.inflate(R.layout.aide_config_ferti_variateur_gamme,fl);
			ad.show();
			aideConfig_GammeEntrainementOuverte="oui";
		}
	};

	protected OnClickListener Developpe_theorique_Listener= new OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.developpe_theorique);
			builder.setIcon(R.drawable.ic_launcher);

			// indexOf(...) > 0 finds the digits anywhere after the first character of the tag. The
			// branches are tried in the order 180, 203, 235, 241, 280, and when none matches the
			// dialog has no message.
			if (Activite_sauvee.indexOf("180")>0) {
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 180 cm ("+getString(R.string.Liste_Roue_23_10v5)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
			} else
			if (Activite_sauvee.indexOf("203")>0) {
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("235")>0) {
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 235 cm ("+getString(R.string.Liste_Roue_6v50_16)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("241")>0) {
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 241 cm ("+getString(R.string.Liste_Roue_235_75)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("280")>0) {
				builder.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 280 cm ("+getString(R.string.Liste_Roue_7v5_20)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
			}
			
			builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {
					EditText DevAffiche = (EditText) findViewById(R.id.Developpe);

					// 203 is written first, so the field gets a value even when no tag digits
					// match. Each write fires the field's watchers, which clear the distance and
					// hide the results.
					DevAffiche.setText("203");
					if (Activite_sauvee.indexOf("180")>0) {
						DevAffiche.setText("180");
					} else if (Activite_sauvee.indexOf("203")>0) {
						DevAffiche.setText("203");
					} else if (Activite_sauvee.indexOf("235")>0) {
						DevAffiche.setText("235");
					} else if (Activite_sauvee.indexOf("241")>0) {
						DevAffiche.setText("241");
					} else if (Activite_sauvee.indexOf("280")>0) {
						DevAffiche.setText("280");
					}
				
				fenetreDeveloppeTheoriqueOuverte="non";
				dialog.dismiss();
				}
			});
			builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2,new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {

				EditText DevAffiche = (EditText) findViewById(R.id.Developpe);
				// Declining empties the developed length, which resets the distance hint through
				// developpeRoueListener.
				DevAffiche.setText("");
				fenetreDeveloppeTheoriqueOuverte="non";
				dialog.dismiss();
				}
			});
			// The flag is set after show, so a dialog reopened by onRestoreInstanceState marks
			// itself open again.
			builder.show();
			fenetreDeveloppeTheoriqueOuverte="oui";
		}
	};

	// Gestion du bouton sauvegarde
	protected OnClickListener SauvegardeListener = new OnClickListener() {
		public void onClick(View v) {
			alerter();
		}
	};

	/**
	 * Every case does the same work: changing the measurement mode or the gear range makes the
	 * weighed quantity and the results stale. The check calls in CalculListener and in the
	 * onCreate restore also arrive here.
	 */
	private OnCheckedChangeListener caseACocherListener = new OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch(checkedId) {
                case R.id.radioButtonTourRoue :
					poidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
                    break;
                case R.id.radioButtonTourSixPans :
					poidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
                    break;
                case R.id.radioButtonDistance :
					poidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
                    break;
				case R.id.radioButton12dents :
					poidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
                    break;
				case R.id.radioButton25dents :
					poidsMesure.setText("");
					valeurCalcule.setVisibility(View.GONE);
					valeurCalcule2.setVisibility(View.GONE);
					sauvegarde.setVisibility(View.GONE);
					ic_pignon_12_25_noir.setVisibility(View.GONE);
					resultatValeurNoir.setVisibility(View.GONE);
					ic_pignon_12_25_rouge.setVisibility(View.GONE);
					resultatValeurRouge.setVisibility(View.GONE);
                    break;
				default:
                    break;
            }
		}
	};
	
	//Définition du watcher (contrôleur)
	private TextWatcher Textwatcher = new TextWatcher() {
			
		@Override
		public void afterTextChanged(Editable s) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		// This runs on every change of any of the five inputs, including the setText calls that
		// CalculListener and the restore in onCreate make.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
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
	 };
	
	//Définition de l'écouteur
	private TextWatcher distanceMesureeListener = new TextWatcher() {
			
		@Override
		public void afterTextChanged(Editable s) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			// The field is read directly rather than from s. A distance d gives a developed-length
			// hint of round(100*d/20), so 40.6 gives 203 and 4 gives 20. Clearing developpeRoue
			// fires that field's own watcher, which sees empty text and only resets the distance
			// hint, which the typed text hides anyway.
			String s1 = distanceMesuree.getText().toString();
			
		  	// A lone "." typed first counts as empty text: Float.valueOf throws on it.
		  	if (s1.length() != 0 && !s1.equals(".")) {
				float d1 = Float.valueOf(s1);
				int dev=Math.round(100*d1/20);
				developpeRoue.setText("");
				developpeRoue.setHint(""+String.valueOf(dev));
			} else
				developpeRoue.setHint(getString(R.string.hint_Developpe));
			
		}							
	 };
	
	 //Définition de l'écouteur
	 private TextWatcher developpeRoueListener = new TextWatcher() {
			
		 @Override
		 public void afterTextChanged(Editable s) {
		 }
		
		 @Override
		 public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		 }
		
		 @Override
		 public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			// This is the inverse of the distance watcher: a developed length d gives a distance
			// hint of 20*d/100, so 203 gives 40.6 and 241 gives 48.2. Empty text or a lone "."
			// restores the default hint.
			String s2 = developpeRoue.getText().toString();
			   //traitement du nouveau texte saisi
			  	if (s2.length() != 0 && !s2.equals(".")) {
					 float d2 = Float.valueOf(s2);
					 float dist=20*d2/100;
					 distanceMesuree.setText("");
					 distanceMesuree.setHint(""+String.valueOf(dist));
				} else
					distanceMesuree.setHint(getString(R.string.hint_distance));
			 }							
		};
		
		// Gestion du bouton home
		ImageView web;
		ImageView home;
		private OnClickListener webListener = new OnClickListener() {
		public void onClick(View v) {
			// Lancement page web
			Utilitaires.lancementPageMelrovel(Activite_fertiliseur_variateur.this);
			}
		};
		
		// Gestion du bouton Td
		private OnClickListener tdListener = new OnClickListener() {
			public void onClick(View v) {
				// Lancement de l'affichage 3D
				Intent Taille3d=new Intent(getBaseContext(), Affichage_3D_ldpi.class);
				Taille3d.putExtra("nom_boite","fertiliseur_entrainement_variateur");
				startActivity(Taille3d);
			}
		};
			
		protected OnClickListener CalculListener= new OnClickListener() {
			public void onClick(View v) {
				// Fermeture du clavier virtuel
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden through the focused view's window token before the fields
				// are read.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			  	
			  	String s1 = distanceMesuree.getText().toString();
			  	String s2=developpeRoue.getText().toString();
			  	
			  	// traitements des données saisies 
			  	String s3 = poidsMesure.getText().toString();
			  	String s4 = interRangs.getText().toString();
			  	String s5 = densiteSouhaite.getText().toString();
			  	String s6 = nombreDeToursRoue.getText().toString();
			  	
			  	// Only the first two label characters serve as the turn count: "50 ..." gives 50
			  	// and "100 ..." gives 10.
			  	s6=s6.substring(0,2);
			  	System.out.println("NombreDeToursRoue :"+s6);
			  	// Exact "0" strings are rejected here with no change to the display, while an
			  	// input such as "0.0" passes. The zero test on distance or developed length only
			  	// applies when the other of the two is empty.
			  	if (!((s1.equals("0")) && (s2.length() == 0)) && !((s1.length() == 0) && (s2.equals("0"))) && !s3.equals("0") && !s5.equals("0") && !s4.equals("0")) {
					// At least one of distance and developed length must be filled, along with the
					// quantity, the spacing and the wanted density; otherwise the results are
					// hidden.
					if (!((s1.length() == 0) && (s2.length() == 0)) && !(s3.length() == 0) && !(s4.length() == 0) && !(s5.length() == 0)) {
				
						// Je déclare une variable dev type float
						float dev;
						// Je déclare une variable densite type float
						float densite;
						// Rapport idéal du variateur
						double DSidéal;

					  	// A typed distance takes precedence over a developed length and is turned
					  	// into a length with the same 100*d/20 used for the hint.
					  	if ((s1.length() != 0))  {
					  		dev=100*Float.valueOf(s1)/20;
					  	} else {
					  		dev=Float.valueOf(s2);
						}

					  	System.out.println("Développé de la roue :"+dev);
					  		
						// Je déclare une variable poidsValue type float
						float poidsValue;
						poidsValue=Float.valueOf(s3);
						// Je déclare une variable interRangsValue type float
						float interRangsValue;
						interRangsValue=Float.valueOf(s4);
						// Je déclare une variable nombreDeToursValue type float
						float nombreDeToursValue;
						// Je déclare une variable DsValue type float
						float DsValue;
				  		DsValue=Float.valueOf(s5);
				  		// Je d?clare une variable densiteTheoriqueArrondi type float
				  		float densiteTheoriqueArrondi;
						// Wheel-turn mode divides the quantity by turns×dev×0.01×spacing/100 and
						// scales by 100×100. For example, with quantity 500, spacing 80, 50 turns
						// and dev 203: 50×203×0.01 = 101.5, then ×80/100 = 81.2, and
						// 0.5/81.2×10000 ≈ 61.58.
						if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonTourRoue) {
							nombreDeToursValue=Float.valueOf(s6);
							densite=(poidsValue/1000)/((nombreDeToursValue*dev*0.01f*interRangsValue)/100)*100*100;
							// For the 241 and 280 tags, the wheel length is replaced by 1000. With
							// the 100-turn label, s6 is "10", so the term becomes 10×1000×0.01 =
							// 100 times spacing/100, the same as in the distance mode below.
							if ((Activite_sauvee.equals("Activite_fertiliseur_variateur_280"))||(Activite_sauvee.equals("Activite_fertiliseur_variateur_241"))) {
								densite=(poidsValue/1000)/((nombreDeToursValue*1000*0.01f*interRangsValue)/100)*100*100;
							}
							System.out.println("Densité mesurée (50 tr roue) :"+densite);
						} else if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonDistance) {
							// Distance mode and the remaining mode share one formula: a fixed 100
							// times spacing/100 as the divisor.
							densite=(poidsValue/1000)/((interRangsValue*100)/100)*100*100;
							System.out.println("Densité mesurée (100m):"+densite);
						} else
							densite=(poidsValue/1000)/((interRangsValue*100)/100)*100*100;

						// Je calcule le rapport DS idéal à mettre ? la gamme variateur de 25 dents
						DSidéal=DsValue/densite*10;
						
						// Je calcule densiteMesureArrondi que j'affiche dans dialog en cas de DS problématique
						densiteTheoriqueArrondi=(float)Math.floor(10*densite)/10;
						// densiteTheoriqueArrondi truncates to one decimal, so 61.58 becomes 61.5,
						// and this string rounds that value again to "61.5". DSidéal, computed
						// above as wanted over measured times 10, is 20/61.58×10 ≈ 3.248 for a
						// wanted density of 20.
						String densiteTheoriqueArrondiString=String.valueOf(Math.round(10*densiteTheoriqueArrondi)/10.0f);

						System.out.println("DsValue :"+DsValue);
						System.out.println("densiteMesure :"+densiteTheoriqueArrondi);
				    	
						// With the 25 range checked there are three cases. A measured density
						// below the target with a ratio over 1 (roughly a ratio above 10) cannot
						// be reached. A ratio under 1 tries the 12 range. Otherwise the ratio is
						// shown for 25 and, when it is small enough, also converted to 12.
						if (groupGammeEntrainement.getCheckedRadioButtonId()==R.id.radioButton25dents) {

							System.out.println("rapportIdeal gamme 25 dents :"+DSidéal);

					     	if ((densiteTheoriqueArrondi < DsValue) && (DSidéal > 1)) {
					     	    showDialogDensiteSouhaiteTropGrandeGamme25(densiteTheoriqueArrondiString);
					        	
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

					     	} else if (DSidéal<1) {
					     		// The 12 range needs 25/12 times the 25-range ratio. With a wanted
					     		// density of 5, the ratio 5/61.58×10 ≈ 0.812 becomes 1.69, which
					     		// is over 1, so the range switches.
					     		double DSIdéal12dents= ((DSidéal*25)/12);
					     		System.out.println("rapportIdeal gamme 12 dents :"+DSIdéal12dents);
							
					     		if (DSIdéal12dents>1) {
					     			// Checking 12 fires caseACocherListener, which empties
					     			// poidsMesure and hides every result, so the quantity and the
					     			// results are set only after this call.
					     			groupGammeEntrainement.check(R.id.radioButton12dents);
					     
					     			String densiteTheoriqueString=String.valueOf(Math.round(10* DSIdéal12dents)/10.0);

								
					     			// The quantity is rescaled to what the 12 range would give:
					     			// 12×500/25 = 240.0. This setText fires Textwatcher, which
					     			// again hides and empties the results before they are filled
					     			// below.
					     			poidsMesure.setText(String.valueOf(12*Float.valueOf(s3)/25));
								
					     			// The dialog receives the quantity as entered and the rescaled
					     			// quantity now in the field.
					     			showDialogDensiteSouhaiteTropfaibleGamme25(s3,poidsMesure.getText().toString());
								
					     			// The format takes the ratio string and the range, for example
					     			// "1.7" with 12, from round(16.92)/10.
					     			String msg = getResources().getString(R.string.ferti_variateur_valeur_calcule, densiteTheoriqueString, 12);
					     			valeurCalcule.setText(msg);
					     			valeurCalcule.setVisibility(View.VISIBLE);
					     			valeurCalcule2.setText("");
					     			valeurCalcule2.setVisibility(View.GONE);
					     			Alerte_Resultats.setVisibility(View.VISIBLE);
					     			sauvegarde.setVisibility(View.VISIBLE);
					     			ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
					     			resultatValeurNoir.setVisibility(View.VISIBLE);
					     			ic_pignon_12_25_rouge.setVisibility(View.GONE);
									resultatValeurRouge.setVisibility(View.GONE);
					     		} else {
					     			// Neither range can go low enough. The figure passed is
					     			// round(10×d×12/25/10)/10 for the truncated density d, so 61.5
					     			// gives round(29.52) = 30, shown as "3.0".
					     			showDialogDensiteSouhaiteTropFaibleGamme12(String.valueOf(Math.round(10*densiteTheoriqueArrondi*12/25/10)/10.0f));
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
					     	} else {
					     	
					     		// Here the ratio is usable on the 25 range: 3.248 is shown as
					     		// "3.2" for 25. Its 12-range value, 3.248×25/12 ≈ 6.77, goes in
					     		// the second result as "6.8".
					     		String str = String.valueOf(Math.round(10*DSidéal)/10.0);
					     		String msg=getResources().getString(R.string.ferti_variateur_valeur_calcule, str, 25);
					    
					     		valeurCalcule.setText(msg);
					     		valeurCalcule.setVisibility(View.VISIBLE);

					     		Alerte_Resultats.setVisibility(View.VISIBLE);
					     		sauvegarde.setVisibility(View.VISIBLE);
					     		ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
								resultatValeurNoir.setVisibility(View.VISIBLE);
								ic_pignon_12_25_rouge.setVisibility(View.GONE);
								resultatValeurRouge.setVisibility(View.GONE);
							
					     		valeurCalcule2.setText("");
					     		// The second result appears only while the 12-range value is under
					     		// 10. A 25-range ratio of 4.87 gives 10.15, so that second result
					     		// stays hidden.
					     		double ValeurCalcule2=(DSidéal*25)/12;
							
					     		if (ValeurCalcule2<10) {
					     			String str2 = String.valueOf(Math.round(10*ValeurCalcule2)/10.0);
					     			String msg2=getResources().getString(R.string.ferti_variateur_valeur_calcule, str2, 12);
									
					     			valeurCalcule2.setText(msg2);
					     			valeurCalcule2.setVisibility(View.VISIBLE);
									ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
									resultatValeurRouge.setVisibility(View.VISIBLE);
					     		}
					     	}
					    } else {
							// With the 12 range checked, the same three cases are tested on a
							// ratio from a 12-range measurement, and the conversion to 25 uses
							// ×12/25.
							System.out.println("rapportIdeal gamme 12 dents :"+DSidéal);
						
							if ((densiteTheoriqueArrondi < DsValue) && (DSidéal > 1)) {
								// The ratio is too high for 12, so the 25 range is tried. Quantity
								// 240 under the same settings measures about 29.56, and a wanted
								// 50 gives 16.9, then 16.9×12/25 ≈ 8.12. That is under 10, so the
								// range switches to 25.
								double DSIdéal25dents=(DSidéal*12)/25;
								if (DSIdéal25dents<10) {

									// As in the 25 branch, the check empties poidsMesure and hides
									// the results, so everything below is set after it.
									groupGammeEntrainement.check(R.id.radioButton25dents);
					     
									// The quantity is scaled back to the 25 range and rounded to
									// one decimal: 240×25/12 = 500, shown as "500.0".
									String densiteTheoriqueString=String.valueOf(Math.round(Float.valueOf(s3)*25/12*10)/10.0f);

									poidsMesure.setText(densiteTheoriqueString);
							       	 
									// The variable is reused for the 25-range ratio, so 8.12 gives
									// "8.1".
									densiteTheoriqueString=String.valueOf(Math.round(10*DSIdéal25dents)/10.0);
								   
									showDialogDensiteSouhaiteTropGrandeGamme12(s3,poidsMesure.getText().toString());

									String msg = getResources().getString(R.string.ferti_variateur_valeur_calcule, densiteTheoriqueString, 25);
									valeurCalcule.setText(msg);
									valeurCalcule.setVisibility(View.VISIBLE);
									valeurCalcule2.setText("");
									valeurCalcule2.setVisibility(View.GONE);
									Alerte_Resultats.setVisibility(View.VISIBLE);
									sauvegarde.setVisibility(View.VISIBLE);
									ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
									resultatValeurNoir.setVisibility(View.VISIBLE);
									ic_pignon_12_25_rouge.setVisibility(View.GONE);
									resultatValeurRouge.setVisibility(View.GONE);
					     	
								} else {
						        	// Even the 25 range cannot reach the target. The figure shown
						        	// is the truncated density times 25/12, rounded to one
						        	// decimal: 29.5 gives 61.5.
						        	showDialogDensiteSouhaiteTropGrandeGamme25(String.valueOf(Math.round(densiteTheoriqueArrondi*25/12*10)/10.0f));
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
					     	} else if (DSidéal<1) {
 
					     		// With a ratio under 1 on the 12 range, no lower range exists, so
					     		// only a dialog is shown. The figure is round(10×d/10)/10 for the
					     		// truncated density d, so 29.5 rounds to 30 and shows "3.0".
					     		showDialogDensiteSouhaiteTropFaibleGamme12(String.valueOf(Math.round(10*densiteTheoriqueArrondi/10)/10.0f));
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
					    
					     	} else {
					     		// The ratio is usable on the 12 range: quantity 240 with a wanted
					     		// 20 gives 6.767, shown as "6.8" for 12. Its 25-range value,
					     		// ×12/25 ≈ 3.248, goes in the second result as "3.2" when above 1.
					     		String str = String.valueOf(Math.round(10*DSidéal)/10.0);
					    
					     		String msg=getResources().getString(R.string.ferti_variateur_valeur_calcule, str, 12);
					    
					     		valeurCalcule.setText(msg);
					     		valeurCalcule.setVisibility(View.VISIBLE);
					     		Alerte_Resultats.setVisibility(View.VISIBLE);
					     		sauvegarde.setVisibility(View.VISIBLE);
					     		ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
					     		resultatValeurNoir.setVisibility(View.VISIBLE);
					     		ic_pignon_12_25_rouge.setVisibility(View.GONE);
								resultatValeurRouge.setVisibility(View.GONE);
					     		valeurCalcule2.setText("");
					     		double ValeurCalcule2=(DSidéal*12)/25;
					     		if (ValeurCalcule2>1) {
					     			String str2 = String.valueOf(Math.round(10*ValeurCalcule2)/10.0);
							
					     			String msg2=getResources().getString(R.string.ferti_variateur_valeur_calcule, str2, 25);
							
					     			valeurCalcule2.setText(msg2);
					     			valeurCalcule2.setVisibility(View.VISIBLE);
					     			ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
									resultatValeurRouge.setVisibility(View.VISIBLE);
					     		}
					     	}
					    }
					} else {
						// Missing inputs hide the results, but the result texts themselves are
						// kept.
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
	
		/**
		 * This shows a fixed four-line warning about the results, and the flag lets
		 * onRestoreInstanceState reopen it.
		 */
		protected OnClickListener Alerte_ResultatsListener = new OnClickListener() {
			public void onClick(View v) {
		
				AlertDialog.Builder adb = new AlertDialog.Builder(context)
				.setTitle(R.string.ferti_alerte_calcul_title)
				.setIcon( R.drawable.ic_launcher)
				.setMessage(getString(R.string.ferti_alerte_calcul_TextView1)+"\n"+getString(R.string.ferti_alerte_calcul_TextView2)+"\n"+getString(R.string.ferti_alerte_calcul_TextView3)+"\n"+getString(R.string.ferti_alerte_calcul_TextView4));

				adb.setNegativeButton(R.string.ferti_alerte_calcul_Button1,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					fenetreAlerteResultatsOuverte="non";
					dialog.dismiss();
					}
				});
				adb.show();
				fenetreAlerteResultatsOuverte="oui";
			}
		};
		
		private OnClickListener homeListener = new OnClickListener() {
			public void onClick(View v) {
				// Retour à l'accueil
				Utilitaires.GoHome(Activite_fertiliseur_variateur.this);
			}
		};
		
		/**
		 * The noir widgets go with valeurCalcule and the rouge ones with valeurCalcule2.
		 * CalculListener shows and hides each pair together.
		 */
		ImageView ic_pignon_12_25_noir;
		RelativeLayout resultatValeurNoir;
		ImageView ic_pignon_12_25_rouge;
		RelativeLayout resultatValeurRouge;
		/**
		 * This explains the first result and follows the same open or closed flag pattern as the
		 * other information dialogs.
		 */
		protected OnClickListener ic_pignon_12_25_noirListener = new OnClickListener() {
		public void onClick(View v) {
			 AlertDialog.Builder alertDialog= new AlertDialog.Builder(context)
			 .setTitle(R.string.Pop_up_Pignon_12_25_noir_titre)
			 .setIcon( R.drawable.ic_launcher)
			 .setMessage(getString(R.string.Pop_up_Pignon_12_25_noir_msg1));
				 alertDialog.setNegativeButton(R.string.ferti_alerte_calcul_Button1,new DialogInterface.OnClickListener() {
			 	 	public void onClick(DialogInterface dialog, int id) {
			 	 		fenetrepignon_12_25_noirOuverte="non";
 						dialog.dismiss();
			 	 	}
			 	 });
				 alertDialog.show();
				 fenetrepignon_12_25_noirOuverte="oui";
			 }
		};

		/**
		 * This uses the noir dialog's title with a two-line message for the second result.
		 */
		protected OnClickListener ic_pignon_12_25_rougeListener = new OnClickListener() {
			public void onClick(View v) {
				 AlertDialog.Builder alertDialog= new AlertDialog.Builder(context)
				 .setTitle(R.string.Pop_up_Pignon_12_25_noir_titre)
				 .setIcon( R.drawable.ic_launcher)
				 .setMessage(getString(R.string.Pop_up_Pignon_12_25_rouge_msg1)+"\n"+getString(R.string.Pop_up_Pignon_12_25_rouge_msg2));
					 alertDialog.setNegativeButton(R.string.ferti_alerte_calcul_Button1,new DialogInterface.OnClickListener() {
				 	 	public void onClick(DialogInterface dialog, int id) {
				 	 		fenetrepignon_12_25_rougeOuverte="non";
 							dialog.dismiss();
				 	 	}
				 	 });
					 alertDialog.show();
					 fenetrepignon_12_25_rougeOuverte="oui";
				 }
			};
		
		// Boîte de dialogue de sauvegarde des réglages
        public void alerter()  {
            // Asks for a save name of at most 20 characters. Pressing Ok with a name already in
            // listItems opens showProblem1Dialog, and an empty name opens showProblem2Dialog. Both
            // reopen this dialog on OK, so the loop ends only with a new name or with Annuler.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.Boite_Sauvegarde));
            builder.setMessage(getString(R.string.Nom_Sauvegarde));
            builder.setIcon( R.drawable.ic_launcher);
            
            final EditText input = new EditText(this);
            
    		InputFilter[] FilterArray = new InputFilter[1];
    		FilterArray[0] = new InputFilter.LengthFilter(20);
    		input.setFilters(FilterArray);
            
            builder.setView(input);
            builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog,int whichButton){
                    // An empty name leads to showProblem2Dialog, after the keyboard is hidden and
                    // this dialog is cancelled.
                    if (input != null && input.length() > 0) {
                        String nom_sauvegarde = input.getText().toString();
                        // Names are compared exactly, so any difference in case or spacing makes a
                        // new save. The name is added to listItems before writing, and saveObject
                        // takes it out again if the write fails.
                        if (listItems.contains(nom_sauvegarde))
        					showProblem1Dialog();
                        else {
                        	// Ajout de la sauvegarde dans la liste des fichiers enregistrés
                        	listItems.add(nom_sauvegarde);
                        	
                        	// Compilation des informations de l'activité à sauvegarder
                        	String choixVitesse;
							// choixVitesse and choixGamme use the codes onCreate decodes on
							// restore: "0" for wheel turns, "1" for distance, "2" otherwise; "0"
							// for the 12 range and "1" for 25.
							if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonTourRoue)
								choixVitesse="0"; 
							else if (casesACocher.getCheckedRadioButtonId()==R.id.radioButtonDistance)
								choixVitesse="1";
							else
								choixVitesse="2";

							String choixGamme;
                        	if (groupGammeEntrainement.getCheckedRadioButtonId()==R.id.radioButton12dents)
        						choixGamme="0";
        					else
        						choixGamme="1";
       							
        					// rapportRV keeps the trimmed first three label characters, "50" or
        					// "100", and onCreate puts them back in front of the label through
        					// getA10.
        					String rapportRV=nombreDeToursRoue.getText().toString();
        					rapportRV=rapportRV.substring(0,3);
        					rapportRV=rapportRV.trim();
        					
							// After Activite_sauvee, the positions match what onCreate reads back:
							// distance, developed length, speed code, quantity, spacing, wanted
							// density, both result texts, turn prefix and range code. The rest are
							// empty strings.
							Etat Mes_reglages_ferti_variateur = new Etat(Activite_sauvee,
								    									distanceMesuree.getText().toString(),
																		developpeRoue.getText().toString(),
																		choixVitesse,
																		poidsMesure.getText().toString(),
																		interRangs.getText().toString(),
																		densiteSouhaite.getText().toString(),
																		valeurCalcule.getText().toString(),
																		valeurCalcule2.getText().toString(),
																		rapportRV, 
																		choixGamme,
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
							
							saveObject(Mes_reglages_ferti_variateur,nom_sauvegarde);
							// This asks the window to keep the soft keyboard hidden once the save
							// dialog closes.
							Activite_fertiliseur_variateur.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
						dialog.cancel();
					} else {
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
						dialog.cancel();
						showProblem2Dialog();
					}
                }
            });
            
            builder.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() {
               	 public void onClick(DialogInterface dialog,int whichButton){
      				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    				dialog.cancel();
               	 }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }

        public void saveObject(Etat Mes_reglages_ferti_variateur, String nom_sauvegarde) {
            
        	try {
                // Saves go to an app-private directory, one file per save name. Any exception
                // logs, skips the confirmation toast and takes the name back out of the list.
                File dir=getDir("ToutMesFichiers", MODE_PRIVATE);
                // createNewFile leaves an existing file as it is and the stream then overwrites
                // it. In the code shown, alerter only calls this for names not yet in listItems.
                File file=new File(dir.getAbsolutePath()+File.separator+nom_sauvegarde);
                file.createNewFile();
  
                try (FileOutputStream fos = new FileOutputStream(file);
                     ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                    // Etat has to be Serializable for writeObject to succeed. The
                    // try-with-resources closes both streams, and the toast appears only when
                    // nothing threw.
                    oos.writeObject(Mes_reglages_ferti_variateur);
                    oos.flush();
                }
                Toast.makeText(context, getString(R.string.sauvegarde),
	 					    	  	Toast.LENGTH_LONG).show();
            }
            catch(Exception e) {
            	e.printStackTrace();
            	// The save failed: the name goes back out of the list of saves.
            	listItems.remove(nom_sauvegarde);
            }
        }

        /**
         * Reports a name already in use; OK reopens alerter with a new, empty input field.
         */
        private void showProblem1Dialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.Boite_Sauvegarde);
			builder.setMessage(R.string.Erreur1);
			builder.setIcon( R.drawable.ic_launcher);
			
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int whichButton) {
	                dialog.dismiss();
					alerter();
			      }
			});
			
			AlertDialog ep = builder.create();
			ep.show();
		}
		
		/**
		 * Reports an empty name and, like showProblem1Dialog, reopens alerter.
		 */
		private void showProblem2Dialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.Boite_Sauvegarde);
			builder.setMessage(R.string.Erreur2);
			builder.setIcon( R.drawable.ic_launcher);
			
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int whichButton) {
	                  dialog.dismiss();
				      alerter();
			   }});
			
			AlertDialog ep = builder.create();
			ep.show();
		}
			
		/**
		 * Returns null when the file is missing or cannot be read; onCreate then keeps the empty
		 * form.
		 */
		public Object loadSerializedObject(String nom_sauvegarde) {
            
        	try {
        		// The file is read from the same private directory and file name that saveObject
        		// writes, so the name must match exactly; onCreate casts the result to Etat.
        		File dir=getDir("ToutMesFichiers", MODE_PRIVATE);
                File file=new File(dir.getAbsolutePath()+File.separator+nom_sauvegarde);
        		 
        		 try (FileInputStream fis = new FileInputStream(file);
        		      ObjectInputStream ois = new ObjectInputStream(fis)) {
        		     Object o=ois.readObject();
        		     
        		     return o;
        		 }
        	}
        	catch(Exception e) {
        		e.printStackTrace();
        	}
        	return null;
        }
		
		// Controle du bouton Back
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			// overridePendingTransition right after super.onBackPressed sets the animation used
			// when leaving this screen.
			overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
		}
		
		// Je sauvegarde la liste des fichiers actuellement enregistrés
		@Override
		public void onPause(){
		    super.onPause();
			// listItems is written under the same "ListOfStrings" key that onCreate reads, so
			// names added by saves survive leaving the screen. commit writes synchronously, and a
			// serializing failure is only printed and leaves the stored list unchanged.
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			try {
				editor.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
			} catch (IOException e) {
				e.printStackTrace();
			}
			editor.commit();
		}
		
		/**
		 * Tells the user the wanted density is too high for the range, putting the passed density
		 * figure into the second line's format.
		 */
		private void showDialogDensiteSouhaiteTropGrandeGamme25(String densiteTheoriqueArrondi) {
		 	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.ferti_pignon_aide_config_Title);
			String msg =getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1);
			msg+="\n";
			msg+=getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2,densiteTheoriqueArrondi);
			builder.setMessage(msg);	     
			builder.setIcon( R.drawable.ic_launcher);
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		              dialog.dismiss();
		          }
			});
		 
			AlertDialog ep = builder.create();
			ep.show();		 
		}
			
		/**
		 * d3Value is the quantity as entered, and densiteTheoriqueString is the quantity rescaled
		 * for the 12 range; both fill the fourth line's format.
		 */
		private void showDialogDensiteSouhaiteTropfaibleGamme25( String d3Value, String densiteTheoriqueString) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.ferti_pignon_aide_config_Title);
			String msg= getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg1);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg3);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg4,d3Value,densiteTheoriqueString);
			builder.setMessage(msg);	     
			builder.setIcon( R.drawable.ic_launcher);
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		              dialog.dismiss();
		          }
			});
		 
			AlertDialog ep = builder.create();
			ep.show();
		}
			
		/**
		 * Reuses the first line of the too-high message and adds the 12-range too-low line with
		 * the given figure.
		 */
		private void showDialogDensiteSouhaiteTropFaibleGamme12(String densiteTheoriqueArrondi) {
		 	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.ferti_pignon_aide_config_Title);
			String msg= getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2,densiteTheoriqueArrondi);
			builder.setMessage(msg);	     
			builder.setIcon( R.drawable.ic_launcher);
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
	                  dialog.dismiss();
			          }
			});
		 
			AlertDialog ep = builder.create();
			ep.show();		 
		}
		
		/**
		 * Works like showDialogDensiteSouhaiteTropfaibleGamme25, sharing its second line, and
		 * reports the switch to 25 with the old and the rescaled quantity.
		 */
		private void showDialogDensiteSouhaiteTropGrandeGamme12(String d3Value, String densiteTheoriqueString) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.ferti_pignon_aide_config_Title);
			String msg= getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg1);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg3);
			msg+="\n";
			msg+= getResources().getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg4,d3Value,densiteTheoriqueString);
			builder.setMessage(msg);	     
			builder.setIcon( R.drawable.ic_launcher);
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		              dialog.dismiss();
		          }
			});
		 
			AlertDialog ep = builder.create();
			ep.show();		 
		}
		
		@Override
		protected void onSaveInstanceState(Bundle inState)
		{
			super.onSaveInstanceState(inState);
			// Saves both result texts and all six dialog flags under fixed keys that
			// onRestoreInstanceState reads back.
			inState.putString("VALEUR_CALCULE_VALUE", (String) valeurCalcule.getText());
			inState.putString("VALEUR_CALCULE2_VALUE", (String) valeurCalcule2.getText());
			inState.putString("fenetreReglageOuverte", fenetreReglageOuverte);
			inState.putString("fenetreAlerteResultatsOuverte", fenetreAlerteResultatsOuverte);
			inState.putString("aideConfig_GammeEntrainementOuverte", aideConfig_GammeEntrainementOuverte);
			inState.putString("fenetreDeveloppeTheoriqueOuverte", fenetreDeveloppeTheoriqueOuverte);
			inState.putString("fenetrepignon_12_25_noirOuverte", fenetrepignon_12_25_noirOuverte);
			inState.putString("fenetrepignon_12_25_rougeOuverte", fenetrepignon_12_25_rougeOuverte);
		}
	
		@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState)
		{
			// super restores the fields' text, which fires Textwatcher and hides the results, so
			// they are shown again only after this call. A stored text of one character or less
			// counts as empty.
			super.onRestoreInstanceState(savedInstanceState);
			
			if (savedInstanceState.getString("VALEUR_CALCULE_VALUE").length()>1) {
				valeurCalcule.setVisibility(View.VISIBLE);
	      		valeurCalcule.setText(savedInstanceState.getString("VALEUR_CALCULE_VALUE"));
	      		Alerte_Resultats.setVisibility(View.VISIBLE);
	      		sauvegarde.setVisibility(View.VISIBLE);
	      		ic_pignon_12_25_noir.setVisibility(View.VISIBLE);
      			resultatValeurNoir.setVisibility(View.VISIBLE);
			}

			if (savedInstanceState.getString("VALEUR_CALCULE2_VALUE").length()>1) {
	  			valeurCalcule2.setVisibility(View.VISIBLE);
   	      		valeurCalcule2.setText(savedInstanceState.getString("VALEUR_CALCULE2_VALUE"));
   	      		Alerte_Resultats.setVisibility(View.VISIBLE);
   	      		sauvegarde.setVisibility(View.VISIBLE);
   	      		ic_pignon_12_25_rouge.setVisibility(View.VISIBLE);
  				resultatValeurRouge.setVisibility(View.VISIBLE);
			}

			// Each flag still set to "oui" reopens its dialog by clicking the button that opens
			// it, and that listener sets the flag to "oui" again. Developpe_theorique relies on
			// Activite_sauvee, which onCreate has already set.
			if ((savedInstanceState.getString("fenetreReglageOuverte")).equals("oui")) {
				boolean test=aide_config.performClick();
				System.out.println("Clique sur le boutton Aide config : "+test);
			}
			if ((savedInstanceState.getString("fenetreAlerteResultatsOuverte")).equals("oui")) {
				boolean test=Alerte_Resultats.performClick();
				System.out.println("Clique sur le boutton Alerte resultats : "+test);
			}
			if ((savedInstanceState.getString("aideConfig_GammeEntrainementOuverte")).equals("oui")) {
				boolean test=aideConfig_GammeEntrainement.performClick();
				System.out.println("Clique sur le boutton Alerte resultats : "+test);
			}
			if ((savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte")).equals("oui")) {
				boolean test=Developpe_theorique.performClick();
				System.out.println("Clique sur le boutton Développé théorique : "+test);
			}
			if ((savedInstanceState.getString("fenetrepignon_12_25_noirOuverte")).equals("oui")) {
				boolean test=ic_pignon_12_25_noir.performClick();
				System.out.println("Clique sur le boutton Développé théorique : "+test);
			}
			if ((savedInstanceState.getString("fenetrepignon_12_25_rougeOuverte")).equals("oui")) {
				boolean test=ic_pignon_12_25_rouge.performClick();
				System.out.println("Clique sur le boutton Développé théorique : "+test);
			}
		}
	
}
