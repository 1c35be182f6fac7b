/*
 * Turns a few typed measurements into a target ratio and picks, from lookup tables that a subclass
 * supplies, the nearest entries below and above it. Each pick is shown with its resulting spacing
 * in cm and, when a row spacing is given, a population. Any edit to an input, or a mode switch,
 * hides and empties those results again through textWatcher, so Calcul must run again before
 * saving. Saved settings are Etat objects serialized into the app-private ToutMesFichiers folder
 * under a name the user types. The list of names lives in default shared preferences, read in
 * onCreate and written in onPause. onCreate refills the screen from one such file when the
 * starting intent asks for it.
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

/**
 * Each concrete screen extends this class and supplies the tables through the abstract methods.
 * Their results are stored in the tableau fields while this class is constructed.
 */
public abstract class Activite_parente extends Activity {


	/**
	 * Supplies tableau, the ratio values that Calcul brackets around the target. Index x also
	 * reads the arrays from initialiseArray2, initialiseArray3, initialiseArray_c and
	 * initialiseArray7, so those must be at least as long. The last two may instead be empty.
	 */
	abstract protected  double[] initialiseArray();
	/**
	 * Supplies tableau2, the number shown after "A:" for the tableau entry at the same index.
	 */
	abstract protected  int[] initialiseArray2();
	/**
	 * Supplies tableau3, the number shown after "B:" for the tableau entry at the same index.
	 */
	abstract protected  int[] initialiseArray3();
	/**
	 * Supplies tableau_c. When it is non-empty and tableau7 is empty, results use the A/B/C format
	 * with this value as C.
	 */
	abstract protected  int[] initialiseArray_c();

	/**
	 * Supplies tableau4, a second list of ratio values. Calcul keeps those lying between the
	 * chosen bounds as option results, numbered from tableau5 and tableau6 at the same index.
	 */
	abstract protected  double[] initialiseArray4();
	abstract protected  int[] initialiseArray5();
	abstract protected  int[] initialiseArray6();
	
	/**
	 * Supplies tableau7. When it is non-empty, its entry becomes the result label and takes
	 * priority over tableau_c.
	 */
	abstract protected  String[] initialiseArray7();
	
	/**
	 * Factor in the divisor of every spacing and population formula in Calcul; nothing in this
	 * class assigns it.
	 */
	double Rapport_specifique;
	/**
	 * Starting bounds for the bracketing search in Calcul. A table value replaces the lower one
	 * only if it is higher, and the upper one only if it is lower.
	 */
	double encadrement_bas_ini;
	double encadrement_haut_ini;
	
	
	ImageButton Developpe_theorique;
	ImageButton Alerte_Resultats;
	
	
	/**
	 * Holds "oui" while the matching dialog is shown and "non" otherwise; only the listeners below
	 * change the last three.
	 */
	String fenetreDeveloppeTheoriqueOuverte;
	String fenetrePignonStdOuverte;
	String fenetrePignonOptionOuverte;
	String fenetreAlerteResultatsOuverte;

	
	/**
	 * Wheel value used by Calcul, taken from the wheel field or derived from the measured
	 * distance.
	 */
	float developpe_roue;
	/**
	 * Text appended after each A and B number in the results; nothing in this class assigns it.
	 */
	String dts;
	/**
	 * Copied into each saved Etat; nothing in this class assigns it.
	 */
	String Activite_sauvee;
	
	
	ImageView ic_pignon_option;
	ImageView ic_pignon_std;
	
	RelativeLayout resultatValeurOption;
	RelativeLayout resultatValeurStd;
	
	
	TextView monTexte = null ;
	TextView monTexte2 = null ;
	TextView monTexte3 = null ;
	TextView monTexte4 = null ;
	TextView monTexte6 = null ;
	TextView monTexte7 = null ;
	TextView monTexte5 = null ;
	/**
	 * True in the radio1 mode, which uses the spacing field, and false in radio2, which uses
	 * population. alerter saves it as "1" or "0".
	 */
	boolean modeDistanceGraines = true ;
	EditText DistanceMesuree = null;
	EditText NombreTrous = null;
	EditText DistanceGraines = null;
	EditText InterRangs = null;
	EditText Population =null;
	EditText Developpe_de_roue = null;
	TextView Resultat = null;
	TextView ValeurBasse = null;
	TextView ValeurHaute = null;
	TextView ValeurBasse1 = null;
	TextView ValeurHaute1 = null;
	TextView ValeurOption = null;
	TextView ValeurOption2 = null;
	TextView ValeurOption1 = null;
	TextView ValeurOption21 = null;
	ImageView Sauvegarde;
	ImageView Web;
	ImageView home;
	/**
	 * Names of saved settings, restored in onCreate and written back in onPause. alerter checks it
	 * to refuse duplicates.
	 */
	ArrayList<String> listItems;
	RadioGroup group = null;
	 /**
	  * Dialog builders take the activity as their context through this field.
	  */
	 final Context context = this;
	 Button Calcul;
	 
	 /**
	  * Package-private, so subclasses must be in com.melrovel.
	  */
	 Activite_parente() {}
	 
	 /**
	  * performClick runs Alerte_ResultatsListener and returns true when a listener was called; the
	  * result is only logged.
	  */
	 protected void ouvrirAlerteResultats() {
		 boolean b = Alerte_Resultats.performClick();
		 System.out.println("Clique sur le boutton Aide config : " + b);
			
			
		 }
	 
	
	 
	 
	 
	 

	@Override
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState); 

		//sert à spécifier la langue de l'application
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Activite_parente.this); 
		// The locale is changed before setContentView so the inflated layout and later getString
		// calls use the chosen language. "fr" applies until the preference exists.
		String langue = prefs.getString("FAVORITE_LANGUAGE", "fr");

		Locale locale = new Locale(langue); 
		Locale.setDefault(locale); 
		Configuration config = new Configuration(); 
		config.locale = locale; 
		getBaseContext().getResources().updateConfiguration(config,  getBaseContext().getResources().getDisplayMetrics()); 



		setContentView(R.layout.tfc_monobloc2_extend_brbdi);
		
		  try
		        {
		        	
			  // The default is a serialized empty list, so a first start yields an empty list
			  // rather than a read error. On an IOException or ClassNotFoundException the
			  // exception is only printed.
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
		  

		monTexte=(TextView)findViewById(R.id.text);  
		monTexte2=(TextView)findViewById(R.id.text2);        
		monTexte3=(TextView)findViewById(R.id.text3); 
		monTexte3.setTextSize(20);
		monTexte4=(TextView)findViewById(R.id.text4);
		monTexte4.setTextSize(20);
		monTexte5=(TextView)findViewById(R.id.text5); 
		monTexte6=(TextView)findViewById(R.id.text6); 
		ValeurBasse = (TextView)findViewById(R.id.valeurbasse);
		ValeurBasse.setText("");
		ValeurBasse.setTextSize(20);
		ValeurHaute =(TextView)findViewById(R.id.valeurhaute);
		ValeurHaute.setText("");
		ValeurHaute.setTextSize(20);
		
		ValeurBasse1 = (TextView)findViewById(R.id.valeurbasse1);
		ValeurBasse1.setText("");
		ValeurBasse1.setTextSize(20);
		ValeurHaute1 =(TextView)findViewById(R.id.valeurhaute1);
		ValeurHaute1.setText("");
		ValeurHaute1.setTextSize(20);
		ValeurOption1 = (TextView)findViewById(R.id.valeuroption1);
		ValeurOption1.setText("");
		ValeurOption1.setTextSize(20);
		ValeurOption21 =(TextView)findViewById(R.id.valeuroption21);		
		ValeurOption21.setText("");
		ValeurOption21.setTextSize(20);
		
		ValeurOption =(TextView)findViewById(R.id.valeuroption);
		ValeurOption.setText("");
		ValeurOption.setTextSize(20);
		ValeurOption2 =(TextView)findViewById(R.id.valeuroption2);
		ValeurOption2.setText("");
		ValeurOption2.setTextSize(20);
		
		
		
		// All result views start empty and hidden until Calcul or a restored save shows them.
		ValeurBasse.setVisibility(View.GONE);
		ValeurHaute.setVisibility(View.GONE);
		ValeurBasse1.setVisibility(View.GONE);
		ValeurHaute1.setVisibility(View.GONE);
		ValeurOption.setVisibility(View.GONE);
		ValeurOption2.setVisibility(View.GONE);
		ValeurOption1.setVisibility(View.GONE);
		ValeurOption21.setVisibility(View.GONE);
		
		// Ic pignon option
		ic_pignon_option=(ImageView)findViewById(R.id.IV_ic_pignon_option);
		// Both info icons and their result panels stay hidden until results exist.
		ic_pignon_option.setVisibility(View.GONE);
		ic_pignon_option.setClickable(true);
		ic_pignon_option.setOnClickListener(ic_pignon_optionListener);
		fenetrePignonOptionOuverte="non";
		ic_pignon_option.bringToFront();
		resultatValeurOption=(RelativeLayout)findViewById(R.id.resultatValeurOption);
		resultatValeurOption.setVisibility(View.GONE);
		
		
		ic_pignon_std=(ImageView)findViewById(R.id.IV_ic_pignon_std);
		ic_pignon_std.setVisibility(View.GONE);
		ic_pignon_std.setClickable(true);
		ic_pignon_std.setOnClickListener(ic_pignon_stdListener);
		fenetrePignonStdOuverte="non";
		ic_pignon_std.bringToFront();
		resultatValeurStd=(RelativeLayout)findViewById(R.id.resultatValeurStd);
		resultatValeurStd.setVisibility(View.GONE);
		
		
		
		// Developpe de roue theorique
		Developpe_theorique=(ImageButton)findViewById(R.id.developpe_theorique);
		Developpe_theorique.setClickable(true);
		fenetreDeveloppeTheoriqueOuverte="non";
		
		
		
		// Alerte Resultats
		Alerte_Resultats=(ImageButton)findViewById(R.id.alerte_resultats);
		// The results-alert button appears along with the results. ouvrirAlerteResultats can open
		// its dialog through this button.
		Alerte_Resultats.setVisibility(View.GONE);
		Alerte_Resultats.setClickable(true);
		Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
		fenetreAlerteResultatsOuverte="non";
		
		
		Calcul = (Button)findViewById(R.id.calcul);
		Calcul.setVisibility(View.VISIBLE);		
		Sauvegarde = (ImageView)findViewById(R.id.sauvegarde);
		Sauvegarde.setVisibility(View.GONE);
		Sauvegarde.setClickable(true);
		
		
		DistanceMesuree =(EditText)findViewById(R.id.Distance);
		NombreTrous = (EditText)findViewById(R.id.Trous_du_disque);
		
		DistanceGraines =(EditText)findViewById(R.id.Distance_souhaitee);
		Population = (EditText)findViewById(R.id.Population_souhaitee);
		InterRangs =(EditText)findViewById(R.id.Inter_rangs);
		Developpe_de_roue = (EditText)findViewById(R.id.Developpe);
		
		// Any edit to the six input fields hides and empties the results and hides the save
		// button, so old results can't be saved against new inputs.
		DistanceMesuree.addTextChangedListener(textWatcher);
		NombreTrous.addTextChangedListener(textWatcher);
		
		DistanceGraines.addTextChangedListener(textWatcher);
		InterRangs.addTextChangedListener(textWatcher);
		Population.addTextChangedListener(textWatcher);
		Developpe_de_roue.addTextChangedListener(textWatcher);
		// The measured distance and the wheel value fill each other's hint. Whichever field is
		// given a number clears the other one.
		DistanceMesuree.addTextChangedListener(textWatcher2);
		Developpe_de_roue.addTextChangedListener(textWatcher3);

		group = (RadioGroup) findViewById(R.id.group);
		//on met un hint
		InterRangs.setHint(getString(R.string.hint_Inter_rangs_facultatif));
		DistanceMesuree.requestFocus();

		group.setOnCheckedChangeListener(new       
		RadioGroup.OnCheckedChangeListener() {
			// Hides every result view, the save and alert buttons, and both icons with their
			// panels; the text is emptied by the textWatcher call below.
			public void onCheckedChanged(RadioGroup group, int checkedId) {                
				// checkedId is the RadioButton selected

				ValeurBasse.setVisibility(View.GONE);
				ValeurHaute.setVisibility(View.GONE);
				ValeurBasse1.setVisibility(View.GONE);
				ValeurHaute1.setVisibility(View.GONE);
				ValeurOption.setVisibility(View.GONE);
				ValeurOption2.setVisibility(View.GONE);
				ValeurOption1.setVisibility(View.GONE);
				ValeurOption21.setVisibility(View.GONE);
				Sauvegarde.setVisibility(View.GONE);
				Alerte_Resultats.setVisibility(View.GONE);
				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);
				ic_pignon_std.setVisibility(View.GONE);
				resultatValeurStd.setVisibility(View.GONE);
				// A mode switch also empties the results, as any field edit does, so none is saved.
				textWatcher.onTextChanged("", 0, 0, 0);

			

				// radio1 shows the spacing field with an optional row spacing. radio2 shows
				// population with a required row spacing, matching what Calcul's validation
				// demands.
				switch (checkedId) {
				case R.id.radio1:
					modeDistanceGraines = true;
					Population.setVisibility(View.INVISIBLE);


					InterRangs.setVisibility(View.VISIBLE);
					InterRangs.setHint(getString(R.string.hint_Inter_rangs_facultatif));
					DistanceGraines.setVisibility(View.VISIBLE);


					break;
				case R.id.radio2:
					modeDistanceGraines = false;
					DistanceGraines.setVisibility(View.INVISIBLE);

					InterRangs.setVisibility(View.VISIBLE);
					InterRangs.setHint(getString(R.string.hint_Inter_rangs));

					Population.setVisibility(View.VISIBLE);

					break;
					
				}
			}
		});






		Calcul.setOnClickListener(CalculListener);
		Sauvegarde.setOnClickListener(SauvegardeListener);

		Web = (ImageView) findViewById(R.id.Web);
				Web.setClickable(true);
				Web.setOnClickListener(new View.OnClickListener() {			
					@Override
					public void onClick(View v) {
					
						Utilitaires.lancementPageMelrovel(Activite_parente.this);
						
					}
				});

				
		
				home = (ImageView) findViewById(R.id.home);
				home.setClickable(true);
				home.setOnClickListener(homeListener);
		
		
		// The caller must supply the PreviousActivity extra. Only TutoListViewMesReglages triggers
		// a restore, from the file named by NomSauvegarde.
		Intent intent1 = getIntent();
		String message_recu = intent1.getStringExtra("PreviousActivity");
		
		
		
		String nom_fichier = intent1.getStringExtra("NomSauvegarde");
		

		// Coming from TutoListView, the screen starts blank.
		if(message_recu.equals("TutoListView")) {}

		else if (message_recu.equals("TutoListViewMesReglages")) {
			
			
			
			//va permettre de récupérer dans Etat tous les anciens parametres lors d'un retour par le "mes réglages"
			Etat my_etat = (Etat)loadSerializedObject(nom_fichier);
			// A missing or unreadable file leaves the screen as built above.
			if (my_etat == null) return;
			
			
			// "1" is what alerter writes for the radio1 mode. Checking a radio fires its listener,
			// which clears results, so this must run before the results are restored.
			if(my_etat.getA7().equals("1")){
			group.check(R.id.radio1);}
			else{group.check(R.id.radio2);}
			
			// Each setText fires textWatcher and clears the results again, which is why saved
			// results are set only after all inputs. A non-empty measured distance empties the
			// wheel field through textWatcher2, and the reverse happens through textWatcher3.
			DistanceMesuree.setText(my_etat.getA1());
			NombreTrous.setText(my_etat.getA2());
			DistanceGraines.setText(my_etat.getA4());
			InterRangs.setText(my_etat.getA6());
			Population.setText(my_etat.getA5());
			Developpe_de_roue.setText(my_etat.getA3());
			
			Sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
		//va permettre de récupérer dans Etat tous les anciens resultats 
			 if(my_etat.getA9().length()>1){
		   		ValeurBasse.setText(my_etat.getA9());
		   		ValeurBasse.setVisibility(View.VISIBLE);
		   		ic_pignon_std.setVisibility(View.VISIBLE);
		   		resultatValeurStd.setVisibility(View.VISIBLE);
		   	}
		   	 if(my_etat.getA10().length()>1){
		   		ValeurBasse1.setText(my_etat.getA10());
		   		ValeurBasse1.setVisibility(View.VISIBLE);
		   	}		   
		   	 if(my_etat.getA11().length()>1){
		   		
		    		ValeurHaute.setText(my_etat.getA11());
		    		ValeurHaute.setVisibility(View.VISIBLE);
		    		ic_pignon_std.setVisibility(View.VISIBLE);
		    		resultatValeurStd.setVisibility(View.VISIBLE);
		    	}
			 if(my_etat.getA12().length()>1){

		    		ValeurHaute1.setText(my_etat.getA12());
		    		ValeurHaute1.setVisibility(View.VISIBLE);
		    		
		    	}
			 if(my_etat.getA13().length()>1){
		    		ValeurOption.setText(my_etat.getA13());
		    		ValeurOption.setVisibility(View.VISIBLE);
		    		ic_pignon_option.setVisibility(View.VISIBLE);
		    		resultatValeurOption.setVisibility(View.VISIBLE);
		   	}
			 if(my_etat.getA14().length()>1){
		    		ValeurOption2.setText(my_etat.getA14());
		    		ValeurOption2.setVisibility(View.VISIBLE);
		    	}
			 if(my_etat.getA15().length()>1){
		    		ValeurOption1.setText(my_etat.getA15());
		    		ValeurOption1.setVisibility(View.VISIBLE);
		    	}
			
			 if(my_etat.getA16().length()>1){
			 	   	ValeurOption21.setText(my_etat.getA16());
			 	   	ValeurOption21.setVisibility(View.VISIBLE);
			 	}
			
			

		}
		}  


	/**
	 * Reads one serialized object from the private ToutMesFichiers folder. Returns null on any
	 * exception, such as a missing file or an unknown class.
	 */
	public Object loadSerializedObject(String nom_fichier) {  


		//un objet nous permettant de renvoyer soit une liste soit une etat dans le resultat
		Object o;
		try{
			//ouverture du dossier au nom predéfini "ToutMesFichiers"
			//le dossier ou fichier est crée automatiquement

			File dir = getDir("ToutMesFichiers", MODE_PRIVATE);

			File filename = new File(dir.getAbsolutePath() + File.separator + nom_fichier);
			//lecteur d'objets
			try (FileInputStream fis = new FileInputStream(filename); ObjectInputStream in = new ObjectInputStream(fis)) {
				// Both streams close when the block ends, before the object is returned.
				o = in.readObject();
			}
			return o;
		}catch(Exception e){
			e.printStackTrace();
		}

		return null;

	}


	/**
	 * Asks for a save name, then stores the current inputs and result texts as an Etat under it. A
	 * duplicate or empty name shows an error dialog whose OK reopens this prompt, so the user
	 * loops until a valid name or Cancel.
	 */
	public void alerter(){

		AlertDialog.Builder builder = new AlertDialog.Builder(context);  

		builder.setTitle(getString(R.string.Boite_Sauvegarde));
		builder.setMessage(getString(R.string.Nom_Sauvegarde));
		builder.setIcon(R.drawable.ic_launcher);
		final EditText input = new EditText(this);	
		// Names longer than 20 characters can't be typed.
		input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
		builder.setView(input);

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int which) { 
				if(input != null && input.length()>0) {
					String nom_sauvegarde = input.getText().toString();
					// The duplicate check is exact string equality against listItems.
					if (listItems.contains(nom_sauvegarde)){showProblem1Dialog();}
					else{
						listItems.add(nom_sauvegarde); 
						String state ="";
						if (modeDistanceGraines) {
							state ="1";
						} 
						else {
							state="0";
						}

						// The arguments are the six input texts, the mode flag, Activite_sauvee,
						// the eight result texts, then seven empty strings.
						Etat etat = new Etat(
								DistanceMesuree.getText().toString() ,
								NombreTrous.getText().toString() ,
								Developpe_de_roue.getText().toString() ,
								DistanceGraines.getText().toString() ,
								Population.getText().toString() ,
								InterRangs.getText().toString() , 
								state ,
								Activite_sauvee ,
								ValeurBasse.getText().toString(), 
								ValeurBasse1.getText().toString(),
								ValeurHaute.getText().toString(), 
								ValeurHaute1.getText().toString(), 
								ValeurOption.getText().toString(), 
								ValeurOption2.getText().toString(),
								ValeurOption1.getText().toString(), 
								ValeurOption21.getText().toString(),
								"", 
								"", 
								"", 
								"", 
								"", 
								"",
								"");
						saveObject(etat, nom_sauvegarde); 
						
						//Pour que le clavier ne s'affiche pas automatiquement
						Activite_parente.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

					}
					//Cache le clavier si L'utilisateur valide, il est enlevé
				

					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					// Hides the keyboard for a duplicate name as well as a saved one; for a
					// duplicate, the error dialog is already shown.
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

					dialog.cancel();
				}
				else{
					//si rien n'est entré, on desactive le clavier
					InputMethodManager imm1 = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm1.hideSoftInputFromWindow(input.getWindowToken(), 0);
					dialog.cancel();
					// The error dialog's OK reopens alerter, so an empty name leads back to the
					// prompt.
					showProblem2Dialog() ;
				}
			} 
		}); 



		builder.setNegativeButton(getString(R.string.Annuler), new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int which) { 

				InputMethodManager imm = (InputMethodManager)getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

				dialog.cancel(); 
			}});
		AlertDialog alert = builder.create();  


		alert.show();  

	}

	/**
	 * Overwrites any existing file of that name. On failure no toast is shown, and the name
	 * already added to listItems is taken back out.
	 */
	public void saveObject(Etat etat, String nom_fichier) {
		try {

			//on crée un dossier ou fichier sous le nom "ToutMesFichiers"
			File dir = getDir("ToutMesFichiers", MODE_PRIVATE);
			File filename = new File(dir.getAbsolutePath() + File.separator + nom_fichier);
			// createNewFile only makes an empty file when none exists; the stream below writes the
			// content.
			filename.createNewFile();
			// write
			try (FileOutputStream fos = new FileOutputStream(filename); ObjectOutputStream os = new ObjectOutputStream(fos)) {
				os.writeObject(etat);
				os.flush();
			}

			// The toast is reached only after the stream closed without an exception.
			Toast.makeText(context, getString(R.string.sauvegarde), Toast.LENGTH_LONG).show();

		} catch (Exception e) {

			e.printStackTrace();
			listItems.remove(nom_fichier);

		}
	}

	// 	lancement du caclul de quelle variante adaptée
	public void Calcul(){
		//Cache le clavier
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
         // Hides the keyboard first. With no focused view, getCurrentFocus returns null and the
         // call throws; the catch then focuses InterRangs and retries.
         try{
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); 
         }
         catch(Exception e){
        	 
        	 InterRangs.requestFocus();
     		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        	 
         }

		// The validation below compares these raw texts as strings before any parsing.
		String DistanceMesuree1 = DistanceMesuree.getText().toString();  
		String NombreTrous1 = NombreTrous.getText().toString();
		String DistanceGraines1 = DistanceGraines.getText().toString();  
		String Population1 = Population.getText().toString();
		String InterRangs1 = InterRangs.getText().toString();
		String Developpe_de_roue1 = Developpe_de_roue.getText().toString();





		// Runs only when the hole count is set and not "0", and the measured distance or wheel
		// field is set. A "0" in either of those two is accepted only when the other is filled. In
		// radio2, row spacing and population must both be set and not "0"; in radio1, the spacing
		// field must be. Otherwise Calcul changes nothing.
		if (
				((!DistanceMesuree1.equals("0") || Developpe_de_roue1.length()!=0) && 
						(DistanceMesuree1.length()!=0 || !Developpe_de_roue1.equals("0")) &&
						(Developpe_de_roue1.length()!=0 || DistanceMesuree1.length()!=0) &&
						!NombreTrous1.equals("0")) && (NombreTrous1.length()!=0)  &&
						((InterRangs1.length()!=0) && (!InterRangs1.equals("0"))  && (Population1.length()!=0) && (!Population1.equals("0")) 
							|| (!(group.getCheckedRadioButtonId() == R.id.radio2))) 
								&& (group.getCheckedRadioButtonId() != R.id.radio1||((DistanceGraines1.length()!=0) && (!DistanceGraines1.equals("0")))) 

								)
		{








			float   NombreTrous2 = Float.valueOf(NombreTrous1);  



			// A measured distance wins over the wheel field: 30 gives 30*100/20 = 150.
			if (DistanceMesuree1.length() != 0){
				this.developpe_roue=Float.valueOf(DistanceMesuree1)*100/20;}
			else{this.developpe_roue =Float.valueOf(Developpe_de_roue1);}



			// Stays 0 when neither case below matches.
			double inter_rang = 0;






			//	Cas choisit avec la distance souhaitée entre graines
			if (((DistanceMesuree1.length() != 0 || Developpe_de_roue1.length()!= 0) && (NombreTrous1.length() != 0) ) && 
					((DistanceGraines1.length() != 0) && (group.getCheckedRadioButtonId()==R.id.radio1))){
				float   distance_souhaite2 = Float.valueOf(DistanceGraines1);
				//methode arrondi
				long  distance_choisi = Math.round((this.developpe_roue/(Rapport_specifique*NombreTrous2*distance_souhaite2))*1000);

				inter_rang = distance_choisi/1000.0;
			}	
			//	Cas choisit avec la population souhaitee
			else  if ((DistanceMesuree1.length() != 0 || Developpe_de_roue1.length()!= 0) && (NombreTrous1.length() != 0)  && (Population1.length() != 0) &&
					(!Population1.equals("0")) && (InterRangs1.length() != 0) && (!InterRangs1.equals("0"))  && (group.getCheckedRadioButtonId() == R.id.radio2)
					)
			{



				float   population_souhaite2 = Float.valueOf(Population1);			
				float	interrang2 = Float.valueOf(InterRangs1);

				// Same ratio derived from population and row spacing over
				// Rapport_specifique*holes*1e8. With wheel 150, population 100000, row spacing 75,
				// Rapport_specifique 1 and 30 holes: 150*100000*75/(30*1e8) = 0.375.
				long  distance_choisie_pour_population = Math.round(((this.developpe_roue*population_souhaite2*interrang2)/(Rapport_specifique*NombreTrous2*100*10000*100)*1000)); 
				inter_rang = distance_choisie_pour_population/1000.0;  
			}                







			// Values strictly below inter_rang raise distance_min, and all others lower
			// distance_max, so an exact match lands in distance_max. With tableau {0.8, 1.0,
			// 1.25}, inter_rang 1.1 and bounds 0 and 100, distance_min becomes 1.0 and
			// distance_max 1.25.
			double distance_min = encadrement_bas_ini;
			double distance_max =encadrement_haut_ini;


			// plus grande valeur en dessous de l'inter rang et plus petite valeur au dessus
			for (int x = 0; x < tableau.length; x++) {

				if (tableau[x]-inter_rang<0)
				{if (tableau[x]>distance_min){
					distance_min=tableau[x];
				}
				}
				else {if (tableau[x]<distance_max){
					distance_max=tableau[x];
				}}
			}
			int distance_min_tour = 0;
			int distance_min_dent = 0;
			int distance_max_tour = 0;
			int distance_max_dent = 0;
			double valeur_min = 0.0;
			double valeur_max = 0.0;
			int c_haut = 0 ;
			int c_bas = 0 ;
			String intitule_haut = "";
			String intitule_bas ="";
			// Looks the two bounds up again by value to fetch their numbers and labels. With
			// duplicate values the last index wins. A bound no entry equals leaves its numbers at
			// 0 and its value at 0.0.
			for (int x = 0; x < tableau.length; x++) {
				if (tableau[x]==distance_min) {
					distance_min_tour = tableau2[x];
					distance_min_dent = tableau3[x];
					valeur_min = tableau[x];
					// Empty optional tables are skipped, so indexing them can't go out of range.
					if (tableau7.length>0) {intitule_bas = tableau7[x];}
					if (tableau_c.length>0) {c_bas = tableau_c[x];}
				}
				if (tableau[x]==distance_max) {
					distance_max_tour = tableau2[x];
					distance_max_dent = tableau3[x];
					valeur_max = tableau[x];
					if (tableau7.length>0) {intitule_haut = tableau7[x];}
					if (tableau_c.length>0) {c_haut = tableau_c[x];}
				}
			}


			// Spacing in cm for each bound, to one decimal. With wheel 150, Rapport_specifique 1,
			// 30 holes and value 0.8: 150/24 = 6.25, then 62.5 rounds to 63, shown as 6.3.
			double distance_min_retourne = (Math.round(((this.developpe_roue)/(Rapport_specifique*NombreTrous2*valeur_min))*10))/10.0;
			double distance_max_retourne = (Math.round(((this.developpe_roue)/(Rapport_specifique*NombreTrous2*valeur_max))*10))/10.0;

			ValeurBasse.setVisibility(View.VISIBLE);
			Sauvegarde.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);


			// Label format: the tableau7 label when that table is non-empty, else A/B/C when
			// tableau_c is non-empty, else A and B each followed by dts.
			if (tableau7.length>0) {ValeurBasse.setText(intitule_bas + " ("+String.valueOf(distance_min_tour)+" "+dts+" - "+String.valueOf(distance_min_dent)+" "+dts+")" +"   "+ getString(R.string.hint_distance)+" "+ String.valueOf(distance_min_retourne)+"cm");}
			else if (tableau_c.length>0) {ValeurBasse.setText("A: "+ String.valueOf(distance_min_tour)+"  B: "+String.valueOf(distance_min_dent)+"  C: "+String.valueOf(c_bas)+"  "+ getString(R.string.hint_distance)+" "+ String.valueOf(distance_min_retourne)+"cm");}
			else {ValeurBasse.setText("A: "+String.valueOf(distance_min_tour)+" "+dts+"  B: "+String.valueOf(distance_min_dent)+" "+dts+"  "+ getString(R.string.hint_distance)+" "+ String.valueOf(distance_min_retourne)+"cm");}

			if ((InterRangs1.length()!= 0) && (!InterRangs1.equals("0"))) {
				float   interrang3 = Float.valueOf(InterRangs1);					
				// Population inverts the radio2 formula. With Rapport_specifique 1, 30 holes,
				// value 0.375, wheel 150 and row spacing 75: 30*1e8*0.375/(150*75) = 100000.
				int Population_min = (int) Math.round(((Rapport_specifique*NombreTrous2*100*10000*100*valeur_min))/(this.developpe_roue*interrang3));

				ValeurBasse1.setVisibility(View.VISIBLE);

				ValeurBasse1.setText(getString(R.string.hint_Population)+": "+ String.valueOf(Population_min)+" "+getString(R.string.grha));
			}
			else ValeurBasse1.setText("");

			// The upper result is shown only when its rounded spacing differs from the lower one,
			// so two bounds that round alike appear once.
			if (distance_min_retourne!=distance_max_retourne)
			{
				ValeurHaute.setVisibility(View.VISIBLE);
				if (tableau7.length>0) {ValeurHaute.setText(intitule_haut + " ("+String.valueOf(distance_max_tour)+" "+dts+" - "+String.valueOf(distance_max_dent)+" "+dts+")" +"   "+ getString(R.string.hint_distance)+" "+ String.valueOf(distance_max_retourne)+"cm");}
				else if (tableau_c.length>0) {ValeurHaute.setText("A: "+ String.valueOf(distance_max_tour)+"  B: "+String.valueOf(distance_max_dent)+"  C: "+String.valueOf(c_haut)+"  "+ getString(R.string.hint_distance)+" "+ String.valueOf(distance_max_retourne)+"cm");}
				else {ValeurHaute.setText("A: "+String.valueOf(distance_max_tour)+" "+dts+"  B: "+String.valueOf(distance_max_dent)+" "+dts+"  "+ getString(R.string.hint_distance)+" "+ String.valueOf(distance_max_retourne)+"cm");}

				if ((InterRangs1.length()!= 0) && (!InterRangs1.equals("0"))) {
					float   interrang3 = Float.valueOf(InterRangs1);

					int Population_max = (int) Math.round(((Rapport_specifique*NombreTrous2*100*10000*100)*valeur_max)/(this.developpe_roue*interrang3));

					ValeurHaute1.setVisibility(View.VISIBLE);
					ValeurHaute1.setText(getString(R.string.hint_Population)+": "+ String.valueOf(Population_max)+" "+getString(R.string.grha));
				}
				else ValeurHaute1.setText("");}
			else ValeurHaute.setText("");


			double Ecart1 = 0.0;
			int distance1A = 0;
			int distance1B = 0;
			double Ecart2 = 0.0;
			int distance2A = 0;
			int distance2B = 0;



			// Options are tableau4 values between distance_min and inter_rang, or between
			// inter_rang and distance_max, ends included. The first match fills option 1 and each
			// later one overwrites option 2, so option 2 holds the last match in table order.
			for (int l = 0; l < tableau4.length; l++) {


				if (((inter_rang - tableau4[l] >= 0)&&(tableau4[l]>=distance_min))||((inter_rang - tableau4[l] <= 0)&&(tableau4[l]<=distance_max))){

					// Option 1 counts as free while both its numbers are still 0.
					if (distance1A == 0 && distance1B == 0)
					{ 
						distance1A = tableau5 [l];
						distance1B = tableau6 [l];
						Ecart1 = tableau4[l];

					}
					else{

						distance2A = tableau5 [l];
						distance2B = tableau6 [l];
						Ecart2 = tableau4[l];

					}


				}
			}

			// An option is shown only when both its numbers are positive; option 1 also toggles
			// its icon and panel.
			if (distance1A > 0 && distance1B >0) {
				double distance_option1 = (Math.round(((this.developpe_roue)/(Rapport_specifique*NombreTrous2*Ecart1))*10.0))/10.0;


				ValeurOption.setVisibility(View.VISIBLE);				

				ValeurOption.setText("A: "+ String.valueOf(distance1A)+" "+dts+"  B: "+String.valueOf(distance1B)+" "+dts+"  "+getString(R.string.hint_distance)+" "+ String.valueOf(distance_option1)+"cm");
				ic_pignon_option.setVisibility(View.VISIBLE);
				resultatValeurOption.setVisibility(View.VISIBLE);

				if ((InterRangs1.length()!= 0) && (!InterRangs1.equals("0"))) {
					float   interrang4 = Float.valueOf(InterRangs1);

					int Population_option1 = (int) Math.round(((Rapport_specifique*NombreTrous2*100*10000*100)*Ecart1)/(this.developpe_roue*interrang4));

					ValeurOption1.setVisibility(View.VISIBLE);
					ValeurOption1.setText(getString(R.string.hint_Population)+": "+ String.valueOf(Population_option1)+" "+getString(R.string.grha));
				}
				else ValeurOption1.setText("");} else
				{ ValeurOption.setVisibility(View.GONE);
				ic_pignon_option.setVisibility(View.GONE);
				resultatValeurOption.setVisibility(View.GONE);

				}
			if (distance2A > 0 && distance2B >0) {    		
				double distance_option2 = (Math.round(((this.developpe_roue)/(Rapport_specifique*NombreTrous2*Ecart2))*10.0))/10.0;
				ValeurOption2.setVisibility(View.VISIBLE);
				ValeurOption2.setText("A: "+String.valueOf(distance2A)+" "+dts+"  B: "+String.valueOf(distance2B)+" "+dts+"  "+getString(R.string.hint_distance)+" "+String.valueOf(distance_option2)+"cm");

				if ((InterRangs1.length()!= 0) && (!InterRangs1.equals("0"))) {
					float   interrang6 = Float.valueOf(InterRangs1);

					int Population_option2 = (int) Math.round(((Rapport_specifique*NombreTrous2*100*10000*100)*Ecart2)/(this.developpe_roue*interrang6));
					ValeurOption21.setVisibility(View.VISIBLE);

					ValeurOption21.setText(getString(R.string.hint_Population)+": "+ String.valueOf(Population_option2+" "+getString(R.string.grha)));
				}
				else ValeurOption21.setText("");
			}

			else 

				ValeurOption2.setVisibility(View.GONE);






		}

	}















	@Override
	public void onPause(){
		// Writes listItems back under the key onCreate reads, so names added while the screen is
		// open are kept; commit writes synchronously.
		super.onPause();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Activite_parente.this);


		SharedPreferences.Editor editor = prefs.edit();
		//on stocke en une ligne via un tableau (array) l'ArrayList créer si dessus
		try {
			editor.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			
		}
		editor.commit();

	}


	/**
	 * Clears every result. The radio listener also calls onTextChanged directly, which works
	 * because the arguments are ignored.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		// à chaque fois que le texte change
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {



			ValeurBasse.setVisibility(View.GONE);
			ValeurHaute.setVisibility(View.GONE);
			ValeurBasse1.setVisibility(View.GONE);
			ValeurHaute1.setVisibility(View.GONE);
			ValeurOption.setVisibility(View.GONE);
			ValeurOption2.setVisibility(View.GONE);
			ValeurOption1.setVisibility(View.GONE);
			ValeurOption21.setVisibility(View.GONE);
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

		}          
	};

	/**
	 * Mirrors a typed measured distance into the wheel field's hint. 30 gives 30*100/20 = 150,
	 * shown as "150 cm"; 30.5 gives 152.5, rounded to 153.
	 */
	private TextWatcher textWatcher2 = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		// à chaque fois que le texte change
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String DistanceMesuree1 = DistanceMesuree.getText().toString(); 
			// A lone "." is skipped because Float.valueOf can't parse it.
			if (DistanceMesuree1.length()!= 0 && !DistanceMesuree1.equals(".")) { 						
				float developpe = (Float.valueOf(DistanceMesuree1)*100)/20; 
				int	developp_roue_cm = Math.round(developpe); 
				// Emptying the wheel field fires textWatcher3 with empty text, which only resets
				// the distance hint, so the two watchers stop there.
				Developpe_de_roue.setText("");

				Developpe_de_roue.setHint(String.valueOf(developp_roue_cm)+" cm"); 
			}


			else{Developpe_de_roue.setHint(getString(R.string.hint_Developpe));}
		}
	};

	/**
	 * Reverse conversion: wheel 150 gives 150*20/100 = 30.0, shown as "30.0 m" in the measured
	 * distance hint.
	 */
	private TextWatcher textWatcher3 = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		// à chaque fois que le texte change
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String Developpe_de_roue1 = Developpe_de_roue.getText().toString(); 
			if (Developpe_de_roue1.length()!= 0 && !Developpe_de_roue1.equals(".")) {       
				float distance = Float.valueOf(Developpe_de_roue1)*20/100; 
				// Emptying the measured distance fires textWatcher2 with empty text, which only
				// resets the wheel hint.
				DistanceMesuree.setText("");
				DistanceMesuree.setHint(String.valueOf(distance)+" m");           
			}


			else{DistanceMesuree.setHint(getString(R.string.hint_distance));} 






		}
	};



	/**
	 * The save button appears only with results and opens the save-name prompt.
	 */
	protected View.OnClickListener SauvegardeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			alerter();
		}
	};

	protected View.OnClickListener CalculListener = new View.OnClickListener() {


		@Override
		public void onClick(View v) {


			Calcul();


		}
	};

	private View.OnClickListener homeListener = new View.OnClickListener() {

		public void onClick(View v) {		
			// Navigation is delegated to Utilitaires with this activity as argument.
			Utilitaires.GoHome(Activite_parente.this);
		}	        	

	};	




	/**
	 * Opens an information dialog about the option result. The flag becomes "oui" once shown and
	 * returns to "non" through its button.
	 */
	protected View.OnClickListener ic_pignon_optionListener = new View.OnClickListener() {
		public void onClick(View v) {

			

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
			.setTitle(R.string.Pop_up_Pignon_Option_titre).setIcon(R.drawable.ic_launcher).setMessage(getString(R.string.Pop_up_Pignon_Option_msg1) );
			alertDialogBuilder.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					fenetrePignonOptionOuverte="non";
					dialog.dismiss();
				}
			});
			alertDialogBuilder.show();

			fenetrePignonOptionOuverte = "oui";
		}
	};



	 /**
	  * Same pattern for the standard result: "oui" once shown, "non" again through its button.
	  */
	 protected View.OnClickListener ic_pignon_stdListener = new View.OnClickListener() {
			public void onClick(View v) {

				

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
				.setTitle(R.string.Pop_up_Pignon_Std_titre).setIcon(R.drawable.ic_launcher).setMessage(getString(R.string.Pop_up_Pignon_Std_msg1) );
				alertDialogBuilder.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						fenetrePignonStdOuverte="non";
						dialog.dismiss();
					}
				});
				alertDialogBuilder.show();

				fenetrePignonStdOuverte = "oui";
			}
		};

	
	//"Alerte" de résultats
	//on affiche une "Alerte" --> Car la méthode AlertDialog alertDialogBuilder sert à ça ...
	 protected View.OnClickListener Alerte_ResultatsListener = new View.OnClickListener() {
		// Joins the three alert messages into one text. Both the button and a cancel set the flag
		// back to "non".
		public void onClick(View v) {
			
			
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
			.setTitle(R.string.ferti_alerte_calcul_title).setIcon(R.drawable.ic_launcher).setMessage(getString(R.string.Pop_up_Alerte_msg1)+"\n"+getString(R.string.Pop_up_Alerte_msg2)+"\n"+getString(R.string.Pop_up_Alerte_msg3));
			
				
			alertDialogBuilder.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					fenetreAlerteResultatsOuverte="non";
					dialog.dismiss();
				}
			});
			alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					fenetreAlerteResultatsOuverte="non";
				}
			});
			alertDialogBuilder.show();

			fenetreAlerteResultatsOuverte = "oui";
		}
	};

	/**
	 * Field initializers run in textual order while this class is constructed, before any subclass
	 * field is set. The subclass methods called here therefore see their own fields still at
	 * default values.
	 */
	private double[] tableau = initialiseArray();
	private int[] tableau2 = initialiseArray2();
	private int[] tableau3 = initialiseArray3();
	private int[] tableau_c = initialiseArray_c();
	private double[] tableau4 = initialiseArray4();
	private int[] tableau5 = initialiseArray5();
	private int[] tableau6 = initialiseArray6();
	private String[] tableau7 = initialiseArray7();
	
	
	/**
	 * Shown for a duplicate name; its OK reopens the save prompt so another name can be tried.
	 */
	private void showProblem1Dialog() {  
		AlertDialog.Builder alert = new AlertDialog.Builder(Activite_parente.this);  
		alert.setTitle(R.string.Boite_Sauvegarde);
		alert.setMessage(R.string.Erreur1);
		alert.setIcon(R.drawable.ic_launcher);
		
		
		alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog,int which) {  

				dialog.dismiss();  


					alerter();

			}  
		});  
		alert.create().show();


	}

	/**
	 * Shown for an empty name; its OK also reopens the save prompt.
	 */
	private void showProblem2Dialog() {  
		AlertDialog.Builder alert = new AlertDialog.Builder(Activite_parente.this);  
		alert.setTitle(R.string.Boite_Sauvegarde); 
		alert.setMessage(R.string.Erreur2); 
		alert.setIcon(R.drawable.ic_launcher); 
		alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog,int which) {  
				dialog.dismiss();  

				alerter();

			}  
		});  
		alert.create().show();


		
	
	}
	

}
