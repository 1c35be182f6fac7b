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
 * Boite de distances pour semoirs monograines NX engrenages, roue en 235/75
 * 
 */

public class Boite_de_distances_NX_engrenages_WF8rgs extends Activite_parente {
	Button Td;
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	
	ImageView dessin_boite=null;
	ImageView dessin_boite_3d=null;
	
	@Override
	protected double[] initialiseArray() {
		// Sixteen gear ratios, from 1.058 down to 0.468. Entry i pairs with entry i of the two
		// cursor tables below, so all three arrays must keep the same length and order.
		double[] MyArray = {1.058, 1.003, 0.951, 0.902, 0.856, 0.811, 0.769, 0.729, 0.693, 0.657, 0.623, 0.590, 0.549, 0.521, 0.494, 0.468}; // Rapports de la boîte de vitesses.
		return MyArray;
	}
	
	@Override
	protected int[] initialiseArray2() {
		// Line A cursor position for each ratio. The positions run 1 to 4, each repeated four
		// times, so ratio index i uses position i/4+1.
		int[] MyArray2 = {1,1,1,1,2,2,2,2,3,3,3,3,4,4,4,4}; // Positionnement des curseurs de la boîte de distances (ligne A).
		return MyArray2;
	}

	@Override
	protected int[] initialiseArray3() {
		// Line B/C cursor position for each ratio. The positions cycle 1 to 4, so ratio index i
		// uses position i%4+1. Together with line A, this gives every one of the 16 combinations
		// exactly once.
		int[] MyArray3 = {1,2,3,4,1,2,3,4,1,2,3,4,1,2,3,4}; //Positionnement des curseurs de la boîte de distances (lignes B et C).
		return MyArray3;
	}

	@Override
	protected int[] initialiseArray_c() {
		// An empty array means this box has no extra table of this kind. The complementary-ratio
		// tables below are empty for the same reason.
		return new int[0];
	}

	@Override
	protected double[] initialiseArray4() {
		return new double[0];
	}

	@Override
	protected int[] initialiseArray5() {
		return new int[0];
	}

	@Override
	protected int[] initialiseArray6() {
		return new int[0];
	}

	@Override
	protected String[] initialiseArray7() {
		return new String[0];
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		monTexte5.setText(getString(R.string.Texte5_NX_Engrenages_235_75 ));
		monTexte6.setText(getString(R.string.Texte5_NX_Engrenages_235_75_roue ));
		monTexte6.setVisibility(View.VISIBLE);
		// The bounds match the first and last entries of the ratio table (1.058 and 0.468). Keep
		// them in step if the table changes.
		Rapport_specifique=0.904;
		encadrement_bas_ini=0.468;
		encadrement_haut_ini=1.058;
		// The empty suffix means no "teeth" unit is shown, because the tables hold cursor
		// positions rather than tooth counts.
		dts="";
		// This must match the class name exactly, since it identifies the saved results.
		Activite_sauvee = "Boite_de_distances_NX_engrenages_WF8rgs"; // utilisé dans le pop up permettant de sauvegarder les résultats.
		
		Td=(Button)findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE); //active le bouton T/d.
		Td.setOnClickListener(TdListener);
    	Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);

		// This local variable shadows the field of the same name, so the field keeps its null
		// value.
		ImageView dessin_boite = new ImageView(this);
    	dessin_boite.setImageDrawable(getResources().getDrawable(R.drawable.bgf3));
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.image2d);rl.addView(dessin_boite);
		
		// L'image 3d n'est chargée que sur très grand écran.
		int screenSize3d = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		// Large and smaller layouts get only the 2D drawing.
		if (screenSize3d == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			ImageView dessin_boite_3d = new ImageView(this);
	    	dessin_boite_3d.setImageDrawable(getResources().getDrawable(R.drawable.bgf4)); //image de la boîte en engrenages, vue de 3/4.
	    	RelativeLayout rl2 = (RelativeLayout) findViewById(R.id.image3d);rl2.addView(dessin_boite_3d);
		}
	}
	
	protected OnClickListener TdListener = new OnClickListener () { //Affiche l'image de la boîte des distances du NX en engrenages dans une activité dédiée.
		public void onClick (View v) {
			Intent next = new Intent(getBaseContext(),Affichage_3D_ldpi.class); 
			// Affichage_3D_ldpi reads this key to choose which box image to show.
			next.putExtra("nom_boite", "boite_nx_engrenages");
			startActivity(next);
        }
	};
	
	protected OnClickListener Developpe_theorique_Listener = new OnClickListener () { // Appelle la boite de dialogue pour le développé théorique de la roue 235/75 et permet la saisie automatique de la valeur dans la case du développé
		public void onClick (View v) {
			Boite_de_distances_NX_engrenages_WF8rgs.this.showDialog_Developpe_theorique();
        }
	};
	
	@Override
	protected void onSaveInstanceState(Bundle outState) { //Capture des variables à l'occasion d'une rotation d'écran ou d'un changement d'activité.
		super.onSaveInstanceState(outState);
		// The cast requires getText() to return a String. The restore method below depends on
		// every key written here being present.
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
		// A length of 1 or less counts as no result: the field is hidden and its text is not
		// restored. Each getString call assumes onSaveInstanceState stored the key, otherwise
		// length() would fail on null.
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
			ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));ic_pignon_option.setVisibility(View.VISIBLE);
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
		// The row-spacing hint is restored unconditionally, even when it is null.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	}
	
	@Override
	public Object loadSerializedObject(String filename) { //lecture dans la mémoire de l'application
		try {
			// The file is read from the app's private directory "ToutMesFichiers". The file name
			// is appended directly, with no check on the path.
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
		// This must come after super.onBackPressed() so that it replaces the exit animation of the
		// finishing activity.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2); //anim_in2 et anim_out2 sont les deux animations prévues pour la gestion des entrées/sorties d'activités.
	}
	
	private void showDialog_Developpe_theorique() { // Pop-up pour le développé théorique du NX
    	AlertDialog.Builder DevTheo = new AlertDialog.Builder(context)
        .setTitle(R.string.developpe_theorique)
        .setIcon(R.drawable.ic_launcher)       
        .setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 241 cm (" + getString (R.string.Liste_Roue_235_75) + ").\n" + getString(R.string.Pop_up_Dev_theo_msg2) + getString(R.string.Pop_up_Dev_theo_msg3));
      
            DevTheo.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	// The value is written in cm with no unit, matching the 241 cm shown in the
                	// message.
                	EditText monDeveloppe = ((EditText)findViewById(R.id.Developpe));monDeveloppe.setText("241");
                	dialog.dismiss();
                }
            });
       
            DevTheo.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	EditText monDeveloppe = ((EditText)findViewById(R.id.Developpe));monDeveloppe.setText(""); //vide le contenu de la case du développé.
                    dialog.dismiss();
                }
        });
        DevTheo.show();
    }
}
