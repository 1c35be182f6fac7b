/*
 * Computes a measured application rate in Kg/Ha from a calibration weighing, then finds the two
 * available gear ratios, with their tooth counts A to D, whose rates bracket a wanted density.
 * onCreate applies the stored language, loads the list of save names from shared preferences,
 * wires the form and picks Activite_sauvee from the wheel-turn count passed in the intent; it may
 * then refill the form from a saved Etat file. Text watchers keep the distance and circumference
 * fields as hints for each other and hide results whenever an input changes, while CalculListener
 * reads the fields and fills the result views. alerter and saveObject write the form to a named
 * Etat file, and onPause stores the save names. onSaveInstanceState and onRestoreInstanceState
 * carry results and open dialogs across a recreation.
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

import com.melrovel.model.Produit;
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

public class Activite_micro_TFC extends Activity {

	/**
	 * Kept as a field so the anonymous listeners can build dialogs and reach the private save
	 * directory without qualifying the outer instance.
	 */
	final Context context = this;
	EditText distanceMesuree = null;
	EditText developpeRoue = null;
	RadioGroup casesACocher = null;
	RadioButton nombreDeToursRoue = null;
	RadioButton nombreDeToursSixPans = null;
	EditText poidsMesure = null;
	EditText interRangs = null;
	EditText densiteSouhaite = null;

	TextView valeurBasse = null;
	TextView valeurHaute = null;
	TextView valeurOption = null;
	TextView valeurOption2 = null;
	TextView valeurOption3 = null;
	TextView valeurOption4 = null;
	TextView valeurOption5 = null;

	RelativeLayout resultatValeurOption = null;
	RelativeLayout resultatValeurStd = null;

	Button Calcul = null;
	Button td = null;

	ImageButton aide_config;
	ImageButton aideConfig_importProduit;
	ImageButton Developpe_theorique;
	ImageButton Alerte_Resultats;
	/**
	 * Each of these flags holds "oui" while its dialog is showing and "non" once its button closes
	 * it. onSaveInstanceState saves the five fenetre flags, and onRestoreInstanceState clicks the
	 * matching button again to reopen a dialog that was open.
	 */
	String fenetreReglageOuverte;
	String fenetreAlerteResultatsOuverte;
	String fenetreDeveloppeTheoriqueOuverte;
	String fenetrePignonStdOuverte;
	String fenetrePignonOptionOuverte;
	String aideConfig_importProduitOuverte;

	ImageView sauvegarde = null;
	/**
	 * Key chosen in onCreate from the wheel-turn count, for example "Activite_micro_tfc_203" for
	 * 50 turns. The theoretical-circumference dialog matches on its digits, the "_280" value
	 * switches both the calculation and the product import to their fixed-base formulas, and the
	 * key is stored as the first value of each saved Etat.
	 */
	String Activite_sauvee;

	/**
	 * Product catalogue loaded at the end of onCreate. The import dialog lists its insecticide
	 * names and, on a click, reads the product at the same position.
	 */
	Produits produits;

	/**
	 * Names of every saved setting. The list is deserialized from the "ListOfStrings" preference
	 * in onCreate, checked for duplicate names in alerter and written back in onPause.
	 */
	ArrayList<String> listItems;

	/**
	 * The ratios are in ascending order, which lets onCreate take the first and last entries as
	 * the bracketing bounds. Some values appear twice (0.400, 0.600, 1.00) with different tooth
	 * counts. tableau_b to tableau_e are read at the same index as tableau_a.
	 */
	private double[] tableau_a;
	private int[] tableau_b;
	private int[] tableau_c;
	private int[] tableau_d;
	private int[] tableau_e;
	private double[] tableau_f;
	private int[] tableau_g;
	private int[] tableau_h;
	private int[] tableau_i;
	private int[] tableau_j;
	/**
	 * When tableau_k has entries, CalculListener puts the name at the chosen index in front of
	 * each result. It is empty here, so the "A: .. B: .. C: .. D:" layout is used.
	 */
	private String[] tableau_k;


	/**
	 * Starting bounds for the bracket search: the smallest ratio (0.137) and the largest (2.083).
	 * Every search starts from these values again.
	 */
	double encadrement_bas_ini = 0;
	double encadrement_haut_ini = 0;

	TextView text_config;

	ImageView ic_pignon_option;
	ImageView ic_pignon_std;

	ImageView home;
	ImageView web;

	TextView soustitre;
	TextView titre;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The locale is applied before setContentView, so the layout and getText calls resolve
		// strings in the preferred language. When no preference is stored, the default is "fr".
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String languePref = prefs.getString("FAVORITE_LANGUAGE", "fr");

		Locale locale = new Locale(languePref);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// The default is a serialized empty list, so on a first run deserialization yields an
		// empty list.
		try {
			listItems = (ArrayList<String>) ObjectSerializer.deserialize(prefs
					.getString("ListOfStrings",
							ObjectSerializer.serialize(new ArrayList<String>())));

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		Intent intent = getIntent();

		// Rapports de transmission disponibles et nombres de dents des pignons A, B, C, D correspondants
		tableau_a = new double[] { 0.137, 0.160, 0.171, 0.192, 0.224, 0.240,
				0.288, 0.320, 0.352, 0.400, 0.400, 0.467, 0.480, 0.500, 0.560,
				0.600, 0.600, 0.667, 0.720, 0.733, 0.800, 0.833, 0.880, 1.00,
				1.00, 1.167, 1.250, 1.500, 1.667, 1.833, 2.083 };

		tableau_b = new int[] { 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 25, 25,
				12, 25, 12, 12, 25, 25, 12, 25, 12, 25, 12, 12, 25, 25, 25, 25,
				25, 25, 25 };

		tableau_c = new int[] { 35, 35, 35, 25, 25, 25, 25, 25, 25, 25, 25, 25,
				25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25,
				25, 25, 25 };

		tableau_d = new int[] { 12, 14, 15, 12, 14, 15, 18, 20, 22, 25, 12, 14,
				12, 15, 14, 15, 18, 20, 18, 22, 20, 25, 22, 25, 12, 14, 15, 18,
				20, 22, 25 };

		tableau_e = new int[] { 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
				12, 30, 12, 12, 30, 30, 12, 30, 12, 30, 12, 12, 12, 12, 12, 12,
				12, 12, 12 };

		tableau_f = new double[] {};

		tableau_g = new int[] {};

		tableau_h = new int[] {};

		tableau_i = new int[] {};

		tableau_j = new int[] {};

		tableau_k = new String[] {};

		encadrement_bas_ini = tableau_a[0];
		encadrement_haut_ini = tableau_a[tableau_a.length - 1];

		setContentView(R.layout.micro_insecticide_pignons);

		titre = (TextView) findViewById(R.id.Titre);

		soustitre = (TextView) findViewById(R.id.SousTitre);
		// If setting the sub-title throws, for example because R.id.SousTitre is not in the layout
		// and findViewById returned null, the suffixed text goes into the title instead.
		try {
			soustitre.setText(getText(R.string.Liste_EntrainementAPignons)
					+ " TFC");
		} catch (Exception e) {
			titre.setText(getText(R.string.micro_insecticide_pignon_TitreLong)
					+ " TFC");
		}

		web = (ImageView) findViewById(R.id.Web);
		web.setClickable(true);
		web.setOnClickListener(webListener);

		home = (ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);

		distanceMesuree = (EditText) findViewById(R.id.Distance);
		distanceMesuree.addTextChangedListener(distanceMesureeListener);

		// developpeRoueListener is attached before the intent value is set, so "203" fills in a
		// distance hint of 40.6. Textwatcher is only attached at the end of the field setup, so
		// this prefill does not reach the result-clearing code.
		String Developpe = intent.getStringExtra("DeveloppeRoue");
		developpeRoue = (EditText) findViewById(R.id.Developpe);
		developpeRoue.addTextChangedListener(developpeRoueListener);
		developpeRoue.setText(Developpe);


		Developpe_theorique = (ImageButton) findViewById(R.id.developpe_theorique);
		Developpe_theorique.setClickable(true);
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		fenetreDeveloppeTheoriqueOuverte = "non";

		// The incoming count is prefixed to the radio button's own label, for example "50" + " " +
		// label. Only the first characters of that label are parsed later.
		String NombreDeTours = intent.getStringExtra("NombreDeTours");

		aide_config = (ImageButton) findViewById(R.id.aide_config);
		aide_config.setOnClickListener(aide_configListener);

		text_config = (TextView) findViewById(R.id.text4);
		text_config.setText(R.string.micro_pignon_TFC_TextView1);

		fenetreReglageOuverte = "non";

		casesACocher = (RadioGroup) findViewById(R.id.group);
		casesACocher.setOnCheckedChangeListener(caseACocherListener);

		nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
		NombreDeTours = NombreDeTours + " "
				+ nombreDeToursRoue.getText().toString();

		poidsMesure = (EditText) findViewById(R.id.PoidsMesure);


		aideConfig_importProduit = (ImageButton) findViewById(R.id.aideConfig_importProduit);
		aideConfig_importProduit
				.setOnClickListener(aideConfig_importProduitListener);
		aideConfig_importProduitOuverte = "non";

		interRangs = (EditText) findViewById(R.id.Inter_rangs);

		densiteSouhaite = (EditText) findViewById(R.id.DensiteSouhaite);

		// Textwatcher goes on all five inputs, so any edit hides and clears the results that the
		// last calculation showed.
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

		ic_pignon_option = (ImageView) findViewById(R.id.IV_ic_pignon_option);
		ic_pignon_option.setVisibility(View.GONE);
		ic_pignon_option.setClickable(true);
		ic_pignon_option.setOnClickListener(ic_pignon_optionListener);
		fenetrePignonOptionOuverte = "non";
		// Brought to the front so the icon stays clickable above its result layout. The same is
		// done for the standard icon.
		ic_pignon_option.bringToFront();

		resultatValeurOption = (RelativeLayout) findViewById(R.id.resultatValeurOption);
		resultatValeurOption.setVisibility(View.GONE);

		ic_pignon_std = (ImageView) findViewById(R.id.IV_ic_pignon_std);
		ic_pignon_std.setVisibility(View.GONE);
		ic_pignon_std.setClickable(true);
		ic_pignon_std.setOnClickListener(ic_pignon_stdListener);
		fenetrePignonStdOuverte = "non";
		ic_pignon_std.bringToFront();

		resultatValeurStd = (RelativeLayout) findViewById(R.id.resultatValeurStd);
		resultatValeurStd.setVisibility(View.GONE);

		valeurBasse = (TextView) findViewById(R.id.valeurbasse);
		valeurBasse.setText("");
		valeurBasse.setVisibility(View.GONE);

		valeurHaute = (TextView) findViewById(R.id.valeurhaute);
		valeurHaute.setText("");
		valeurHaute.setVisibility(View.GONE);

		valeurOption = (TextView) findViewById(R.id.valeuroption);
		valeurOption.setText("");
		valeurOption.setVisibility(View.GONE);

		valeurOption2 = (TextView) findViewById(R.id.valeuroption2);
		valeurOption2.setText("");
		valeurOption2.setVisibility(View.GONE);

		valeurOption3 = (TextView) findViewById(R.id.valeuroption3);
		valeurOption3.setText("");

		valeurOption4 = (TextView) findViewById(R.id.valeuroption4);
		valeurOption4.setText("");

		valeurOption5 = (TextView) findViewById(R.id.valeuroption5);
		valeurOption5.setText("");

		Alerte_Resultats = (ImageButton) findViewById(R.id.alerte_resultats);
		Alerte_Resultats.setVisibility(View.GONE);
		Alerte_Resultats.setClickable(true);
		Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
		fenetreAlerteResultatsOuverte = "non";

		sauvegarde = (ImageView) findViewById(R.id.sauvegarde);
		sauvegarde.setVisibility(View.GONE);
		sauvegarde.setOnClickListener(SauvegardeListener);

		// The 2D picture is always added. The 3D picture is added only on extra-large screens.
		ImageView img = new ImageView(this);
		img.setImageDrawable(getResources().getDrawable(R.drawable.meptfc2d));
		((RelativeLayout) findViewById(R.id.image2d)).addView(img);

		int screenSize = getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

			ImageView img2 = new ImageView(this);
			img2.setImageDrawable(getResources().getDrawable(
					R.drawable.meptfc3d));
			((RelativeLayout) findViewById(R.id.image3d)).addView(img2);
		}

		String nomSauvegarde = intent.getStringExtra("NomSauvegarde");

		// The "PreviousActivity" extra is compared with equals, so every caller must supply it.
		// When it names the saved-settings list, the form is refilled from the Etat file named by
		// "NomSauvegarde"; a missing or unreadable file leaves the empty form.
		Etat myObject = intent.getStringExtra("PreviousActivity").equals(
				"TutoListViewMesReglages") ? (Etat) loadSerializedObject(nomSauvegarde) : null;
		if (myObject != null) {

			// Setting the distance fires distanceMesureeListener, which empties the circumference
			// field. The circumference value from getA3 is set right after, so it survives.
			distanceMesuree.setText(myObject.getA2());
			developpeRoue.setText(myObject.getA3());
			String CasesChoix = myObject.getA4();
			// "0" selects wheel turns and "1" selects distance; any other value selects six-pans.
			// These codes match the ones alerter writes. check() fires caseACocherListener, which
			// empties poidsMesure, so the weight is restored only after the radio choice.
			if (CasesChoix.equals("0")) {
				casesACocher.check(R.id.radioButtonTourRoue);
			} else if (CasesChoix.equals("1")) {
				casesACocher.check(R.id.radioButtonDistance);
			} else {
				casesACocher.check(R.id.radioButtonTourSixPans);
			}
			poidsMesure.setText(myObject.getA5());
			interRangs.setText(myObject.getA6());
			densiteSouhaite.setText(myObject.getA7());

			// Results are restored after all the inputs, because each input setText runs
			// Textwatcher and would hide and clear any result already shown.
			if (!myObject.getA8().equals("")) {
				valeurBasse.setText(myObject.getA8());
				valeurBasse.setVisibility(View.VISIBLE);
				ic_pignon_std.setVisibility(View.VISIBLE);
				resultatValeurStd.setVisibility(View.VISIBLE);
			}

			if (!myObject.getA9().equals("")) {
				valeurHaute.setText(myObject.getA9());
				valeurHaute.setVisibility(View.VISIBLE);
				ic_pignon_std.setVisibility(View.VISIBLE);
				resultatValeurStd.setVisibility(View.VISIBLE);
			}

			if (!myObject.getA11().equals("")) {
				valeurOption.setText(myObject.getA11());
				valeurOption.setVisibility(View.VISIBLE);
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);
			}

			if (!myObject.getA12().equals("")) {
				valeurOption2.setText(myObject.getA12());
				valeurOption2.setVisibility(View.VISIBLE);
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);
			}

			if (!myObject.getA13().equals("")) {
				valeurOption3.setText(myObject.getA13());
				valeurOption3.setVisibility(View.VISIBLE);
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);
			}

			if (!myObject.getA14().equals("")) {
				valeurOption4.setText(myObject.getA14());
				valeurOption4.setVisibility(View.VISIBLE);
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);
			}

			if (!myObject.getA15().equals("")) {
				valeurOption5.setText(myObject.getA15());
				valeurOption5.setVisibility(View.VISIBLE);
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);
			}

			// getA10 holds the saved count, such as "50", which is put back in front of the button
			// label. The label is set again at the end of the field setup.
			nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
			NombreDeTours = myObject.getA10() + " "
					+ nombreDeToursRoue.getText().toString();
			nombreDeToursRoue.setText(NombreDeTours);
			// A restored state counts as a finished calculation, so the save and warning buttons
			// are shown.
			sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);

		}

		nombreDeToursRoue.setText(NombreDeTours);

		// The first three characters, trimmed, give the count. "50 turns" gives "50 ", which trims
		// to "50", and "100 …" gives "100".
		String debutNombreDeTours = nombreDeToursRoue.getText().toString();

		debutNombreDeTours = debutNombreDeTours.substring(0, 3);

		nombreDeToursSixPans = (RadioButton) findViewById(R.id.radioButtonTourSixPans);

		String NombreDeToursM = debutNombreDeTours.trim();

		// Counts of 50, 56 and 42 each select a key and hide the six-pans option. A count of 100
		// keeps six-pans available and adds "4.10x6" to the label.
		if (NombreDeToursM.equals("50")) {
			Activite_sauvee = "Activite_micro_tfc_203";
			nombreDeToursSixPans.setVisibility(View.GONE);
		} else if (NombreDeToursM.equals("56")) {
			Activite_sauvee = "Activite_micro_tfc_180";
			nombreDeToursSixPans.setVisibility(View.GONE);
		} else if (NombreDeToursM.equals("42")) {
			Activite_sauvee = "Activite_micro_tfc_235";
			nombreDeToursSixPans.setVisibility(View.GONE);
		} else if (NombreDeToursM.equals("100")) {
			nombreDeToursRoue.setText(NombreDeTours + " " + "4.10x6");
			Activite_sauvee = "Activite_micro_tfc_280";
		}

		produits = Produits.getProduits(this);

	}

	/**
	 * Choosing distance or wheel turns empties the weight and hides every result, because the
	 * measured weight depends on the mode. The six-pans button has no case, so switching to it
	 * leaves the form as it is.
	 */
	private RadioGroup.OnCheckedChangeListener caseACocherListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radioButtonDistance:

				poidsMesure.setText("");

				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				valeurOption.setVisibility(View.GONE);
				valeurOption2.setVisibility(View.GONE);
				valeurOption3.setVisibility(View.GONE);
				valeurOption4.setVisibility(View.GONE);
				valeurOption5.setVisibility(View.GONE);

				sauvegarde.setVisibility(View.GONE);

				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);

				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);

				break;

			case R.id.radioButtonTourRoue:

				poidsMesure.setText("");

				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				valeurOption.setVisibility(View.GONE);
				valeurOption2.setVisibility(View.GONE);
				valeurOption3.setVisibility(View.GONE);
				valeurOption4.setVisibility(View.GONE);
				valeurOption5.setVisibility(View.GONE);

				sauvegarde.setVisibility(View.GONE);

				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);

				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);

				break;
			}

		}
	};

	/**
	 * Runs on every edit of the five input fields. It hides all result views, icons and the save
	 * button, then empties the result texts, so a later save or rotation does not carry results
	 * that no longer match the inputs.
	 */
	private TextWatcher Textwatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			valeurBasse.setVisibility(View.GONE);
			valeurHaute.setVisibility(View.GONE);
			valeurOption.setVisibility(View.GONE);
			valeurOption2.setVisibility(View.GONE);
			valeurOption3.setVisibility(View.GONE);
			valeurOption4.setVisibility(View.GONE);
			valeurOption5.setVisibility(View.GONE);

			ic_pignon_std.setVisibility(View.GONE);
			resultatValeurStd.setVisibility(View.GONE);

			ic_pignon_option.setVisibility(View.GONE);
			resultatValeurOption.setVisibility(View.GONE);

			sauvegarde.setVisibility(View.GONE);

			valeurBasse.setText("");
			valeurHaute.setText("");
			valeurOption.setText("");
			valeurOption2.setText("");
			valeurOption3.setText("");
			valeurOption4.setText("");
			valeurOption5.setText("");

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};

	/**
	 * Shows information about the optional pinions. The flag turns "oui" after show() and "non"
	 * when the button closes the dialog, so a recreation reopens the dialog only while it is
	 * actually open.
	 */
	protected View.OnClickListener ic_pignon_optionListener = new View.OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(context)
					.setTitle(R.string.Pop_up_Pignon_Option_titre)
					.setIcon(R.drawable.ic_launcher)
					.setMessage(
							getString(R.string.Pop_up_Pignon_Option_msg1));

			dialog.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							fenetrePignonOptionOuverte = "non";
							dialog.dismiss();

						}
					});

			dialog.show();
			fenetrePignonOptionOuverte = "oui";
		}

	};

	protected View.OnClickListener ic_pignon_stdListener = new View.OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(context)
					.setTitle(R.string.Pop_up_Pignon_Std_titre)
					.setIcon(R.drawable.ic_launcher)
					.setMessage(
							getString(R.string.Pop_up_Pignon_Std_msg1));

			dialog.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							fenetrePignonStdOuverte = "non";
							dialog.dismiss();

						}
					});

			dialog.show();
			fenetrePignonStdOuverte = "oui";
		}

	};

	/**
	 * Turns a typed distance into a circumference hint and empties the circumference field, so
	 * only one of the two is ever filled. Emptying that field fires developpeRoueListener with
	 * empty text, which only resets the distance hint, so the two watchers do not bounce back and
	 * forth.
	 */
	private TextWatcher distanceMesureeListener = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String texte = distanceMesuree.getText().toString();

			// A lone "." typed first counts as empty text: Float.valueOf throws on it.
			if (texte.length() != 0 && !texte.equals(".")) {
				float valeurDistance = Float.valueOf(texte);
				// Distance * 100 / 20, rounded. For example, 40.6 gives 203.0, which rounds to
				// 203.
				int developpe = Math.round(valeurDistance * 100 / 20);

				developpeRoue.setText("");
				developpeRoue.setHint("" + String.valueOf(developpe));

			} else {
				developpeRoue.setHint(getString(R.string.hint_Developpe));
			}

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

	};

	/**
	 * Reverse of the distance watcher: a circumference of 203 gives a distance hint of 203 * 20 /
	 * 100 = 40.6, and the distance field is emptied.
	 */
	private TextWatcher developpeRoueListener = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String texte = developpeRoue.getText().toString();

			if (texte.length() != 0 && !texte.equals(".")) {
				float valeurDeveloppe = Float.valueOf(texte);
				float distance = valeurDeveloppe * 20 / 100;

				distanceMesuree.setText("");
				distanceMesuree.setHint("" + String.valueOf(distance));

			} else {
				distanceMesuree.setHint(getString(R.string.hint_distance));
			}

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

	};

	/**
	 * The help layout is inflated into a FrameLayout that was given to the builder before
	 * create(), so it shows up as the dialog body.
	 */
	protected View.OnClickListener aide_configListener = new View.OnClickListener() {
		public void onClick(View v) {


			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			FrameLayout frameLayout = new FrameLayout(context);
			builder.setView(frameLayout);

			builder.setIcon(R.drawable.ic_launcher);
			builder.setTitle(R.string.micro_variateur_aide_config_Title);

			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							fenetreReglageOuverte = "non";

							dialog.dismiss();

						}
					});

			AlertDialog alertDialog = builder.create();

			LayoutInflater inflater = alertDialog.getLayoutInflater();

			inflater.inflate(R.layout.aide_config_micro_pignon_tfc, frameLayout);

			alertDialog.show();

			fenetreReglageOuverte = "oui";

		}
	};

	/**
	 * Lists the catalogue's insecticide names. Picking one converts the product's reference
	 * weighed quantity into the current measuring mode and writes it into the weight field.
	 */
	protected View.OnClickListener aideConfig_importProduitListener = new View.OnClickListener() {
		public void onClick(View v) {


			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			FrameLayout frameLayout = new FrameLayout(context);
			builder.setView(frameLayout);

			builder.setIcon(R.drawable.ic_launcher);
			builder.setTitle(R.string.micro_variateur_ImporterProduit);

			builder.setPositiveButton(
					getString(R.string.Annuler),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							aideConfig_importProduitOuverte = "non";

							dialog.dismiss();

						}
					});

			final AlertDialog alertDialog = builder.create();

			LayoutInflater inflater = alertDialog.getLayoutInflater();

			ListView listView = (ListView) inflater.inflate(
					R.layout.aide_config_import_produit, frameLayout)
					.findViewById(R.id.listViewImportProduit);

			// The clicked position indexes getInsecticide(), so the name list and the product list
			// must keep the same order.
			final List<String> produitNameList = produits.getInsecticideNameList();

			ItemAdapterArrow_importProduit adapter = new ItemAdapterArrow_importProduit(
					context,
					R.layout.rowarray_import_produit, produitNameList);
			listView.setAdapter(adapter);

			aideConfig_importProduitOuverte = "oui";

			alertDialog.show();

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Produit produit = produits.getInsecticide().get(position);
					
					float qtePeseeTFC = produit.getQtePeseeTFC();
					String distanceMesuree_str = distanceMesuree.getText().toString();
					String developpeRoue_str = developpeRoue.getText().toString();
					String nombreTours = nombreDeToursRoue.getText().toString();
					// The first two characters of the wheel-turn label, for example "50", are the
					// number of turns.
					nombreTours = nombreTours.substring(0, 2);

					float developpe;
					// A typed distance takes priority over the circumference field, converted with
					// the same * 100 / 20 rule as the watchers. If both fields are empty, the pick
					// is ignored, as the calculation needs one of them too.
					if (distanceMesuree_str.length() != 0) {
						developpe = Float.valueOf(distanceMesuree_str) * 100
								/ 20;

					} else if (developpeRoue_str.length() != 0) {
						developpe = Float.valueOf(developpeRoue_str);
					} else {
						return;
					}

					float poidsMesuree;
					float distanceEquiv;

					// Ramène la quantité pesée de référence au mode de mesure choisi
					if (!(casesACocher.getCheckedRadioButtonId() == (R.id.radioButtonDistance))) {
						if (casesACocher.getCheckedRadioButtonId() == (R.id.radioButtonTourRoue)) {

							float conv50T = Float.valueOf(nombreTours) * developpe * 0.01f;
							float base = conv50T/100f;
							if (Activite_sauvee.equals("Activite_micro_tfc_280")) {
								base = 1;
							}

							poidsMesuree = qtePeseeTFC*base;
						} else {
							distanceEquiv = developpe / 280;
							poidsMesuree = qtePeseeTFC*distanceEquiv;
						}
					} else {
						poidsMesuree = qtePeseeTFC;
					}

					// Rounds to one decimal place. For example, a quantity of 8 with a factor of
					// 1.015 gives 8.12, then 81.2, which rounds to 81 and ends as 8.1.
					float poidsMesureeArrondi = (float)Math.round(poidsMesuree*10)/10;

					EditText poidsMesure_ET = (EditText) findViewById(R.id.PoidsMesure);
					// Setting the weight runs Textwatcher, so results from an earlier calculation
					// are cleared.
					poidsMesure_ET.setText(String.valueOf(poidsMesureeArrondi));

					aideConfig_importProduitOuverte = "non";

					alertDialog.dismiss();

				}
			});

		}

	};

	/**
	 * The message quotes the theoretical circumference whose digits appear in Activite_sauvee.
	 * indexOf(...) > 0 works as a contains test, because the digits never start the key.
	 */
	protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
		public void onClick(View v) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(context);

			dialog.setTitle(R.string.developpe_theorique);

			dialog.setIcon(R.drawable.ic_launcher);

			if (Activite_sauvee.indexOf("180") > 0) {
				dialog.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)
						+ " 180 cm"
						+ " ("
						+ getString(R.string.Liste_Roue_23_10v5)
						+ ")."
						+ "\n"
						+ getString(R.string.Pop_up_Dev_theo_msg2)
						+ getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("203") > 0) {
				dialog.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)
						+ " 203 cm"
						+ " ("
						+ getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)
						+ ")."
						+ "\n"
						+ getString(R.string.Pop_up_Dev_theo_msg2)
						+ getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("235") > 0) {
				dialog.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)
						+ " 235 cm"
						+ " ("
						+ getString(R.string.Liste_Roue_6v50_16)
						+ ")."
						+ "\n"
						+ getString(R.string.Pop_up_Dev_theo_msg2)
						+ getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("241") > 0) {
				dialog.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)
						+ " 241 cm"
						+ " ("
						+ getString(R.string.Liste_Roue_235_75)
						+ ")."
						+ "\n"
						+ getString(R.string.Pop_up_Dev_theo_msg2)
						+ getString(R.string.Pop_up_Dev_theo_msg3));
			} else if (Activite_sauvee.indexOf("280") > 0) {
				dialog.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)
						+ " 280 cm"
						+ " ("
						+ getString(R.string.Liste_Roue_7v5_20)
						+ ")."
						+ "\n"
						+ getString(R.string.Pop_up_Dev_theo_msg2)
						+ getString(R.string.Pop_up_Dev_theo_msg3));
			}

			// Accepting writes the matching circumference into the field. "203" is the starting
			// value, which a matching branch then replaces. The write runs both watchers, so the
			// distance is emptied and results are hidden.
			dialog.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							EditText developpeRoue_ET = (EditText) findViewById(R.id.Developpe);

							developpeRoue_ET.setText("203");

							if (Activite_sauvee.indexOf("180") > 0) {
								developpeRoue_ET.setText("180");
							} else if (Activite_sauvee.indexOf("203") > 0) {
								developpeRoue_ET.setText("203");
							} else if (Activite_sauvee.indexOf("235") > 0) {
								developpeRoue_ET.setText("235");
							} else if (Activite_sauvee.indexOf("241") > 0) {
								developpeRoue_ET.setText("241");
							} else if (Activite_sauvee.indexOf("280") > 0) {
								developpeRoue_ET.setText("280");
							}

							fenetreDeveloppeTheoriqueOuverte = "non";

							dialog.dismiss();

						}
					});

			// Refusing empties the circumference field, which runs developpeRoueListener and
			// Textwatcher in turn.
			dialog.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							EditText developpeRoue_ET = (EditText) findViewById(R.id.Developpe);

							developpeRoue_ET.setText("");

							fenetreDeveloppeTheoriqueOuverte = "non";

							dialog.dismiss();

						}
					});

			dialog.show();

			fenetreDeveloppeTheoriqueOuverte = "oui";

		}
	};

	/**
	 * Saving goes through alerter, which asks for a name before anything is written.
	 */
	protected View.OnClickListener SauvegardeListener = new View.OnClickListener() {
		public void onClick(View v) {

			alerter();
		}
	};

	/**
	 * Reads all inputs, works out the measured rate for the selected mode, then shows the two
	 * available gear ratios closest below and above the ratio the wanted density needs, each with
	 * its tooth counts and resulting rate.
	 */
	protected View.OnClickListener CalculListener = new View.OnClickListener() {
		public void onClick(View v) {

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard so the results below the form can be seen.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			String DevM;

			String distanceMesuree_str = distanceMesuree.getText().toString();

			String developpeRoue_str = developpeRoue.getText().toString();
			String poidsMesure_str = poidsMesure.getText().toString();
			String interRangs_str = interRangs.getText().toString();
			String densiteSouhaite_str = densiteSouhaite.getText().toString();

			String nombreTours = nombreDeToursRoue.getText().toString();
			// Only the first two characters of the label are used as the turn count.
			nombreTours = nombreTours.substring(0, 2);
			System.out.println("NombreDeToursRoue :" + nombreTours);

			// An input of exactly "0" stops here without a word, and whatever the last calculation
			// showed stays on screen.
			if (((distanceMesuree_str.equals("0")) && (developpeRoue_str
					.length() == 0))
					|| ((distanceMesuree_str.length() == 0) && (developpeRoue_str
							.equals("0"))) || (poidsMesure_str.equals("0"))
					|| (densiteSouhaite_str.equals("0"))
					|| (interRangs_str.equals("0"))) {
				return;
			}

			// A missing circumference (with no distance), weight, row spacing or density hides
			// every result and button and stops.
			if (!(((distanceMesuree_str.length() != 0) || (developpeRoue_str
					.length() != 0))
					&& (poidsMesure_str.length() != 0)
					&& (interRangs_str.length() != 0)
					&& (densiteSouhaite_str.length() != 0))) {
				resultatValeurStd.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				valeurBasse.setVisibility(View.GONE);
				valeurHaute.setVisibility(View.GONE);
				valeurOption.setVisibility(View.GONE);
				valeurOption2.setVisibility(View.GONE);
				valeurOption3.setVisibility(View.GONE);
				valeurOption4.setVisibility(View.GONE);
				valeurOption5.setVisibility(View.GONE);
				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);
				sauvegarde.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);

				return;
			}

			float developpe;
			// A distance is converted with * 100 / 20. For example, 40.6 becomes 203.
			if (distanceMesuree_str.length() != 0) {
				developpe = Float.valueOf(distanceMesuree_str) * 100 / 20;

			} else {
				developpe = Float.valueOf(developpeRoue_str);
			}

			System.out.println("D\ufffdvelopp\ufffd de la roue :" + developpe);

			// Wheel-turn mode: rate = 100 * 100 * (weight / 1000) / (turns * circumference * 0.01
			// * spacing / 100). With 500, 50 turns, 203 and 80, the divisor is 81.2 and the rate
			// is 61.58. Under the "_280" key, 1000 takes the place of the circumference.
			if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {

				DevM = Float
						.toString(100
								* (100 * ((Float.valueOf(poidsMesure_str) / 1000) / (Float
										.valueOf(nombreTours)
										* developpe
										* 0.01f
										* Float.valueOf(interRangs_str) / 100))));

				if (Activite_sauvee.equals("Activite_micro_tfc_280")) {
					DevM = Float
							.toString(100
									* (100 * ((Float.valueOf(poidsMesure_str) / 1000) / (Float
											.valueOf(nombreTours) * 1000f * 0.01f
											* Float.valueOf(interRangs_str) / 100))));

				}

				System.out.println("Densit\ufffd mesur\ufffde (50 tr roue) :"
						+ DevM);

			} else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance) {

				DevM = Float
						.toString(100
								* (100 * ((Float.valueOf(poidsMesure_str) / 1000) / (Float
										.valueOf(interRangs_str) * 100 / 100))));

				System.out.println("Densit\ufffd mesur\ufffde (100m):" + DevM);

			} else {

				DevM = Float
						.toString(100
								* (100 * ((Float.valueOf(poidsMesure_str) / 1000) / (Float
										.valueOf(interRangs_str) * 100 / 100))));

				if (Activite_sauvee.equals("Activite_micro_tfc_280")) {
					DevM = Float
							.toString(100
									* (100 * ((Float.valueOf(poidsMesure_str) / 1000) / (Float
											.valueOf(nombreTours) * 1000f * 0.01f
											* Float.valueOf(interRangs_str) / 100))));

				}
			}

			// Every mode's rate is halved before use. For example, 61.58 becomes 30.79.
			DevM = String.valueOf((Float.valueOf(DevM) / 2));

			// The needed ratio scales the reference ratio tableau_a[5] (0.240) by wanted /
			// measured. With a wanted density of 20 and a measured 30.79, this gives 0.156.
			double calcul = (Float.valueOf(densiteSouhaite_str) / (Float.valueOf(DevM)))
					* tableau_a[5];

			System.out.println("Rapport id\ufffdal :" + calcul);

			double encadrement_bas = encadrement_bas_ini;
			double encadrement_haut = encadrement_haut_ini;
			double tableau_a2 = 0;
			double tableau_a2h = 0;

			// Rapports disponibles les plus proches en dessous et au-dessus du rapport idéal
			for (int i = 0; i < tableau_a.length; i++) {

				// A ratio equal to the needed one counts as the upper bound. With 0.156, the
				// bounds become 0.137 and 0.160. Below 0.137 nothing is lower, so both bounds stay
				// 0.137. Above 2.083 both end at 2.083, and only one result is shown.
				if (((tableau_a[i] - calcul) < 0)) {
					if (tableau_a[i] > encadrement_bas) {
						encadrement_bas = tableau_a[i];
					}

				} else {
					if (tableau_a[i] < encadrement_haut) {
						encadrement_haut = tableau_a[i];
					}
				}
			}

			int d1 = 0;
			int d2 = 0;
			int d3 = 0;
			int d4 = 0;
			int d1h = 0;
			int d2h = 0;
			int d3h = 0;
			int d4h = 0;
			String p1 = "";
			String p1h = "";

			// Equal ratios overwrite one another, so for a duplicated value the last index wins.
			// For example, 0.400 takes index 10, giving teeth 25, 25, 12 and 30.
			for (int i = 0; i < tableau_a.length; i++) {
				if (tableau_a[i] == encadrement_bas) {
					d1 = tableau_b[i];
					d2 = tableau_c[i];
					d3 = tableau_d[i];
					d4 = tableau_e[i];
					tableau_a2 = tableau_a[i];
					if (tableau_k.length > 0) {
						p1 = tableau_k[i];
					}
				}

				if (tableau_a[i] == encadrement_haut) {
					d1h = tableau_b[i];
					d2h = tableau_c[i];
					d3h = tableau_d[i];
					d4h = tableau_e[i];
					tableau_a2h = tableau_a[i];
					if (tableau_k.length > 0) {
						p1h = tableau_k[i];
					}
				}
			}

			double densiteMesuree = Float.valueOf(DevM);

			valeurBasse.setVisibility(View.VISIBLE);

			sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);

			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);

			// The rate at a ratio is the measured rate / 0.240 * ratio, rounded to 0.1. With 30.79
			// and 0.137, this gives 17.6, and 0.160 gives 20.5.
			double calcul_f = Math.round(densiteMesuree / tableau_a[5]
					* tableau_a2 * 10) / 10d;

			if (tableau_k.length > 0) {
				valeurBasse.setText(p1 + " (" + d1 + " " + getString(R.string.dents)
						+ " - " + d2 + " " + getString(R.string.dents) + " - "
						+ d3 + " " + getString(R.string.dents) + d4 + " "
						+ getString(R.string.dents) + ") \n  " + calcul_f
						+ " " + "Kg/Ha");
			} else {
				valeurBasse.setText("A: " + d1 + " " + getString(R.string.dents) + "  "
						+ "B: " + d2 + " " + getString(R.string.dents) + "  "
						+ "C: " + d3 + " " + getString(R.string.dents) + "  "
						+ "D: " + d4 + " " + getString(R.string.dents) + "  "
						+ "\n " + calcul_f + " " + "Kg/Ha");
			}

			double calcul_f2 = Math.round(densiteMesuree / tableau_a[5]
					* tableau_a2h * 10) / 10d;

			// The upper result is shown only when its rounded rate differs from the lower one,
			// which hides it when both bounds are the same ratio.
			if (calcul_f != calcul_f2) {

				valeurHaute.setVisibility(View.VISIBLE);

				if (tableau_k.length > 0) {
					valeurHaute.setText(p1h + " (" + d1h + " "
							+ getString(R.string.dents) + " - " + d2h + " "
							+ getString(R.string.dents) + d3h + " "
							+ getString(R.string.dents) + d4h + " "
							+ getString(R.string.dents) + ") " + " \n "
							+ calcul_f2 + " " + "Kg/Ha");
				} else {
					valeurHaute.setText("A: " + d1h + " " + getString(R.string.dents)
							+ "  " + "B: " + d2h + " "
							+ getString(R.string.dents) + "  " + "C: " + d3h
							+ " " + getString(R.string.dents) + "  " + "D: "
							+ d4h + " " + getString(R.string.dents) + "  "
							+ "\n " + calcul_f2 + " " + "Kg/Ha");
				}

			} else {
				valeurHaute.setText("");
				valeurHaute.setVisibility(View.GONE);
			}

			// The five option views are always hidden after a calculation, since only the two
			// standard results are computed.
			valeurOption.setVisibility(View.GONE);

			valeurOption2.setVisibility(View.GONE);

			valeurOption3.setVisibility(View.GONE);

			valeurOption4.setVisibility(View.GONE);

			valeurOption5.setVisibility(View.GONE);

		}

	};

	/**
	 * Shows the warning text about calculated results, with the same open-flag handling as the
	 * other dialogs.
	 */
	protected View.OnClickListener Alerte_ResultatsListener = new View.OnClickListener() {
		public void onClick(View v) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(context)
					.setTitle(R.string.ferti_alerte_calcul_title)
					.setIcon(R.drawable.ic_launcher)
					.setMessage(
							getString(R.string.ferti_alerte_calcul_TextView1)
									+ "\n"
									+ getString(R.string.ferti_alerte_calcul_TextView2)
									+ "\n"
									+ getString(R.string.ferti_alerte_calcul_TextView3)
									+ "\n"
									+ getString(R.string.ferti_alerte_calcul_TextView4));

			dialog.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							fenetreAlerteResultatsOuverte = "non";
							dialog.dismiss();
						}
					});

			dialog.show();

			fenetreAlerteResultatsOuverte = "oui";

		}

	};

	private View.OnClickListener webListener = new View.OnClickListener() {
		public void onClick(View v) {
			Utilitaires.lancementPageMelrovel(Activite_micro_TFC.this);
		}
	};

	private View.OnClickListener homeListener = new View.OnClickListener() {
		public void onClick(View v) {
			Utilitaires.GoHome(Activite_micro_TFC.this);
		}

	};

	/**
	 * Opens the 3D view, naming the model to show in the "nom_boite" extra.
	 */
	private View.OnClickListener tdListener = new View.OnClickListener() {
		public void onClick(View v) {

			Intent intention = new Intent(getBaseContext(),
					Affichage_3D_ldpi.class);
			intention.putExtra("nom_boite", "microsem_entrainement_pignon_tfc");
			startActivity(intention);

		}

	};


	/**
	 * Asks for a save name, up to 20 characters, and writes the current inputs and results to an
	 * Etat file under that name. An empty name or one already in listItems shows an error dialog,
	 * which then reopens this prompt.
	 */
	public void alerter() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setTitle(getString(R.string.Boite_Sauvegarde));

		dialog.setMessage(getString(R.string.Nom_Sauvegarde));

		dialog.setIcon(R.drawable.ic_launcher);

		final EditText input = new EditText(this);

		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

		dialog.setView(input);

		dialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// An empty name closes the prompt and shows the Erreur2 dialog. Its OK
						// button calls alerter again.
						if (input == null || input.length() <= 0) {

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									input.getWindowToken(), 0);


							dialog.cancel();
							showProblem2Dialog();

						} else {

							String nomSauvegarde = input.getText().toString();

							// A name already in the list saves nothing and shows the Erreur1
							// dialog, which reopens the prompt.
							if (listItems.contains(nomSauvegarde)) {

								showProblem1Dialog();

							} else {

								// The name is added before writing. saveObject takes it back out
								// if the write fails, and onPause persists the list.
								listItems.add(nomSauvegarde);

								String CasesChoix;

								// These codes, "0" for wheel turns, "1" for distance and "2" for
								// six-pans, are the ones onCreate maps back to radio buttons.
								if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {
									CasesChoix = "0";
								} else if (casesACocher
										.getCheckedRadioButtonId() == R.id.radioButtonDistance) {
									CasesChoix = "1";
								} else {
									CasesChoix = "2";
								}

								String NombreToursSauvegarde = nombreDeToursRoue
										.getText().toString();

								// The count is stored without the label text: the first three
								// characters, trimmed, so "50 turns" is stored as "50".
								NombreToursSauvegarde = NombreToursSauvegarde
										.substring(0, 3);

								NombreToursSauvegarde = NombreToursSauvegarde
										.trim();

								// The values go in the order onCreate reads them back: the key,
								// the five inputs around the mode code, the two standard results,
								// the turn count and the five option texts. The eight remaining
								// slots are empty.
								Etat myObject = new Etat(Activite_sauvee, distanceMesuree
										.getText().toString(), developpeRoue
										.getText().toString(), CasesChoix, poidsMesure
										.getText().toString(), interRangs
										.getText().toString(), densiteSouhaite
										.getText().toString(), valeurBasse
										.getText().toString(), valeurHaute
										.getText().toString(),
										NombreToursSauvegarde, valeurOption
												.getText().toString(),
										valeurOption2.getText().toString(),
										valeurOption3.getText().toString(),
										valeurOption4.getText().toString(),
										valeurOption5.getText().toString(),
										"", "", "", "", "", "", "", "");
								saveObject(myObject, nomSauvegarde);

								getWindow().setSoftInputMode(
										WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

							}

							// The keyboard is hidden on both the duplicate path and the saved path
							// before the prompt closes.
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									input.getWindowToken(), 0);


							dialog.cancel();
						}

					}
				});

		// Cancelling only hides the keyboard and closes the prompt. Nothing is saved.
		dialog.setNegativeButton(getString(R.string.Annuler),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);


						dialog.cancel();

					}
				});

		AlertDialog alert = dialog.create();
		alert.show();

	}

	/**
	 * Writes the state with Java serialization into the app-private "ToutMesFichiers" directory,
	 * under the save name. Any failure is printed, the success toast is then skipped and the name
	 * goes back out of listItems.
	 */
	public void saveObject(Etat save, String nomSauvegarde) {

		try {
			// getDir creates the private directory when it does not exist yet. FileOutputStream
			// then replaces any earlier contents of the file.
			File path = context.getDir("ToutMesFichiers", Context.MODE_PRIVATE);

			File file = new File(path.getAbsolutePath() + File.separator
					+ nomSauvegarde);

			file.createNewFile();

			try (FileOutputStream fos = new FileOutputStream(file);
					ObjectOutputStream oos = new ObjectOutputStream(fos)) {

				oos.writeObject(save);
				oos.flush();
			}
			Toast.makeText(context, getString(R.string.sauvegarde),
					Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			e.printStackTrace();
			// The save failed: the name goes back out of the list of saves.
			listItems.remove(nomSauvegarde);
		}

	}

	/**
	 * Duplicate-name error. Its OK button reopens the save prompt so that another name can be
	 * typed.
	 */
	private void showProblem1Dialog() {

		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(R.string.Boite_Sauvegarde);
		ad.setMessage(R.string.Erreur1);
		ad.setIcon(R.drawable.ic_launcher);
		ad.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				alerter();

			}
		});
		ad.create().show();

	}

	/**
	 * Empty-name error. Its OK button also reopens the save prompt.
	 */
	private void showProblem2Dialog() {

		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(R.string.Boite_Sauvegarde);
		ad.setMessage(R.string.Erreur2);
		ad.setIcon(R.drawable.ic_launcher);
		ad.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				alerter();

			}
		});
		ad.create().show();

	}

	/**
	 * Reads the Etat file that saveObject wrote under the same directory and name. Any failure,
	 * such as a missing file, is printed and returns null, which onCreate treats as having nothing
	 * to restore.
	 */
	public Object loadSerializedObject(String nomSauvegarde) {
		Object o = null;

		try {
			File path = context.getDir("ToutMesFichiers", Context.MODE_PRIVATE);

			File file = new File(path.getAbsolutePath() + File.separator
					+ nomSauvegarde);

			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream ois = new ObjectInputStream(fis)) {

				o = ois.readObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

	/**
	 * The save names are written on every pause, so names added by alerter survive when the
	 * process is killed. commit() writes synchronously.
	 */
	@Override
	public void onPause() {
		super.onPause();

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor editor = prefs.edit();

		try {
			editor.putString("ListOfStrings",
					ObjectSerializer.serialize(listItems));
		} catch (IOException e) {
			e.printStackTrace();
		}

		editor.commit();
	}

	/**
	 * Saves the seven result texts and the five dialog flags, so onRestoreInstanceState can show
	 * the results and reopen open dialogs.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("VALEUR_BASSE_VALUE", (String) valeurBasse.getText());
		outState.putString("VALEUR_HAUTE_VALUE", (String) valeurHaute.getText());
		outState.putString("VALEUR_OPTION_VALUE",
				(String) valeurOption.getText());
		outState.putString("VALEUR_OPTION2_VALUE",
				(String) valeurOption2.getText());
		outState.putString("VALEUR_OPTION3_VALUE",
				(String) valeurOption3.getText());
		outState.putString("VALEUR_OPTION4_VALUE",
				(String) valeurOption4.getText());
		outState.putString("VALEUR_OPTION5_VALUE",
				(String) valeurOption5.getText());

		outState.putString("fenetreReglageOuverte", fenetreReglageOuverte);
		outState.putString("fenetreAlerteResultatsOuverte",
				fenetreAlerteResultatsOuverte);
		outState.putString("fenetreDeveloppeTheoriqueOuverte",
				fenetreDeveloppeTheoriqueOuverte);
		outState.putString("fenetrePignonStdOuverte", fenetrePignonStdOuverte);
		outState.putString("fenetrePignonOptionOuverte",
				fenetrePignonOptionOuverte);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// A restored result counts only if it is longer than one character. Each one shown also
		// brings back the save and warning buttons and the icon for its group.
		if (savedInstanceState.getString("VALEUR_BASSE_VALUE").length() > 1) {

			valeurBasse.setText(savedInstanceState
					.getString("VALEUR_BASSE_VALUE"));
			valeurBasse.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_HAUTE_VALUE").length() > 1) {

			valeurHaute.setText(savedInstanceState
					.getString("VALEUR_HAUTE_VALUE"));
			valeurHaute.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_OPTION_VALUE").length() > 1) {

			valeurOption.setText(savedInstanceState
					.getString("VALEUR_OPTION_VALUE"));
			valeurOption.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_option.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_OPTION2_VALUE").length() > 1) {

			valeurOption2.setText(savedInstanceState
					.getString("VALEUR_OPTION2_VALUE"));
			valeurOption2.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_option.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_OPTION3_VALUE").length() > 1) {

			valeurOption3.setText(savedInstanceState
					.getString("VALEUR_OPTION3_VALUE"));
			valeurOption3.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_option.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_OPTION4_VALUE").length() > 1) {

			valeurOption4.setText(savedInstanceState
					.getString("VALEUR_OPTION4_VALUE"));
			valeurOption4.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_option.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}

		if (savedInstanceState.getString("VALEUR_OPTION5_VALUE").length() > 1) {

			valeurOption5.setText(savedInstanceState
					.getString("VALEUR_OPTION5_VALUE"));
			valeurOption5.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			sauvegarde.setVisibility(View.VISIBLE);

			ic_pignon_option.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}

		// performClick runs the same listener a user tap would, so the dialog is rebuilt and its
		// flag is set to "oui" again.
		if (savedInstanceState.getString("fenetreReglageOuverte").equals("oui")) {
			boolean tt = aide_config.performClick();
			System.out.println("Clique sur le boutton Aide config : " + tt);
		}

		if (savedInstanceState.getString("fenetreAlerteResultatsOuverte")
				.equals("oui")) {
			boolean tt = Alerte_Resultats.performClick();
			System.out.println("Clique sur le boutton Alerte resultats : " + tt);
		}

		if (savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte")
				.equals("oui")) {
			boolean tt = Developpe_theorique.performClick();
			System.out
					.println("Clique sur le boutton D\ufffdvelopp\ufffd th\ufffdorique : "
							+ tt);
		}

		if (savedInstanceState.getString("fenetrePignonStdOuverte").equals(
				"oui")) {
			boolean tt = ic_pignon_std.performClick();
			System.out
					.println("Clique sur le boutton D\ufffdvelopp\ufffd th\ufffdorique : "
							+ tt);
		}

		if (savedInstanceState.getString("fenetrePignonOptionOuverte").equals(
				"oui")) {
			boolean tt = ic_pignon_option.performClick();
			System.out
					.println("Clique sur le boutton D\ufffdvelopp\ufffd th\ufffdorique : "
							+ tt);
		}

	}

}
