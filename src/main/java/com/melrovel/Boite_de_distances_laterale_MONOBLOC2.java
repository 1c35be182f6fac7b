/*
 * Sets up the screen for one gear box. It supplies the parent activity with fixed ratio and tooth
 * tables and sets this box's title, ratio bounds and saved-activity key in onCreate. It also adds
 * a 2D drawing and, on extra-large screens only, a 3D drawing. Across a configuration change it
 * writes the shown result texts and the InterRangs hint into the Bundle, and on restore it shows
 * only the widgets whose saved text has more than one character. The Td button opens the 3D viewer
 * for this box, and the Developpe_theorique button opens a dialog that fills or clears the
 * Developpe field.
 */
package com.melrovel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class Boite_de_distances_laterale_MONOBLOC2  extends Activite_parente {

	ImageView dessin_boite = null ;
	ImageView dessin_boite_3d = null ;

	public int m_nTotalW = 0 ;
	public int m_nTotalH = 0 ;

	Button Td ;
	
	/**
	 * Each entry is the matching initialiseArray2 entry divided by the initialiseArray3 entry,
	 * rounded to three decimals: index 0 gives 26 / 17 ≈ 1.529 and index 20 gives 24 / 19 ≈ 1.263.
	 * The three tables are paired by index and each holds 22 entries, so an edit to one needs the
	 * matching edit in the other two.
	 */
	protected double[] initialiseArray() {
		return new double[]{1.529,1.412,1.353,1.211,1.130,1.083,1.043,0.958,0.923,0.885,0.857,0.821,0.792,0.731,0.679,0.654,0.607,0.583,0.538,0.500,1.263,1.167} ;
	}
	protected int[] initialiseArray2() {
		return new int[]{26,24,23,23,26,26,24,23,24,23,24,23,19,19,19,17,17,14,14,14,24,28} ;
	}
	protected int[] initialiseArray3() {
		return new int[]{17,17,17,19,23,24,23,24,26,26,28,28,24,26,28,26,28,24,26,28,19,24} ;
	}
	/**
	 * Uses the same pairing over 10 entries: entry i is initialiseArray5[i] / initialiseArray6[i],
	 * for example 18 / 23 ≈ 0.783 and 24 / 24 = 1.
	 */
	protected double[] initialiseArray4() {
		return new double[]{1.471,1,0.783,0.760,0.704,0.667,0.630,0.600,0.560,0.519} ;
	}
	protected int[] initialiseArray5() {
		return new int[]{25,24,18,19,19,16,17,15,14,14} ;
	}
	protected int[] initialiseArray6() {
		return new int[]{17,24,23,25,27,24,27,25,25,27} ;
	}
	/**
	 * Both this method and initialiseArray7 return empty arrays, so this box supplies no entries
	 * for these two tables.
	 */
	protected int[] initialiseArray_c() {
		return new int[]{} ;
	}
	protected String[] initialiseArray7() {
		return new String[]{} ;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		
		String Intitule = getString(R.string.Liste_BoiteDeDistance_Monobloc2) ;
		monTexte5.setText(Intitule);
		Rapport_specifique = 0.588 ;
		// These bounds equal the smallest (0.500) and largest (1.529) entries of initialiseArray,
		// so changing that table's extremes means updating them too.
		encadrement_bas_ini = 0.500 ;
		encadrement_haut_ini = 1.529 ;
		dts = getString(R.string.dents) ;
		
		Activite_sauvee = "Boite_de_distances_laterale_MONOBLOC2" ;
		
		
		// TdListener is an instance field, so it is already initialised by the time onCreate
		// attaches it here.
		Td = (Button)findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE) ;
		Td.setOnClickListener(TdListener) ;
		
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		
		// The 2D drawing is built in code and added as a child of the image2d container.
		ImageView iv1 = new ImageView(this);
        Drawable d  = this.getResources().getDrawable(R.drawable.bmonobloc2) ;
        iv1.setImageDrawable(d);
        RelativeLayout content = (RelativeLayout) findViewById(R.id.image2d);
        content.addView(iv1);

        // Only extra-large screens get the second drawing in image3d; on other screen sizes that
        // container gets no child from this code.
        if ((this.getResources().getConfiguration().screenLayout & 
             Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)  
        {
        	ImageView iv2 = new ImageView(this);
            Drawable d3d  = this.getResources().getDrawable(R.drawable.bmonobloc3) ;
            iv2.setImageDrawable(d3d) ;
            
            RelativeLayout content3d = (RelativeLayout) findViewById(R.id.image3d);   
            content3d.addView(iv2);   
        }
	}
	

	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState){ 
		super.onSaveInstanceState(savedInstanceState); 
		
		// Each result text is stored under its own key, and onRestoreInstanceState reads back
		// these exact keys, so renaming a key here means renaming it there too.
		savedInstanceState.putString("VALEUR_BASSE_VALUE",(String)ValeurBasse.getText());
		savedInstanceState.putString("VALEUR_HAUTE_VALUE",(String)ValeurHaute.getText());
		savedInstanceState.putString("VALEUR_BASSE1_VALUE",(String)ValeurBasse1.getText());
		savedInstanceState.putString("VALEUR_HAUTE1_VALUE",(String)ValeurHaute1.getText());
		savedInstanceState.putString("VALEUR_OPTION_VALUE",(String)ValeurOption.getText());
		savedInstanceState.putString("VALEUR_OPTION2_VALUE",(String)ValeurOption2.getText());
		savedInstanceState.putString("VALEUR_OPTION1_VALUE",(String)ValeurOption1.getText());
		savedInstanceState.putString("VALEUR_OPTION21_VALUE",(String)ValeurOption21.getText());
		savedInstanceState.putString("IR_HINT",(String)InterRangs.getHint());	
	} 
	
	@Override	
	protected void onRestoreInstanceState(Bundle savedInstanceState){ 
		super.onRestoreInstanceState(savedInstanceState); 
		
		/* Si il y a une valeur on l'affiche, sinon on n'affiche pas le widget : on restore la situation initiale */
		String testValeurBasse = savedInstanceState.getString("VALEUR_BASSE_VALUE") ;
		// A text of zero or one character counts as no result and hides the widget. A real
		// standard result also brings back the save button, the standard sprocket icon, the result
		// alert and resultatValeurStd, and the else branch leaves those widgets untouched.
		if (testValeurBasse.length() > 1) {
			ValeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
			ValeurBasse.setVisibility(View.VISIBLE);
			Sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}
		else {
			ValeurBasse.setVisibility(View.GONE) ;
		}

		
		String testValeurHaute = savedInstanceState.getString("VALEUR_HAUTE_VALUE") ;
		if (testValeurHaute.length() > 1) {
			ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
			ValeurHaute.setVisibility(View.VISIBLE);
		}
		else {
			ValeurHaute.setVisibility(View.GONE);
		}
		
		String testValeurBasse1 = savedInstanceState.getString("VALEUR_BASSE1_VALUE") ;
		if (testValeurBasse1.length() > 1) {
			ValeurBasse1.setText(savedInstanceState.getString("VALEUR_BASSE1_VALUE"));
			ValeurBasse1.setVisibility(View.VISIBLE);
		}
		else {
			ValeurBasse1.setVisibility(View.GONE);
		}

		
		String testValeurHaute1 = savedInstanceState.getString("VALEUR_HAUTE1_VALUE") ;
		if (testValeurHaute1.length() > 1) {
			ValeurHaute1.setText(savedInstanceState.getString("VALEUR_HAUTE1_VALUE"));
			ValeurHaute1.setVisibility(View.VISIBLE);
		}
		else {
			ValeurHaute1.setVisibility(View.GONE);
		}
		
		String testValeurOption = savedInstanceState.getString("VALEUR_OPTION_VALUE") ;
		// Only the option value brings back the option icon and its result view; the remaining
		// fields just toggle their own visibility.
		if (testValeurOption.length() > 1) {
			ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
			ic_pignon_option.setVisibility(View.VISIBLE);
			ValeurOption.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}
		else {
			ValeurOption.setVisibility(View.GONE);
		}
		
		String testValeurOption2 = savedInstanceState.getString("VALEUR_OPTION2_VALUE") ;
		if (testValeurOption2.length() > 1) {
			ValeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));	
			ValeurOption2.setVisibility(View.VISIBLE);
		}
		else {
			ValeurOption2.setVisibility(View.GONE);
		}

		String testValeurOption1 = savedInstanceState.getString("VALEUR_OPTION1_VALUE") ;
		if (testValeurOption1.length() > 1) {
			ValeurOption1.setText(savedInstanceState.getString("VALEUR_OPTION1_VALUE"));
			ValeurOption1.setVisibility(View.VISIBLE);
		}
		else {
			ValeurOption1.setVisibility(View.GONE);
		}

		String testValeurOption21 = savedInstanceState.getString("VALEUR_OPTION21_VALUE") ;
		if (testValeurOption21.length() > 1) {
			ValeurOption21.setText(savedInstanceState.getString("VALEUR_OPTION21_VALUE"));	
			ValeurOption21.setVisibility(View.VISIBLE);
		}
		else {
			ValeurOption21.setVisibility(View.GONE);
		}

		// Unlike the values above, the hint is restored with no length check.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	}
	
	@Override
	public Object loadSerializedObject(String nomFichier) {
		File objectFichiers;
        try {
                // getDir returns an app-private folder, creating it if needed, and the file name
                // is appended after the platform separator.
                File dossierRacine = getDir("ToutMesFichiers", MODE_PRIVATE);
                objectFichiers = new File(dossierRacine.getAbsolutePath() + File.separator  + nomFichier);
                // Try-with-resources closes both streams whether the read succeeds or fails. Any
                // exception, such as a missing file or an unknown class, is caught below, and the
                // caller then gets null and must handle it.
                try (FileInputStream fis = new FileInputStream(objectFichiers); ObjectInputStream ois = new ObjectInputStream(fis)) {
                        Object result = ois.readObject();
                        return result;
                }
        } catch (Exception ex) {
                ex.printStackTrace();
                return null;
        }
	}
	

	protected View.OnClickListener TdListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Starts the 3D viewer and passes this box's key under nom_boite.
			Intent intent = new Intent(Boite_de_distances_laterale_MONOBLOC2.this.getBaseContext(),
					Affichage_3D_ldpi.class);
			intent.putExtra("nom_boite", "boite_monobloc_2");
			startActivity(intent);
		}
	};
	
	@Override
	public void onBackPressed() {
	  super.onBackPressed();
	  // The transition is set right after the back press finishes the activity, so it replaces the
	  // default exit animation.
	  overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}
	/*** Popup Developpe_theorique **/
	private void showDialog_Developpe_theorique() {
		// Uses the parent's context field. The message quotes 203 cm, the same value the positive
		// button writes into Developpe.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
		.setTitle(R.string.developpe_theorique)
		.setIcon(R.drawable.ic_launcher)
		.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
		
		builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The field is looked up on each click and filled with the same 203 shown in the
				// message.
				EditText lEditText = (EditText)findViewById(R.id.Developpe); 				
				lEditText.setText("203") ;
				
				dialog.dismiss();
			}
		});
		
		builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				EditText lEditText = (EditText)findViewById(R.id.Developpe); 				
				// Declining clears the field instead of keeping any earlier value.
				lEditText.setText("") ;
				
				dialog.dismiss();
			}
		});		
		builder.show();	
	}
	/**
	 * This is a field, so it exists before onCreate attaches it to the Developpe_theorique button.
	 */
	protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog_Developpe_theorique() ;
		}
	};
}
