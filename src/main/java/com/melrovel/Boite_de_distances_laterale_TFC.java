/*
 * Sets up one gearbox screen: onCreate fills in its title, ratio bounds, buttons and drawings, and
 * the initialiseArray overrides hand the gear tables to the parent activity. Each ratio table runs
 * in step with two tooth-count tables of the same length, so entry i of a ratio table is the first
 * count divided by the second, rounded to three places. The Td button opens a 3D screen for this
 * box, and the Developpe_theorique button opens a dialog that writes into the Developpe field. The
 * two instance-state methods carry the result texts and the InterRangs hint across a recreation of
 * the activity.
 */
package com.melrovel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class Boite_de_distances_laterale_TFC extends Activite_parente {
	ImageView dessin_boite = null;
	ImageView dessin_boite_3d = null;
	

	
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	Button Td;
	

	
	/**
	 * Stores each result text and the InterRangs hint under fixed keys; onRestoreInstanceState
	 * reads back exactly these keys, so a key renamed on one side only stops that value from being
	 * restored.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("VALEUR_BASSE_VALUE", (String) ValeurBasse.getText());
        savedInstanceState.putString("VALEUR_HAUTE_VALUE", (String) ValeurHaute.getText());
        savedInstanceState.putString("VALEUR_BASSE1_VALUE", (String) ValeurBasse1.getText());
        savedInstanceState.putString("VALEUR_HAUTE1_VALUE", (String) ValeurHaute1.getText());
        savedInstanceState.putString("VALEUR_OPTION_VALUE", (String) ValeurOption.getText());
        savedInstanceState.putString("VALEUR_OPTION2_VALUE", (String) ValeurOption2.getText());
        savedInstanceState.putString("VALEUR_OPTION1_VALUE", (String) ValeurOption1.getText());
        savedInstanceState.putString("VALEUR_OPTION21_VALUE", (String) ValeurOption21.getText());
        
        savedInstanceState.putString("IR_HINT", (String) InterRangs.getHint());


	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		 // restore the value we saved in onSaveInstanceState(..)
		if (savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1) {
		    ValeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
		    ValeurBasse.setVisibility(View.VISIBLE);
		    Sauvegarde.setVisibility(View.VISIBLE);
		    Alerte_Resultats.setVisibility(View.VISIBLE);
		    ic_pignon_std .setVisibility(View.VISIBLE);
		    resultatValeurStd.setVisibility(View.VISIBLE);
		    }
		else ValeurBasse.setVisibility(View.GONE); 
		if (savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1){ 
		    ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
		    ValeurHaute.setVisibility(View.VISIBLE);
		    } 
		else ValeurHaute.setVisibility(View.GONE);
		
		if (savedInstanceState.getString("VALEUR_BASSE1_VALUE").length()>1) {
		    ValeurBasse1.setText(savedInstanceState.getString("VALEUR_BASSE1_VALUE"));
		    ValeurBasse1.setVisibility(View.VISIBLE);
		    } 
		else ValeurBasse1.setVisibility(View.GONE);
		if (savedInstanceState.getString("VALEUR_HAUTE1_VALUE").length()>1){
			ValeurHaute1.setText(savedInstanceState.getString("VALEUR_HAUTE1_VALUE"));
			ValeurHaute1.setVisibility(View.VISIBLE);
		    }
		else ValeurHaute1.setVisibility(View.GONE);
		// The option value likewise brings back the option gear icon and the option result view,
		// not just its own text.
		if (savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1) {
			ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
			ValeurOption.setVisibility(View.VISIBLE);
			ic_pignon_option .setVisibility(View.VISIBLE);
		    resultatValeurOption.setVisibility(View.VISIBLE);
		    }
		else ValeurOption.setVisibility(View.GONE);
		if (savedInstanceState.getString("VALEUR_OPTION2_VALUE").length()>1){
			ValeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));   
			ValeurOption2.setVisibility(View.VISIBLE);    
}
		else ValeurOption2.setVisibility(View.GONE);
		if (savedInstanceState.getString("VALEUR_OPTION1_VALUE").length()>1){
			ValeurOption1.setText(savedInstanceState.getString("VALEUR_OPTION1_VALUE"));   
			ValeurOption1.setVisibility(View.VISIBLE);    
}
		else ValeurOption1.setVisibility(View.GONE);
		if (savedInstanceState.getString("VALEUR_OPTION21_VALUE").length()>1){
			ValeurOption21.setText(savedInstanceState.getString("VALEUR_OPTION21_VALUE"));   
			ValeurOption21.setVisibility(View.VISIBLE);    
}
		else ValeurOption21.setVisibility(View.GONE);
				
		// The hint is put back without any length test, unlike the texts above.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
		
}

	/**
	 * The extra "nom_boite" tells the 3D screen which box to show; this screen always sends
	 * "boite_TFC".
	 */
	protected View.OnClickListener TdListener = new View.OnClickListener(){

	

		@Override
		public void onClick(View v) {
	          Intent activite3d = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
	    	  activite3d.putExtra("nom_boite", "boite_TFC");
	   		  startActivity(activite3d);      

		
		}
		};
		
		
		protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener(){

 
		@Override
		public void onClick(View v) {
			showDialog_Developpe_theorique();

		}
	};
	
	
	/**
	 * Sets the values that differ from one box to another, once super.onCreate has run.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	    monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_TFC));
	    Rapport_specifique = 0.667;
	    // These bounds are the smallest and largest entries of the table from initialiseArray:
	    // 14/28 = 0.5 and 26/17 ≈ 1.529.
	    encadrement_bas_ini = 0.5;
	    encadrement_haut_ini = 1.529;
	    dts=getString(R.string.dents);
	    Activite_sauvee = "Boite_de_distances_laterale_TFC";
	    // The Td button is made visible here and wired to open the 3D view.
	    Td = (Button) findViewById(R.id.Td);
	    Td.setVisibility(View.VISIBLE);
	    Td.setOnClickListener(TdListener);
	    Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		
		Intent intent = getIntent();
		@SuppressWarnings("unused")
		String PreviousActivity = intent.getStringExtra("PreviousActivity");
		@SuppressWarnings("unused")
		String NomSauvegarde = intent.getStringExtra("NomSauvegarde");
		
		ImageView dessin_boite = new ImageView(this);
		// Chargement du dessin de travers en 2d
		  dessin_boite.setImageDrawable(this.getResources().getDrawable(R.drawable.boitetfc2));
	      // The 2D drawing is always added to the image2d container.
	      RelativeLayout detail = (RelativeLayout) findViewById(R.id.image2d);
	      detail.addView(dessin_boite);

	      
	  	    // detection de la taille de l'ecran
		   int screenSize = getResources().getConfiguration().screenLayout &
				   Configuration.SCREENLAYOUT_SIZE_MASK;

		   
		   // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size class. Only
		   // extra-large screens also get the 3D drawing in image3d; any other size shows the 2D
		   // drawing alone.
		   if (screenSize==Configuration.SCREENLAYOUT_SIZE_XLARGE)
		   {
		// Chargement du dessin de travers en 3d

		  ImageView dessin_boite_3d = new ImageView(this);
		  dessin_boite_3d.setImageDrawable(this.getResources().getDrawable(R.drawable.boitetfc3));
	      RelativeLayout detail_3d = (RelativeLayout) findViewById(R.id.image3d);
	      detail_3d.addView(dessin_boite_3d);
		   }
	}

	/**
	 * Reads one serialized object from the file named filename in the app-private directory
	 * "ToutMesFichiers". try-with-resources closes both streams. Any failure, such as a missing
	 * file or an unknown class, is printed and null is returned, so callers must handle null.
	 */
	@Override
	public Object loadSerializedObject(String filename) {
	    Object object = null;
	    try {
	        File dir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
	        File file = new File(dir.getAbsolutePath()+File.separator+filename);
	        try (FileInputStream fis = new FileInputStream(file); ObjectInputStream is = new ObjectInputStream(fis)) {
	            object = is.readObject();
	        }
	    } 
	    catch (Exception e) {
	        e.printStackTrace();
	    }
	    return object;
	}	
	
	
	


	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // Called after super.onBackPressed, this replaces the default exit animation with anim_in2
	    // and anim_out2.
	    overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);

	}
	
	/**
	 * Builds a dialog whose message quotes 203 cm. The positive button writes "203" into the
	 * Developpe field and the negative button clears it; each button dismisses the dialog.
	 */
	private void showDialog_Developpe_theorique() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				// Title of the pop up window.
				.setTitle(R.string.developpe_theorique)
				// Set the icon for the pop up window.
				.setIcon(R.drawable.ic_launcher)
				.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
		// Set an action for when "Yes" (positive) is selected.
		builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						EditText e = (EditText) findViewById(R.id.Developpe);
						e.setText("203");
						dialog.dismiss();
					}
				});
		// Set an action for when "No" (negative) is selected.
		builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						EditText e = (EditText) findViewById(R.id.Developpe);
						e.setText("");
						dialog.dismiss();

					}
				});
		// Show the AlertDialog defined above.
		builder.show();

	}

	/**
	 * Each ratio is d_for_to[i] / k_for_to[i] at the same index, e.g. index 0: 26/17 ≈ 1.529. The
	 * first 19 entries descend to 0.5, and the last three (1.474, 1.353, 1.083) come after them,
	 * so the table is not sorted as a whole.
	 */
	@Override
	protected double[] initialiseArray() {
		double R_to[] = { 1.529, 1.412, 1.263, 1.211, 1.13, 1.043, 0.958, 0.923, 0.885, 0.826, 0.792,
			  0.739, 0.708, 0.679, 0.654, 0.607, 0.583, 0.538, 0.5, 1.474, 1.353,
			  1.083 }; // valeurs des rapports d'entrees

		return R_to;
	}

	@Override
	protected int[] initialiseArray2() {
		// These are the 22 numerators of R_to, in the same index order; 23/19 ≈ 1.211 at index 3.
		int d_for_to[] = { 26, 24, 24, 23, 26, 24, 23, 24, 23, 19, 19, 17, 17, 19, 17, 17, 14, 14, 14,
			   28, 23, 26 }; // valeurs entieres des rapports d'entrees
	return d_for_to;
}

	@Override
	protected int[] initialiseArray3() {
		// These are the 22 denominators of R_to. A changed tooth count needs the matching ratio
		// changed too.
		int k_for_to[] = { 17, 17, 19, 19, 23, 23, 24, 26, 26, 23, 24, 23, 24, 28, 26, 28, 24, 26, 28,
			   19, 17, 24 }; // valeurs entieres des rapports d'entrees
		return k_for_to;
	}

	@Override
	protected int[] initialiseArray_c() {
		// This box has no entries for this table.
		int c2[] = {}; 
		return c2;
	}

	@Override
	protected double[] initialiseArray4() {
		// A second set of 7 descending ratios, each d2_for_to[i] / k2_for_to[i], e.g. 27/23 ≈
		// 1.174 and 14/27 ≈ 0.519.
		double R2_to[] = { 1.174, 1.0, 0.852, 0.76, 0.63, 0.56, 0.519}; // valeurs des rapports d'entrees
		return R2_to;
	}

	@Override
	protected int[] initialiseArray5() {
	// Numerators of R2_to at the same indexes; 24/24 gives the 1.0 entry.
	int d2_for_to[] = { 27, 24, 23, 19, 17, 14, 14}; // valeurs entieres des rapports d'entrees
return d2_for_to;
	}

	@Override
	protected int[] initialiseArray6() {
		// Denominators of R2_to; 19/25 gives 0.76 at index 3.
		int k2_for_to[] = { 23, 24, 27, 25, 27, 25, 27}; // valeurs entieres des rapports d'entrees
		return k2_for_to;
	}



	@Override
	protected String[] initialiseArray7() {
		// An empty table for this box.
		return new String[0];
	}


}
