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
import android.widget.ImageButton;
import android.widget.ImageView;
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

// Distance mesuree 		    	DistanceMesuree 		 		EditText
// Nombre de trous disque    		NombreTrous			 		EditText
// Distance graines souhaitee   	DistanceGraines				EditText
// Population souhaitee 	    	Population			 		EditText
// Inter rangs                  	InterRangs			 		EditText
// Developpe de roue                Developpe_de_roue           EditText
// rapport                          Rapport_specifique          double

public abstract class Activite_twin_row extends Activity {

	// Declarations 
	ArrayList<String> listItems ;
	TextView monTexte = null;
	TextView monTexte2 = null;
	TextView monTexte3 = null;
	TextView monTexte4 = null;
	TextView monTexte6 = null;
	TextView monTexte7 = null;
	TextView monTexte5 = null;
	boolean modeDistanceGraines = true;
	EditText DistanceMesuree=null;
	EditText NombreTrous=null;
	EditText DistanceGraines=null;
	EditText InterRangs=null;
	EditText Population=null;
	EditText Developpe_de_roue=null;
	TextView Resultat=null;
	/**
	 * These field initialisers call the abstract initialiseArray methods while the base class is
	 * still being built. That happens before the subclass constructor body and before its own
	 * field initialisers run, so implementations must return constant data and must not read
	 * subclass fields.
	 */
	private double[] tableau = initialiseArray();
	private int[] tableau2 = initialiseArray2();
	private int[] tableau3 = initialiseArray3();
	/**
	 * An empty tableau7 or tableau_c is allowed. Calcul tests their length and then falls back to
	 * the plain "A: ... B: ..." result format.
	 */
	private String[]tableau7 = initialiseArray7();
	private int[] tableau_c = initialiseArray_c();
	TextView ValeurBasse=null;
	TextView ValeurHaute=null;
	TextView ValeurBasse1=null;
	TextView ValeurHaute1=null;
	TextView ValeurOption=null;
	TextView ValeurOption2=null;
	TextView ValeurOption1=null;
	TextView ValeurOption21=null;
	TextView ValeurBasseSync=null;
	TextView ValeurHauteSync=null;
	TextView ValeurOption1Sync=null;
	TextView ValeurOption2Sync=null;
	/**
	 * tableau4, tableau5 and tableau6 are read at the same index in the option loop, so all three
	 * must have the same length.
	 */
	private double[] tableau4 = initialiseArray4();
	protected abstract double[] initialiseArray4();
	private int[] tableau5 = initialiseArray5();
	protected abstract int[] initialiseArray5();
	private int[] tableau6 = initialiseArray6();
	protected abstract int[] initialiseArray6();
	RadioGroup group=null;
	/**
	 * The starting bounds for the search in Calcul. If no table value falls below or above the
	 * wanted distance, the bound keeps this value and no result option is matched.
	 */
	double encadrement_bas_ini;
	double encadrement_haut_ini;
	float developpe_roue;
	// Déclare un contexte global pour utiliser cette activité
	final Context context = this;
	ImageView ic_pignon_option;
	RelativeLayout resultatValeurOption;
	ImageView ic_pignon_std;
	RelativeLayout resultatValeurStd;
	/**
	 * Divisor used in every distance, population and seed-spacing formula. A zero value makes
	 * those quotients infinite or NaN.
	 */
	double Rapport_specifique;
	String Activite_sauvee;
	String dts;
	ImageButton Alerte_Resultats;
	Button Calcul;
	ImageButton Developpe_theorique;
	ImageView Sauvegarde;
	/**
	 * These flags hold "oui" while the matching help dialog is shown and "non" once its button is
	 * pressed.
	 */
	String fenetrePignonOptionOuverte;
	String fenetrePignonStdOuverte;
	String fenetreAlerteResultatsOuverte;
	String fenetreDeveloppeTheoriqueOuverte;
	ImageView Web;
	ImageView home;

	/* watcher.
	 * quand on modifie un champ de saisie on supprime les valeurs calculees
	 */

	private TextWatcher textWatcher=new TextWatcher() {
		public void afterTextChanged(Editable s) {}
		public void beforeTextChanged(CharSequence s, int start,int count, int after) {
		}

		// Any edit to an input field hides and empties every computed result, so a saved or
		// displayed result always matches the inputs of its last Calcul.
		public void onTextChanged(CharSequence s,int start, int before, int count) {
			ValeurBasse.setVisibility(View.GONE);
			ValeurHaute.setVisibility(View.GONE);
			ValeurBasse1.setVisibility(View.GONE);
			ValeurHaute1.setVisibility(View.GONE);
			ValeurOption.setVisibility(View.GONE);
			ValeurOption2.setVisibility(View.GONE);
			ValeurOption1.setVisibility(View.GONE);
			ValeurOption21.setVisibility(View.GONE);
			ValeurBasseSync.setVisibility(View.GONE);
			ValeurHauteSync.setVisibility(View.GONE);
			ValeurOption1Sync.setVisibility(View.GONE);
			ValeurOption2Sync.setVisibility(View.GONE);
			Sauvegarde.setVisibility(View.GONE);
			ic_pignon_std.setVisibility(View.GONE);
			resultatValeurStd.setVisibility(View.GONE);
			ic_pignon_option.setVisibility(View.GONE);
			resultatValeurOption.setVisibility(View.GONE);
			ValeurBasse.setText("");
			ValeurHaute.setText("");
			ValeurBasse1.setText("");
			ValeurHaute1.setText("");
			ValeurOption.setText("");
			ValeurOption2.setText("");
			ValeurOption1.setText("");
			ValeurOption21.setText("");
			ValeurBasseSync.setText("");
			ValeurHauteSync.setText("");
			ValeurOption1Sync.setText("");
			ValeurOption2Sync.setText("");
		}

	};


	// when the measured distance is entered then the wheel developpe is showed in hint
	private TextWatcher textWatcher2=new TextWatcher() {
		public void afterTextChanged(Editable s) {}
		public void beforeTextChanged(CharSequence s, int start,int count, int after) {
		}

		// Shows in a hint the wheel developpe that matches the typed measured distance, as
		// distance*100/20. For example, 30 m gives a hint of "150 cm".
		public void onTextChanged(CharSequence s,int start, int before, int count) {
			String chaine_distance_mesuree = DistanceMesuree.getText().toString();
			if (chaine_distance_mesuree.length()!=0 && !chaine_distance_mesuree.equals(".")) {
				int mesure = Math.round((Float.valueOf(chaine_distance_mesuree))*100/20);
				// Emptying the other field fires its own watchers. textWatcher3 then sees an empty
				// string and resets this field's hint, and textWatcher clears the results again.
				// Only one of the two fields holds a number at a time.
				Developpe_de_roue.setText("");
				Developpe_de_roue.setHint(String.valueOf(mesure)+" cm");
				
			} else {
				Developpe_de_roue.setHint(getString(R.string.hint_Developpe));
			}
		}

	};

	// when the wheel developpe is entered then the measured distance is showed in hint
	private TextWatcher textWatcher3=new TextWatcher() {
		public void afterTextChanged(Editable s) {}
		public void beforeTextChanged(CharSequence s, int start,int count, int after) {
		}

		// This is the reverse of textWatcher2: developpe*20/100. For example, 150 cm gives a hint
		// of "30.0 m".
		public void onTextChanged(CharSequence s,int start, int before, int count) {
			String chaine_Developpe = Developpe_de_roue.getText().toString();
			if (chaine_Developpe.length()!=0 && !chaine_Developpe.equals(".")) {
				float mesure = (Float.valueOf(chaine_Developpe))*20/100;
				DistanceMesuree.setText("");
				DistanceMesuree.setHint(String.valueOf(mesure)+" m");
				
			} else {
				DistanceMesuree.setHint(getString(R.string.hint_distance));
			}
		}
	};

	// Sauvegarde : declaration du listener: au clic de l'utilisateur, la fonction alerter est executee
	protected View.OnClickListener SauvegardeListener = new View.OnClickListener() {
		public void onClick(View v) {
			alerter();  
		}	
	};

	// Calcul : declaration du listener: au clic de l'utilisateur, la fonction Calcul est executee
	protected View.OnClickListener CalculListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Calcul();

		}	
	};

	//Retour accueil
	private View.OnClickListener homeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Utilitaires.GoHome(Activite_twin_row.this);
		}
	};

	// onCreate, la fonction a realiser lors de la creation de l'activite
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The locale is applied before setContentView, so strings inflated by the layout use the
		// language chosen in preferences. "fr" is used when none is stored.
		SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(this); 
		/*
		 * Check language & change accordingly...
		 */
		String language  = mSharedPref.getString("FAVORITE_LANGUAGE", "fr");
		Locale locale = new Locale(language);  
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics()); 

		setContentView(R.layout.twin_row);

		//Attribution de la look-list à listItems
		try {
			// This is the list of names already used for saves. When nothing is stored, it starts
			// from a serialised empty list, so the first launch gets an empty list.
			listItems = (ArrayList<String>) ObjectSerializer.deserialize(mSharedPref.getString( "ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// attribution aux variables locales des objets graphiques
		monTexte = (TextView) findViewById(R.id.text);
		monTexte2 = (TextView) findViewById(R.id.text2);

		monTexte3 = (TextView) findViewById(R.id.text3);
		monTexte3.setTextSize(20);

		monTexte4 = (TextView) findViewById(R.id.text4);
		monTexte4.setTextSize(20);	

		monTexte5 = (TextView) findViewById(R.id.text5);
		monTexte6 = (TextView) findViewById(R.id.text6);


		ValeurBasse = (TextView) findViewById(R.id.valeurbasse);
		ValeurBasse.setText("");
		ValeurBasse.setTextSize(20);	

		ValeurHaute = (TextView) findViewById(R.id.valeurhaute);
		ValeurHaute.setText("");
		ValeurHaute.setTextSize(20);

		ValeurBasse1 = (TextView) findViewById(R.id.valeurbasse1);
		ValeurBasse1.setText("");
		ValeurBasse1.setTextSize(20);	

		ValeurHaute1 = (TextView) findViewById(R.id.valeurhaute1);
		ValeurHaute1.setText("");
		ValeurHaute1.setTextSize(20);

		ValeurBasseSync = (TextView) findViewById(R.id.valeurbassesync);
		ValeurBasseSync.setText("");
		ValeurBasseSync.setTextSize(20);	

		ValeurHauteSync = (TextView) findViewById(R.id.valeurhautesync);
		ValeurHauteSync.setText("");
		ValeurHauteSync.setTextSize(20);


		ValeurOption1 = (TextView) findViewById(R.id.valeuroption1);
		ValeurOption1.setText("");
		ValeurOption1.setTextSize(20);	

		ValeurOption21 = (TextView) findViewById(R.id.valeuroption21);
		ValeurOption21.setText("");
		ValeurOption21.setTextSize(20);

		ValeurOption = (TextView) findViewById(R.id.valeuroption);
		ValeurOption.setText("");
		ValeurOption.setTextSize(20);	

		ValeurOption2 = (TextView) findViewById(R.id.valeuroption2);
		ValeurOption2.setText("");
		ValeurOption2.setTextSize(20);

		ValeurOption1Sync = (TextView) findViewById(R.id.valeuroption1sync);
		ValeurOption1Sync.setText("");
		ValeurOption1Sync.setTextSize(20);	

		ValeurOption2Sync = (TextView) findViewById(R.id.valeuroption2sync);
		ValeurOption2Sync.setText("");
		ValeurOption2Sync.setTextSize(20);

		ValeurBasse.setVisibility(View.GONE);
		ValeurHaute.setVisibility(View.GONE);
		ValeurBasse1.setVisibility(View.GONE);
		ValeurHaute1.setVisibility(View.GONE);
		ValeurOption.setVisibility(View.GONE);
		ValeurOption2.setVisibility(View.GONE);
		ValeurOption1.setVisibility(View.GONE);
		ValeurOption21.setVisibility(View.GONE);

		ValeurBasseSync.setVisibility(View.GONE);
		ValeurHauteSync.setVisibility(View.GONE);
		ValeurOption1Sync.setVisibility(View.GONE);
		ValeurOption2Sync.setVisibility(View.GONE);

		//initialistaion du clique de l'image icon pignon option
		
		
		ic_pignon_option =(ImageView) findViewById(R.id.IV_ic_pignon_option);
		ic_pignon_option.setVisibility(View.GONE);
		ic_pignon_option.setClickable(true);
		ic_pignon_option.setOnClickListener(ic_pignon_optionListener);		
		fenetrePignonOptionOuverte = "non";
		ic_pignon_option.bringToFront();

		resultatValeurOption =(RelativeLayout) findViewById(R.id.resultatValeurOption);
		resultatValeurOption.setVisibility(View.GONE);


		//initialistaion du clique de l'image icon pignon Std
		ic_pignon_std =(ImageView) findViewById(R.id.IV_ic_pignon_std); 
		ic_pignon_std.setVisibility(View.GONE);
		ic_pignon_std.setClickable(true);
		ic_pignon_std.setOnClickListener(ic_pignon_stdListener);		
		fenetrePignonStdOuverte = "non";
		ic_pignon_std.bringToFront();

		resultatValeurStd =(RelativeLayout) findViewById(R.id.resultatValeurStd);
		resultatValeurStd.setVisibility(View.GONE);

		//initialistaion du clique de la fleche du graphique du developpe theorique
		Developpe_theorique =(ImageButton) findViewById(R.id.developpe_theorique);
		Developpe_theorique.setClickable(true);
		fenetreDeveloppeTheoriqueOuverte = "non";

		//initialistaion du clique du bouton alerte resultats
		Alerte_Resultats =(ImageButton) findViewById(R.id.alerte_resultats);
		Alerte_Resultats.setVisibility(View.GONE);
		Alerte_Resultats.setClickable(true);
		Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);		
		fenetreAlerteResultatsOuverte = "non";

		Calcul=(Button) findViewById(R.id.calcul);
		Calcul.setVisibility(View.VISIBLE);
		Sauvegarde=(ImageView) findViewById(R.id.sauvegarde);
		Sauvegarde.setVisibility(View.GONE);
		Sauvegarde.setClickable(true);
		DistanceMesuree = (EditText) findViewById(R.id.Distance);
		NombreTrous = (EditText) findViewById(R.id.Trous_du_disque);
		DistanceGraines = (EditText) findViewById(R.id.Distance_souhaitee);
		Population = (EditText) findViewById(R.id.Population_souhaitee);
		InterRangs = (EditText) findViewById(R.id.Inter_rangs);
		Developpe_de_roue= (EditText) findViewById(R.id.Developpe);

		// When the text in an EditText changes, we clear the calculated results
		DistanceMesuree.addTextChangedListener(textWatcher);
		NombreTrous.addTextChangedListener(textWatcher);
		DistanceGraines.addTextChangedListener(textWatcher);
		InterRangs.addTextChangedListener(textWatcher);
		Population.addTextChangedListener(textWatcher);
		Developpe_de_roue.addTextChangedListener(textWatcher);

		// We make an hint of developpe when distance_mesuree is entered and conversely
		DistanceMesuree.addTextChangedListener(textWatcher2);
		Developpe_de_roue.addTextChangedListener(textWatcher3);

		// attribution aux variables locales du radiogroup
		group = (RadioGroup) findViewById(R.id.group);

		// on initialise des valeurs indicatives
		InterRangs.setHint(getString(R.string.hint_Inter_rangs_facultatif));
		DistanceMesuree.requestFocus();
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup argGroup, int checkedId) {
				// Appelé à la sélection d'un radio bouton qui n'était pas actif avant
				/*
				 * le paramètre checkedId est l'identifiant de celui qui s'est activé 
				 */
				ValeurBasse.setVisibility(View.GONE);
				ValeurHaute.setVisibility(View.GONE);
				ValeurBasse1.setVisibility(View.GONE);
				ValeurHaute1.setVisibility(View.GONE);
				ValeurOption.setVisibility(View.GONE);
				ValeurOption2.setVisibility(View.GONE);
				ValeurOption1.setVisibility(View.GONE);
				ValeurOption21.setVisibility(View.GONE);
				//suppression des resultats
				Sauvegarde.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);
				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);
				// A mode switch also hides and empties every result, sync rows included, as any
				// field edit does, so none of the other mode stays shown or is saved.
				textWatcher.onTextChanged("", 0, 0, 0);

				// modeDistanceGraines records the mode that alerter saves as "1" for radio1 and "0" for radio2.
				// Radio1 asks for a seed distance, and radio2 asks for a population with a
				// required inter-row distance.
				switch(checkedId) {
				case R.id.radio1 :
					// modification des libellés
					modeDistanceGraines = true;
					Population.setVisibility(View.INVISIBLE);
					InterRangs.setVisibility(View.VISIBLE);
					InterRangs.setHint(getString(R.string.hint_Inter_rangs_facultatif));
					DistanceGraines.setVisibility(View.VISIBLE);
					break;
				case R.id.radio2 :
					// modification des libellés
					modeDistanceGraines = false;
					DistanceGraines.setVisibility(View.INVISIBLE);
					InterRangs.setVisibility(View.VISIBLE);

					InterRangs.setHint(getString(R.string.hint_Inter_rangs));
					Population.setVisibility(View.VISIBLE);
					break;
				} // fin switch
			} // fin fonction onCheckedChanged
		});

		Calcul.setOnClickListener(CalculListener);
		Sauvegarde.setOnClickListener(SauvegardeListener);


		// logo page web
		Web=(ImageView) findViewById(R.id.Web);
		Web.setClickable(true);
		Web.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Utilitaires.lancementPageMelrovel(Activite_twin_row.this);
			}
		});	

		// logo retour home
		home=(ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);	

		// "PreviousActivity" tells a fresh calculation ("TutoListView") apart from reopening a
		// saved setting ("TutoListViewMesReglages"). In the latter case "NomSauvegarde" names the
		// file to load.
		Intent intent = getIntent();
		String Activite_preced = intent.getStringExtra("PreviousActivity");
		String Nom_sauve = intent.getStringExtra("NomSauvegarde");

		if(Activite_preced.equals("TutoListView")){
			// rien a faire
		}
		else if(Activite_preced.equals("TutoListViewMesReglages")) {

			Etat etat = (Etat) loadSerializedObject(Nom_sauve);
			if (etat == null) return;
			// A7 holds the mode flag written by alerter: "1" means radio1.
			if(etat.getA7().equals("1")){
				group.check(R.id.radio1);
			}
			else {
				group.check(R.id.radio2);
			}
			// The inputs are restored before the results, because each setText fires textWatcher
			// and hides the results. Reversing the order would leave the restored results hidden.
			DistanceMesuree.setText(etat.getA1());
			NombreTrous.setText(etat.getA2());
			DistanceGraines.setText(etat.getA4());
			InterRangs.setText(etat.getA6());
			Population.setText(etat.getA5());
			Developpe_de_roue.setText(etat.getA3());
			Sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);

			//Resultats
			if(etat.getA9().length()>1){
				ValeurBasse.setText(etat.getA9());
				ValeurBasse.setVisibility(View.VISIBLE);
				ic_pignon_std.setVisibility(View.VISIBLE);
				resultatValeurStd.setVisibility(View.VISIBLE);
			}
			if(etat.getA10().length()>1){
				ValeurBasse1.setText(etat.getA10());
				ValeurBasse1.setVisibility(View.VISIBLE);
			}
			if(etat.getA11().length()>1){
				ValeurHaute.setText(etat.getA11());
				ValeurHaute.setVisibility(View.VISIBLE);
				ic_pignon_std.setVisibility(View.VISIBLE);
				resultatValeurStd.setVisibility(View.VISIBLE);
			}
			if(etat.getA12().length()>1){
				ValeurHaute1.setText(etat.getA12());
				ValeurHaute1.setVisibility(View.VISIBLE);
			}
			if(etat.getA13().length()>1){
				ValeurOption.setText(etat.getA13());
				ValeurOption.setVisibility(View.VISIBLE);
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);
			}
			if(etat.getA14().length()>1){
				ValeurOption2.setText(etat.getA14());
				ValeurOption2.setVisibility(View.VISIBLE);
			}
			if(etat.getA15().length()>1){
				ValeurOption1.setText(etat.getA15());
				ValeurOption1.setVisibility(View.VISIBLE);
			}
			if(etat.getA16().length()>1){
				ValeurOption21.setText(etat.getA16());
				ValeurOption21.setVisibility(View.VISIBLE);
			}
			if(etat.getA18().length()>1){
				ValeurBasseSync.setText(etat.getA18());
				ValeurBasseSync.setVisibility(View.VISIBLE);
			}
			if(etat.getA19().length()>1){
				ValeurHauteSync.setText(etat.getA19());
				ValeurHauteSync.setVisibility(View.VISIBLE);
			}
			if(etat.getA20().length()>1){
				ValeurOption1Sync.setText(etat.getA20());
				ValeurOption1Sync.setVisibility(View.VISIBLE);
			}
			if(etat.getA21().length()>1){
				ValeurOption2Sync.setText(etat.getA21());
				ValeurOption2Sync.setVisibility(View.VISIBLE);
			}
		}
	} // fin onCreate


	// charge l'objet sauvegarde sous ce nom
	public Object loadSerializedObject(String Sauve) {
		Object o = null;
		try {
			File mySaveFolder = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
			File myObj = new File(mySaveFolder.getAbsolutePath() + File.separator + Sauve);
			try (FileInputStream fis = new FileInputStream(myObj); ObjectInputStream in = new ObjectInputStream(fis)) {
				o = in.readObject();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return o;
	}

	// Pour sauvegarder les calculs
	public void alerter(){ 

		// Create an alert box
		AlertDialog.Builder alertBox = new AlertDialog.Builder(context);
		alertBox.setTitle(getString(R.string.Boite_Sauvegarde));
		alertBox.setMessage(getString(R.string.Nom_Sauvegarde));
		alertBox.setIcon(R.drawable.ic_launcher);

		// set an edit text view to get user input 
		final EditText input = new EditText(this);
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(20);
		input.setFilters(FilterArray);
		alertBox.setView(input);

		alertBox.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
			/* when the OK button is clicked, the keyboard is closed
			 * */
			public void onClick(DialogInterface arg0, int arg1) {
				if(input!=null&&input.getText().length()>0) {
					String New_project_txt = input.getText().toString();
					// comparer les NewProject avec ceux deja enregistres
					if (listItems.contains(New_project_txt)){
						// Afficher la boite de dialogue: erreur nom déja choisi
						showProblem1Dialog();
					}
					else {
						// on ajoute listitems le nouveau nom
						listItems.add(New_project_txt);
						// preparer l'objet Etat
						String mode="0";
						if (modeDistanceGraines==true) {
							mode="1";
						}
						else {
							mode="0";
						}

						// The argument order fixes the getA1..getA21 slots read back in onCreate.
						// For example, the mode flag is A7 and the low result is A9. Both sides
						// must change together.
						Etat etat = new Etat(DistanceMesuree.getText().toString(),NombreTrous.getText().toString(),
								Developpe_de_roue.getText().toString(),DistanceGraines.getText().toString(),Population.getText().toString(),
								InterRangs.getText().toString(), mode,Activite_sauvee,ValeurBasse.getText().toString(), 
								ValeurBasse1.getText().toString(),ValeurHaute.getText().toString(),ValeurHaute1.getText().toString(),
								ValeurOption.getText().toString(),ValeurOption2.getText().toString(),ValeurOption1.getText().toString(),
								ValeurOption21.getText().toString(), "45",ValeurBasseSync.getText().toString(),ValeurHauteSync.getText().toString(),
								ValeurOption1Sync.getText().toString(),ValeurOption2Sync.getText().toString(),"","");
								saveObject(etat, New_project_txt);
								getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
					}

					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					arg0.cancel();
				}
				else {  
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					arg0.cancel();
					showProblem2Dialog();
				}
			}
		});                    
		alertBox.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() {
			// if we cancel the "Sauvegarde" window, the keyboard disappears too
			public void onClick(DialogInterface dialog, int whichButton) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
				dialog.cancel();
			}
		});
		AlertDialog alert = alertBox.create();
		alert.show();
	} 

	//Sauvegarde des reglages afin de pouvoir les reutiliser par la suite
	public void saveObject (Etat o, String name) { 
		try { 
			File SaveFolder = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
			File Obj = new File(SaveFolder.getAbsolutePath() + File.separator + name);
			Obj.createNewFile(); 
			try (FileOutputStream fos = new FileOutputStream(Obj); ObjectOutputStream out = new ObjectOutputStream(fos)) {
				out.writeObject(o);
				out.flush();
			}
			Toast.makeText(context, getString(R.string.sauvegarde), Toast.LENGTH_LONG).show();
		} 

		catch (Exception ex){ 
			listItems.remove(name);
			ex.printStackTrace(); } 
	}

	public void Calcul(){

		// fermer le clavier
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus can be null and then throws here. Focusing InterRangs first gives the
		// second attempt a focused view.
		try {
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			InterRangs.requestFocus();
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}

		// voir ce qui a ete entre par l'utilisateur dans les champs de texte
		String chaine_distance_mesuree = DistanceMesuree.getText().toString();
		String chaine_Trous_du_disque = NombreTrous.getText().toString();
		String chaine_distance_graines = DistanceGraines.getText().toString();
		String chaine_Population = Population.getText().toString();
		String chaine_inter_rangs = InterRangs.getText().toString();
		String chaine_Developpe_de_roue = Developpe_de_roue.getText().toString();

		// Les tests

		if ( (chaine_distance_mesuree.equals("0") && chaine_Developpe_de_roue.length()==0 )||
				(chaine_distance_mesuree.length()==0 && chaine_Developpe_de_roue.equals("0")) || 
				(chaine_distance_mesuree.length()==0 && chaine_Developpe_de_roue.length()==0) ||
				(chaine_Trous_du_disque.equals("0")) || 
				(chaine_Trous_du_disque.length()==0) || 
				(chaine_inter_rangs.length()==0 || chaine_inter_rangs.equals("0") || 
						chaine_Population.length()==0 || chaine_Population.equals("0")) && 
						group.getCheckedRadioButtonId()==R.id.radio2 || 
						(chaine_distance_graines.length()==0 || chaine_distance_graines.equals("0")) && 
						group.getCheckedRadioButtonId()==R.id.radio1
				) 
		{
			// impossible calculer a cause d'un probleme
		}
		else {
			// Preparer les valeurs
			float nombre_trous = Float.valueOf(chaine_Trous_du_disque); 
			// A measured distance takes priority over a typed developpe. It is converted with the
			// same *100/20 rule as the hint.
			if (chaine_distance_mesuree.length()!=0) {
				developpe_roue = (Float.valueOf(chaine_distance_mesuree))*100/20;
			}
			else {
				developpe_roue = Float.valueOf(chaine_Developpe_de_roue);
			}
			double ecart_graines= 0, ecart_population=0;

			if ( (chaine_distance_mesuree.length()==0 && chaine_Developpe_de_roue.length() == 0 ) || chaine_Trous_du_disque.length()== 0 || 
					chaine_distance_graines.length()== 0 || 
					group.getCheckedRadioButtonId()!=R.id.radio1) {
				// osef on a besoin ni de ecart_graines ni de ecart_population
			}
			else {
				// on a besoin de ecart_graines
				float distance_graines = Float.valueOf(chaine_distance_graines);
				// ecart_graines is the wanted spacing rounded to three decimals. For example,
				// developpe 150, Rapport_specifique 1, 20 holes and a seed distance of 5 give
				// 150/(1*20*5) = 1.5.
				ecart_graines = Math.round((developpe_roue)/(Rapport_specifique*nombre_trous*distance_graines)*1000);
				ecart_graines = ecart_graines/1000;
			}

			if ((chaine_distance_mesuree.length()==0 && chaine_Developpe_de_roue.length() == 0 ) || 	
					chaine_Trous_du_disque.length()== 0 ||
					chaine_Population.length()== 0 || chaine_Population.equals("0")||
					chaine_inter_rangs.length()== 0 || chaine_inter_rangs.equals("0")||
					group.getCheckedRadioButtonId()!=R.id.radio2) {
				// osef on a besoin ni de ecart_graines ni de ecart_population 
			}
			else  {
				float population = Float.valueOf(chaine_Population);
				float inter_rangs = Float.valueOf(chaine_inter_rangs);				
			   	// In radio2 mode, the wanted spacing is derived from the population and the
			   	// inter-row distance instead of the seed distance. The constant factors must match
			   	// the inverse population formula below.
			   	ecart_population = Math.round(developpe_roue*population*inter_rangs/(Rapport_specifique*2*nombre_trous*100*10000*100)*1000);
			   	ecart_population = ecart_population/1000;

			}
			double encadrement_bas = encadrement_bas_ini;	
			double encadrement_haut = encadrement_haut_ini;	
			double distance_voulue;
			// Exactly one of ecart_graines and ecart_population is computed for the active mode,
			// and the other stays 0.
			if(ecart_graines!=0)	distance_voulue =ecart_graines;
			else		distance_voulue =ecart_population;

			// After this loop, encadrement_bas is the largest table value strictly below the
			// wanted value. encadrement_haut is the smallest table value at or above it, within
			// the starting bounds.
			for (int i=0; i<tableau.length; i++) {
				// encadrement_bas et encadrement_haut ne seront changes que par des valeurs du lookup-list
				if ((tableau[i]-distance_voulue)<0) {
					if (tableau[i]> encadrement_bas) {
						encadrement_bas = tableau[i];
					}
				}
				else {
					if (tableau[i]< encadrement_haut) {
						encadrement_haut = tableau[i];
					}	 
				}			
			}

			double valeur_bas =0, valeur_haut=0;
			String base_basse="", base_haute="";
			double resulta_bas=0, resulta_haut=0;
			int bas_A =0,bas_B =0,haut_A =0,haut_B =0,c_bas =0,c_haut =0;
			// Comparison is exact, because the bounds were copied from tableau itself. If a bound
			// was never replaced, nothing matches and these values stay 0.
			for (int i=0; i<tableau.length; i++) {
				if(tableau[i] == encadrement_bas) {
					bas_A = tableau2[i];
					bas_B = tableau3[i];
					valeur_bas = tableau[i]; 
					if(tableau7.length>0)	base_basse = tableau7[i];
					if(tableau_c.length>0)	c_bas = tableau_c[i];
				}
				if(tableau[i] == encadrement_haut) {
					haut_A = tableau2[i];
					haut_B = tableau3[i];
					valeur_haut = tableau[i]; 		
					if(tableau7.length>0)	base_haute = tableau7[i];
					if(tableau_c.length>0)	c_haut = tableau_c[i];
				}
			} 	
			// The result is rounded to one decimal: round(v*10)/10.0.
			resulta_bas =Math.round(developpe_roue/(Rapport_specifique*nombre_trous*valeur_bas)*10)/10.0;
			resulta_haut =Math.round(developpe_roue/(Rapport_specifique*nombre_trous*valeur_haut)*10)/10.0;

			// afficher les resultats des colonnes de base
			ValeurBasse.setVisibility(View.VISIBLE);
			Sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);

			if(tableau7.length>0) {
				ValeurBasse.setText(base_basse+" ("+String.valueOf(bas_A)+" "+dts+" - "+String.valueOf(bas_B)+" "+dts+")   "+getString(R.string.hint_distance)+" "+String.valueOf(resulta_bas)+"cm");
			}
			else {
				if(tableau_c.length>0) {
					ValeurBasse.setText("A: "+String.valueOf(bas_A)+"  B: "+String.valueOf(bas_B)+"  C: "+String.valueOf(c_bas)+"  "+getString(R.string.hint_distance)+" "+String.valueOf(resulta_bas)+"cm");
				}
				else{
					ValeurBasse.setText("A: "+String.valueOf(bas_A)+" "+dts+"  B: "+String.valueOf(bas_B)+" "+dts+"  "+getString(R.string.hint_distance)+" "+String.valueOf(resulta_bas)+"cm");
				}
			}

			int population_bas;
			if (chaine_inter_rangs.length()==0 || chaine_inter_rangs.equals("0")){
				ValeurBasse1.setText("");
			}
			else {
				float inter_range =Float.valueOf(chaine_inter_rangs);
				// This is the inverse of the ecart_population formula, in the unit named by
				// R.string.grha. It is only shown when an inter-row distance was entered.
				population_bas = (int)Math.round(Rapport_specifique*nombre_trous*2*100*10000*100*valeur_bas/(developpe_roue*inter_range));
				ValeurBasse1.setVisibility(View.VISIBLE);
				ValeurBasse1.setText(getString(R.string.hint_Population)+": "+String.valueOf(population_bas)+" "+getString(R.string.grha));
			}

			// calcul du Sync Row (modulo 20) a partir de la distance obtenue
			double slip=45;
			int potence = 100;
			int interrang = 0;	
			// The result is forced even by halving, rounding and doubling. For example, 20 holes
			// and 40 cm give 360/800*(60-45)+200 = 206.75, which becomes 206, and 206%20 gives 6.
			// Java % keeps the sign, so a negative result gives a negative sync.
			interrang = (int)Math.round((360/(nombre_trous*resulta_bas)*(resulta_bas*1.5-slip)+potence*2)/2.0)*2;
			String sync = String.valueOf(interrang%20);
			ValeurBasseSync.setText("Sync Row : "+sync);
			ValeurBasseSync.setVisibility(View.VISIBLE);

			// The high line is shown only when its rounded spacing differs from the low one.
			if (resulta_bas != resulta_haut) {
				// afficher les colonnes haute

				ValeurHaute.setVisibility(View.VISIBLE);

				if(tableau7.length>0) {
					ValeurHaute.setText(base_haute+" ("+String.valueOf(haut_A)+" "+dts+" - "+String.valueOf(haut_B)+" "+dts+")   "+getString(R.string.hint_distance)+" "+String.valueOf(resulta_haut)+"cm");
				}
				else{
					if(tableau_c.length>0) {
						ValeurHaute.setText("A: "+String.valueOf(haut_A)+"  B: "+String.valueOf(haut_B)+"  C: "+String.valueOf(c_haut)+"  "+getString(R.string.hint_distance)+" "+String.valueOf(resulta_haut)+"cm");
					}
					else {
						ValeurHaute.setText("A: "+String.valueOf(haut_A)+" "+dts+"  B: "+String.valueOf(haut_B)+" "+dts+"  "+getString(R.string.hint_distance)+" "+String.valueOf(resulta_haut)+"cm");
					}
				}

				if (chaine_inter_rangs.length()==0 || chaine_inter_rangs.equals("0")){
					ValeurHaute1.setText("");
				}
				else {
					float inter_range =Float.valueOf(chaine_inter_rangs);

					// population_bas is reused here for the high bracket.
					population_bas = (int)Math.round(Rapport_specifique*nombre_trous*100*2*10000*100*valeur_haut/(developpe_roue*inter_range));

					ValeurHaute1.setVisibility(View.VISIBLE);
					ValeurHaute1.setText(getString(R.string.hint_Population)+": "+String.valueOf(population_bas)+" "+getString(R.string.grha));
				}

				interrang = (int)Math.round((360/(nombre_trous*resulta_haut)*(resulta_haut*1.5-slip)+potence*2)/2.0)*2;	
				sync = String.valueOf(interrang%20);
				ValeurHauteSync.setText("Sync Row : "+sync);
				ValeurHauteSync.setVisibility(View.VISIBLE);

			}
			else {
				ValeurHaute.setText("");
			}
		

			int option1_A=0,option1_B=0,option2_A=0,option2_B=0;
			double valeur_option1 = 0, valeur_option2 = 0;
			// This selects the tableau4 entries between the wanted value and each bracket bound.
			// The first match fills option1_A/option1_B, and every later match overwrites
			// option2_A/option2_B, so option 2 holds the last one in array order.
			for (int i=0; i<tableau4.length; i++) {
				if ((distance_voulue>=tableau4[i] && tableau4[i]>=encadrement_bas) || (distance_voulue<=tableau4[i] && tableau4[i]<=encadrement_haut)) {
					if ((option1_A==0)&&(option1_B==0)) {
						option1_A = tableau5[i];
						option1_B = tableau6[i];
						valeur_option1 = tableau4[i];
					}
					else{
						option2_A = tableau5[i];
						option2_B = tableau6[i];
						valeur_option2 = tableau4[i];
					}
				}
			}

			// A zero pair means no option matched, so the option block stays hidden.
			if ((option1_A<=0)||(option1_B<=0)) {
				ValeurOption.setVisibility(View.GONE);
				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);

			}
			else			{  
				// on affiche les valeurs
				double distance_option1 = Math.round(developpe_roue/(Rapport_specifique*nombre_trous*valeur_option1)*10)/10.0;
				ValeurOption.setVisibility(View.VISIBLE);

				ValeurOption.setText("A: "+String.valueOf(option1_A)+" "+dts+"  B: "+String.valueOf(option1_B)+" "+dts+"  "+getString(R.string.hint_distance)+" "+String.valueOf(distance_option1)+"cm");

				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);

				int population_option1=0;
				if (chaine_inter_rangs.length()==0 || chaine_inter_rangs.equals("0")){
					ValeurOption1.setText("");
				}
				else {
					float inter_range =Float.valueOf(chaine_inter_rangs);
					population_option1 = (int)Math.round(Rapport_specifique*nombre_trous*100*2*10000*100*valeur_option1/(developpe_roue*inter_range));
					ValeurOption1.setVisibility(View.VISIBLE);
					ValeurOption1.setText(getString(R.string.hint_Population)+": "+String.valueOf(population_option1)+" "+getString(R.string.grha));
				}
				interrang = (int)Math.round((360/(nombre_trous*distance_option1)*(distance_option1*1.5-slip)+potence*2)/2.0)*2;					
				sync = String.valueOf(interrang%20);
				ValeurOption1Sync.setText("Sync Row : "+sync);
				ValeurOption1Sync.setVisibility(View.VISIBLE);
			}

			if ((option2_A<=0)||(option2_B<=0)) {
				ValeurOption2.setVisibility(View.GONE);
			}
			else {
				double distance_option2 = Math.round(developpe_roue/(Rapport_specifique*nombre_trous*valeur_option2)*10)/10.0;
				ValeurOption2.setVisibility(View.VISIBLE);
				ValeurOption2.setText("A: "+String.valueOf(option2_A)+" "+dts+"  B: "+String.valueOf(option2_B)+" "+dts+"  "+getString(R.string.hint_distance)+" "+String.valueOf(distance_option2)+"cm");

				int population_option2=0;
				if (chaine_inter_rangs.length()==0 || chaine_inter_rangs.equals("0")){
					ValeurOption21.setText("");
				}
				else {
					float inter_range =Float.valueOf(chaine_inter_rangs);
					population_option2 = (int)Math.round(Rapport_specifique*nombre_trous*100*2*10000*100*valeur_option2/(developpe_roue*inter_range));
					ValeurOption21.setVisibility(View.VISIBLE);
					ValeurOption21.setText(getString(R.string.hint_Population)+": "+String.valueOf(population_option2)+" "+getString(R.string.grha));
				}

				interrang = (int)Math.round((360/(nombre_trous*distance_option2)*(distance_option2*1.5-slip)+potence*2)/2.0)*2;

				sync = String.valueOf(interrang%20);
				ValeurOption2Sync.setText("Sync Row : "+sync);
				ValeurOption2Sync.setVisibility(View.VISIBLE);
			}
		}

	}// fin fonction Calcul

	/**
	 * Stores the list of save names on every pause. This keeps names added in alerter when the
	 * activity is left. commit writes synchronously.
	 */
	@Override
	public void onPause() {
		super.onPause();

		// save the task list to preferences
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		try {
			editor.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
		} catch (IOException e) {
			e.printStackTrace();
		}
		editor.commit();
	}

	//Probleme de sauvegarde lorsque le nom est deja utilise, on recommence la sauvegarde
	private void showProblem1Dialog (){
		// create error message to user
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.Boite_Sauvegarde);
		builder.setMessage(R.string.Erreur1);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setNegativeButton("OK",  new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				dialog.dismiss();
				alerter();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	//Probleme de sauvegarde lorsque l'on ne met pas de nom, on recommence la sauvegarde
	private void showProblem2Dialog(){
		// create error message to user
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.Boite_Sauvegarde);
		builder.setMessage(R.string.Erreur2);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setNegativeButton("OK",  new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				dialog.dismiss();
				alerter();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Fonction permettant d'afficher l'alerte concernant les resultats du calcul
	protected View.OnClickListener Alerte_ResultatsListener = new View.OnClickListener() {
		public void onClick(View v) {

			// Create an alert box
			AlertDialog.Builder alertBox = new AlertDialog.Builder(context);
			alertBox.setTitle(R.string.ferti_alerte_calcul_title);

			alertBox.setIcon(R.drawable.ic_launcher);
			alertBox.setMessage(getString(R.string.Pop_up_Alerte_msg1)+ "\n" +
					getString(R.string.Pop_up_Alerte_msg2)+ "\n" +
					getString(R.string.Pop_up_Alerte_msg3));

			// au clic sur le bouton
			alertBox.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
					// on note que l'alerte n'est plus affichee
					fenetreAlerteResultatsOuverte = "non";
					dialog.dismiss();

				}
			});

			// display box 
			alertBox.show();
			// on note que l'alerte est affichee
			fenetreAlerteResultatsOuverte = "oui";

		} 
	};


	// Fonction permettant d'afficher l'aide concernant le pignon option
	protected View.OnClickListener ic_pignon_optionListener = new View.OnClickListener() {
		public void onClick(View v) {

			// Create an alert box
			final AlertDialog.Builder alertBox = new AlertDialog.Builder(context)
			.setTitle(R.string.Pop_up_Pignon_Option_titre)
			.setIcon(R.drawable.ic_launcher)
			.setMessage(getString(R.string.Pop_up_Pignon_Option_msg1));

			// au clic sur le bouton
			alertBox.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
					// on note que l'alerte n'est plus affichee
					fenetrePignonOptionOuverte = "non";
					dialog.dismiss();

				}
			});

			// display box 
			alertBox.show();
			// on note que l'alerte est affichee
			fenetrePignonOptionOuverte = "oui";


		} 
	};

	// Fonction permettant d'afficher l'aide concernant le pignon standard
	protected View.OnClickListener ic_pignon_stdListener = new View.OnClickListener() {
		public void onClick(View v) {

			// Create an alert box
			final AlertDialog.Builder alertBox = new AlertDialog.Builder(context)
			.setTitle(R.string.Pop_up_Pignon_Std_titre)
			.setIcon(R.drawable.ic_launcher)
			.setMessage(getString(R.string.Pop_up_Pignon_Std_msg1));

			// au clic sur le bouton
			alertBox.setNegativeButton(R.string.ferti_alerte_calcul_Button1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
					// on note que l'alerte n'est plus affichee
					fenetrePignonStdOuverte = "non";
					dialog.dismiss();

				}
			});

			// display box 
			alertBox.show();
			// on note que l'alerte est affichee
			fenetrePignonStdOuverte = "oui";


		} 
	};

	// fonction permettant d'ouvrir l'alerte "resultat"
	protected void ouvrirAlerteResultats() {
		// performClick returns true only when a click listener is attached. onCreate attaches
		// Alerte_ResultatsListener.
		boolean resultat = Alerte_Resultats.performClick();
		System.out.println("Clique sur le boutton Aide config : "+ resultat);
	}



	protected abstract double[] initialiseArray();


	protected abstract int[] initialiseArray_c();

	protected abstract String[] initialiseArray7();

	protected abstract int[] initialiseArray3();

	protected abstract int[] initialiseArray2();

}
