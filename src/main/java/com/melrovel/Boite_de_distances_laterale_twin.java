/*
 * Sets up the screen for a twin-row gearbox: onCreate fills in its title, ratio bounds, buttons
 * and drawings, and the initialiseArray overrides supply a single table of 55 ratios. Each ratio
 * is paired with two tooth-count tables of the same length and equals the first count divided by
 * the second, rounded to three places. The second ratio table and its count tables are empty here.
 * The instance-state methods also keep the four Sync result texts, and the dialog and Td listeners
 * fill in the Developpe field or open the 3D screen.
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

public class Boite_de_distances_laterale_twin extends Activite_twin_row {
	ImageView dessin_boite = null;
	ImageView dessin_boite_3d = null;

	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	Button Td;

	/**
	 * Sends "boite_laterale_tr" as the "nom_boite" extra, so the 3D screen opens on this box.
	 */
	protected View.OnClickListener TdListener = new View.OnClickListener(){

		

		@Override
		public void onClick(View v) {
	          Intent activite3d = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
	    	  activite3d.putExtra("nom_boite", "boite_laterale_tr");
	   		  startActivity(activite3d);      
		}
		};
		
		
		protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener(){


		@Override
		public void onClick(View v) {
			// The dialog is built each time the button is pressed.
			showDialog_Developpe_theorique();
		}
	};

	
	/**
	 * Saves twelve result texts plus the InterRangs hint. Each key must match the one read in
	 * onRestoreInstanceState.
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
        savedInstanceState.putString("VALEUR_BASSESYNC_VALUE", (String) ValeurBasseSync.getText());
        savedInstanceState.putString("VALEUR_HAUTESYNC_VALUE", (String) ValeurHauteSync.getText());
        savedInstanceState.putString("VALEUR_OPTION1SYNC_VALUE", (String) ValeurOption1Sync.getText());
        savedInstanceState.putString("VALEUR_OPTION2SYNC_VALUE", (String) ValeurOption2Sync.getText());
        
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
		    ic_pignon_std.setVisibility(View.VISIBLE);
		    Alerte_Resultats.setVisibility(View.VISIBLE);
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
		// A restored option value also shows the option gear icon and the option result view.
		if (savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1) {
			ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
			ic_pignon_option .setVisibility(View.VISIBLE);
		    ValeurOption.setVisibility(View.VISIBLE);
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
		// The four Sync values follow the same rule: longer than one character means set and
		// shown, anything else means GONE.
		if (savedInstanceState.getString("VALEUR_BASSESYNC_VALUE").length()>1){ 
			ValeurBasseSync.setText(savedInstanceState.getString("VALEUR_BASSESYNC_VALUE")); 
			ValeurBasseSync.setVisibility(View.VISIBLE);
	    } 
		else ValeurBasseSync.setVisibility(View.GONE); 
		if (savedInstanceState.getString("VALEUR_HAUTESYNC_VALUE").length()>1){ 
			ValeurHauteSync.setText(savedInstanceState.getString("VALEUR_HAUTESYNC_VALUE")); 
			ValeurHauteSync.setVisibility(View.VISIBLE);
	    } 
		else ValeurHauteSync.setVisibility(View.GONE); 
		if (savedInstanceState.getString("VALEUR_OPTION1SYNC_VALUE").length()>1){ 
			ValeurOption1Sync.setText(savedInstanceState.getString("VALEUR_OPTION1SYNC_VALUE")); 
			ValeurOption1Sync.setVisibility(View.VISIBLE);
	    } 
		else ValeurOption1Sync.setVisibility(View.GONE); 
		if (savedInstanceState.getString("VALEUR_OPTION2SYNC_VALUE").length()>1){ 
			ValeurOption2Sync.setText(savedInstanceState.getString("VALEUR_OPTION2SYNC_VALUE")); 
			ValeurOption2Sync.setVisibility(View.VISIBLE);
	    } 
		else ValeurOption2Sync.setVisibility(View.GONE); 
		// The hint is restored even when empty.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
		
}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        
	    monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_Laterale_twin));
	    // These bounds are the last and first entries of the table from initialiseArray: 17/37 ≈
	    // 0.459 and 37/17 ≈ 2.176.
	    Rapport_specifique = 0.4722;
	    encadrement_bas_ini = 0.459;
	    encadrement_haut_ini = 2.176;
	    dts=getString(R.string.dents);
	    Activite_sauvee = "Boite_de_distances_laterale_TR";
	    // The Td button is made visible and opens the 3D view of this box.
	    Td = (Button) findViewById(R.id.Td);
	    Td.setVisibility(View.VISIBLE);
	    Td.setOnClickListener(TdListener);
	    Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		
		ImageView dessin_boite = new ImageView(this);
		
	      dessin_boite.setImageDrawable(this.getResources().getDrawable(R.drawable.bltr2d));
	    
		  
	      // The 2D drawing bltr2d is always placed in image2d.
	      RelativeLayout detail = (RelativeLayout) findViewById(R.id.image2d);

	      detail.addView(dessin_boite);
	      
	  	    // detection de la taille de l'ecran
		   int screenSize = getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK;

		   
		   // The mask keeps only the size class of screenLayout. Only extra-large screens add the
		   // photo_bltr picture to image3d.
		   if (screenSize==Configuration.SCREENLAYOUT_SIZE_XLARGE)
		   {
		// Chargement du dessin de travers en 3d

		  ImageView dessin_boite_3d = new ImageView(this);
		  
	      dessin_boite_3d.setImageDrawable(this.getResources().getDrawable(R.drawable.photo_bltr));
	    

	      RelativeLayout detail_3d = (RelativeLayout) findViewById(R.id.image3d);

	      detail_3d.addView(dessin_boite_3d);
		   }
	}

	/**
	 * Deserializes one object from filename in the "ToutMesFichiers" private directory and closes
	 * both streams. Any exception is printed and null comes back, so a missing file is not an
	 * error for the caller.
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
	    // Called after the back navigation, it swaps in the anim_in2 and anim_out2 transition.
	    overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);

	}
	
	/**
	 * Shows a dialog that quotes 203 cm. The positive button sets Developpe to "203" and the
	 * negative button empties it, and each button closes the dialog.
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

	@Override
	protected double[] initialiseArray() {
	// 55 ratios in strictly descending order, each d_for_to[i] / k_for_to[i], e.g. 37/17 ≈ 2.176
	// at index 0, 31/17 ≈ 1.824 at index 4 and 22/33 ≈ 0.667 at index 44. Inserting a ratio means
	// inserting the matching pair of counts at the same index.
	double R_to[] = { 2.176, 2.0, 1.941, 1.85, 1.824, 1.7, 1.682, 1.65, 1.55, 1.545, 1.5,
			  1.48, 1.471, 1.409, 1.36, 1.32, 1.294, 1.25, 1.24, 1.194, 1.176, 1.136,
			  1.121, 1.1, 1.097, 1.088, 1.065, 1.03, 0.939, 0.919, 0.912, 0.909,
			  0.892, 0.88, 0.85, 0.838, 0.806, 0.8, 0.773, 0.758, 0.735, 0.71, 0.68,
			  0.676, 0.667, 0.647, 0.645, 0.606, 0.595, 0.588, 0.548, 0.541, 0.515,
			  0.5, 0.459 }; // valeurs des rapports d'entrees

	return R_to;
}


	@Override
	protected int[] initialiseArray2() {
		// The 55 numerators of R_to; 37/25 ≈ 1.48 at index 11.
		int d_for_to[] =  { 37, 34, 33, 37, 31, 34, 37, 33, 31, 34, 33, 37, 25, 31, 34, 33, 22, 25,
			   31, 37, 20, 25, 37, 22, 34, 37, 33, 34, 31, 34, 31, 20, 33, 22, 17,
			   31, 25, 20, 17, 25, 25, 22, 17, 25, 22, 22, 20, 20, 22, 20, 17, 20,
			   17, 17, 17}; // valeurs entieres des rapports d'entrees
	return d_for_to;

}


	@Override
	protected int[] initialiseArray_c() {
		// This box has no entries for this table.
		int c2[] = {}; 
				return c2;
	}


	@Override
	protected int[] initialiseArray3() {
		// The 55 denominators of R_to, in the same index order; 17/37 ≈ 0.459 at the last index.
		int k_for_to[] =  { 17, 17, 17, 20, 17, 20, 22, 20, 20, 22, 22, 25, 17, 22, 25, 25, 17, 20,
				   25, 31, 17, 22, 33, 20, 31, 34, 31, 33, 33, 37, 34, 22, 37, 25, 20,
				   37, 31, 25, 22, 33, 34, 31, 25, 37, 33, 34, 31, 33, 37, 34, 31, 37,
				   33, 34, 37	 }; // valeurs entieres des rapports d'entrees
			return k_for_to;
	}


	@Override
	protected double[] initialiseArray4() {
		
		// With this table empty, together with the two count tables that follow, this box has no
		// second ratio set.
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
		// An empty table for this box.
		return new String[0];
	}





	}
