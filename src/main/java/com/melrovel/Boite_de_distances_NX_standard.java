package com.melrovel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Boite de distances pour semoirs monograines NX standard, roue en 7v50x20
 * 
 */

public class Boite_de_distances_NX_standard extends Activite_parente {
	Button Td;
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	ImageView dessin_boite=null;
	ImageView dessin_boite_3d=null;
	
	@Override
	protected double[] initialiseArray() {
		// There are 22 ratios: nineteen run in decreasing order from 1.529 to 0.5, then three
		// intermediate values follow (1.474, 1.353, 1.083). Entry i pairs with entry i of the two
		// tooth tables below, so all three must keep 22 entries in the same order.
		double[] MyArray = {1.529, 1.412, 1.263, 1.211, 1.13, 1.043, 0.958, 0.923, 0.885, 0.826, 0.792, 0.739, 0.708, 0.679, 0.654, 0.607, 0.583, 0.538, 0.5, 1.474, 1.353, 1.083}; // Rapports de la boîte de vitesses.
		return MyArray;
	}
	
	@Override
	protected int[] initialiseArray2() {
		// Because the tables hold tooth counts, dts is set to the "teeth" string. Example: index 0
		// pairs 26 teeth on line A with 17 on B/C.
		int[] MyArray2 = {26,24,24,23,26,24,23,24,23,19,19,17,17,19,17,17,14,14,14,28,23,26}; // Nombre de dents (ligne A) pour chaque rapport.
		return MyArray2;
	}

	@Override
	protected int[] initialiseArray3() {
		int[] MyArray3 = {17,17,19,19,23,23,24,26,26,23,24,23,24,28,26,28,24,26,28,19,17,24}; // Correspondance Boîte/B ou C.
		return MyArray3;
	}

	@Override
	protected int[] initialiseArray_c() {
		return new int[0];
	}

	@Override
	protected double[] initialiseArray4() {
		// Seven extra ratios, paired by index with initialiseArray5 and initialiseArray6. All
		// three arrays must keep the same length.
		double[] MyArray4 = {1.174, 1.0, 0.852, 0.76, 0.63, 0.56, 0.519}; // Rapports complémentaires de la boîte.
		return MyArray4;
	}
	
	@Override
	protected int[] initialiseArray5() {
		// Index 5 and index 6 both use 14 teeth on line A, so the two ratios are told apart only
		// by the B/C count (25 or 27).
		int[] MyArray5 = {27,24,23,19,17,14,14}; // Nombre de dents (ligne A) pour les rapports complémentaires.
		return MyArray5;
	}
	
	@Override
	protected int[] initialiseArray6() {
		int[] MyArray6 = {23,24,27,25,27,25,27}; // Nombre de dents (B ou C) pour les rapports complémentaires.
		return MyArray6;
	}
	
	@Override
	protected String[] initialiseArray7() {
		return new String[0];
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_Std));
		// The bounds equal the smallest and largest main ratios (0.5 and 1.529). The complementary
		// ratios, from 0.519 to 1.174, fall inside this range.
		Rapport_specifique=0.933;
		encadrement_bas_ini=0.500;
		encadrement_haut_ini=1.529;
		// This unit label is appended to the tooth counts when results are shown.
		dts=getString(R.string.dents);	
		// This must match the class name exactly, since it identifies the saved results.
		Activite_sauvee = "Boite_de_distances_NX_standard"; // utilisé dans le pop up permettant de sauvegarder les résultats.
		
		Td=(Button)findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE); //active le bouton T/d.
		Td.setOnClickListener(TdListener);
    	Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);

			// This local variable shadows the field of the same name, so the field stays null.
			ImageView dessin_boite = new ImageView(this);
    	dessin_boite.setImageDrawable(getResources().getDrawable(R.drawable.bnxstd2));
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.image2d);rl.addView(dessin_boite);
		
		
		int screenSize3d = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize3d == Configuration.SCREENLAYOUT_SIZE_XLARGE){ //L'image 3d n'est affichée que sur très grand écran ; sur un écran "large", elle n'est pas affichée.
			ImageView dessin_boite_3d = new ImageView(this);
	    	dessin_boite_3d.setImageDrawable(getResources().getDrawable(R.drawable.bnxstd3)); //image de la boîte vue de 3/4.
	    	RelativeLayout rl2 = (RelativeLayout) findViewById(R.id.image3d);rl2.addView(dessin_boite_3d);
		}
	}
	
	protected OnClickListener TdListener = new OnClickListener () { //Affiche l'image de la boîte des distances du NX dans une activité dédiée.
		public void onClick (View v) {
			Intent next = new Intent(getBaseContext(),Affichage_3D_ldpi.class);
			// Affichage_3D_ldpi reads this key to choose which box image to show.
			next.putExtra("nom_boite", "boite_nx_std");
			startActivity(next);
        }
	};
	
	protected OnClickListener Developpe_theorique_Listener = new OnClickListener () { // Appelle la boite de dialogue pour le développé théorique du 7v50-20 et permet la saisie automatique de la valeur dans la case du développé
		public void onClick (View v) {
			Boite_de_distances_NX_standard.this.showDialog_Developpe_theorique();
        }
	};
	
	@Override
	protected void onSaveInstanceState(Bundle outState) { //Capture des variables à l'occasion d'une rotation d'écran ou d'un changement d'activité.
		super.onSaveInstanceState(outState);
		// The cast requires getText() to return a String. Every key written here is read back
		// without a null check.
		outState.putString("VALEUR_BASSE_VALUE",(String) ValeurBasse.getText());
		outState.putString("VALEUR_HAUTE_VALUE",(String) ValeurHaute.getText());
		outState.putString("VALEUR_BASSE1_VALUE",(String) ValeurBasse1.getText());
		outState.putString("VALEUR_HAUTE1_VALUE",(String) ValeurHaute1.getText());
		outState.putString("VALEUR_OPTION_VALUE",(String) ValeurOption.getText());
		outState.putString("VALEUR_OPTION2_VALUE",(String) ValeurOption2.getText());
		outState.putString("VALEUR_OPTION1_VALUE",(String) ValeurOption1.getText());
		outState.putString("VALEUR_OPTION21_VALUE",(String) ValeurOption21.getText());
		outState.putString("IR_HINT",(String) InterRangs.getHint());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) { //Remise à jour des variables capturées plus haut à l'occasion d'une rotation d'écran ou d'un changement d'activité.
		super.onRestoreInstanceState(savedInstanceState);
		// A text of length 1 or less is treated as no result and hidden. A missing key would make
		// length() fail on null.
		if(savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1){
			ValeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
			ValeurBasse.setVisibility(View.VISIBLE);
			Sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}
		else{ValeurBasse.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1){
			ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
			ValeurHaute.setVisibility(View.VISIBLE);
		}
		else{ValeurHaute.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_BASSE1_VALUE").length()>1){
			ValeurBasse1.setText(savedInstanceState.getString("VALEUR_BASSE1_VALUE"));
			ValeurBasse1.setVisibility(View.VISIBLE);
			}
		else{ValeurBasse1.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_HAUTE1_VALUE").length()>1){
			ValeurHaute1.setText(savedInstanceState.getString("VALEUR_HAUTE1_VALUE"));
			ValeurHaute1.setVisibility(View.VISIBLE);
		}
		else{ValeurHaute1.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1){
			ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
			ic_pignon_option.setVisibility(View.VISIBLE);
			ValeurOption.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}
		else{ValeurOption.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_OPTION2_VALUE").length()>1){
			ValeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));
			ValeurOption2.setVisibility(View.VISIBLE);
			}
		else{ValeurOption2.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_OPTION1_VALUE").length()>1){
			ValeurOption1.setText(savedInstanceState.getString("VALEUR_OPTION1_VALUE"));
			ValeurOption1.setVisibility(View.VISIBLE);
			}
		else{ValeurOption1.setVisibility(View.GONE);}
		if(savedInstanceState.getString("VALEUR_OPTION21_VALUE").length()>1){
			ValeurOption21.setText(savedInstanceState.getString("VALEUR_OPTION21_VALUE"));
			ValeurOption21.setVisibility(View.VISIBLE);
		}
		else{ValeurOption21.setVisibility(View.GONE);}
		// The hint is restored unconditionally.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	}
	
	@Override
	public Object loadSerializedObject(String filename) { //lecture dans la mémoire de l'application
		try {
		// The file is read from the app's private directory "ToutMesFichiers", with the file name
		// appended as given.
		File path = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
		File file = new File(path.getAbsolutePath() + File.separator + filename);
		try (FileInputStream fis = new FileInputStream(file); ObjectInputStream ois = new ObjectInputStream(fis)) {
			Object object = ois.readObject();
			return object;
		}
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
		}
	
	@Override
	public void onBackPressed() { //Permet l'animation 'out' lors du retour en arrière (choix du bouton back du téléphone) par surcharge de la méthode.
		super.onBackPressed();
		// Called after super.onBackPressed() so that it overrides the exit animation.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2); //anim_in2 et anim_out2 sont les deux animations prévues pour la gestion des entrées/sorties d'activités.
	}
	
	private void showDialog_Developpe_theorique() { // Pop-up pour le développé théorique du 7,50x20
    	AlertDialog.Builder DevTheo = new AlertDialog.Builder(context)
        .setTitle(R.string.developpe_theorique)
        .setIcon(R.drawable.ic_launcher)       
        .setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 280 cm (" + getString (R.string.Liste_Roue_7v5_20) + ").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
      
            DevTheo.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	// The value is entered in cm with no unit, matching the 280 cm in the message.
                	EditText monDeveloppe = ((EditText)findViewById(R.id.Developpe));monDeveloppe.setText("280");
                	dialog.dismiss();
                }
            });
       
            DevTheo.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	// The negative button clears the circumference field, so the user can enter a
                	// measured value.
                	EditText monDeveloppe = ((EditText)findViewById(R.id.Developpe));monDeveloppe.setText(""); //vide le contenu de la case du développé.
                    dialog.dismiss();
                }
        });
        DevTheo.show();
    }
}
