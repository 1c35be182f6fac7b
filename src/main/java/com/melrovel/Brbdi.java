/*
 * Screen subclass of Activite_parente that supplies fixed numeric tables through the
 * initialiseArray overrides. In onCreate it sets a few inherited values, shows the Calcul and Td
 * buttons, and adds a 2D drawing, plus a 3D one on extra-large screens. The text and visibility of
 * eight text views and the InterRangs hint are written to the instance-state bundle and read back
 * from it, so they survive recreation such as rotation. A dialog either fills the Developpe field
 * with 203 or clears it. loadSerializedObject reads one stored object back from the app's private
 * directory.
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

public class Brbdi extends Activite_parente {
	
	public int m_nTotalW = 0;
    public int m_nTotalH = 0;
    
    Button Td;
	ImageView dessin_boite = null;
	ImageView dessin_boite_3d = null;
	
	/**
	 * Holds 22 entries, the same count as initialiseArray2 and initialiseArray3.
	 */
	@Override
    protected double [] initialiseArray() {
        return new double[]{1.53, 1.41, 1.35, 1.21, 1.13, 1.08, 1.04, 0.96, 0.92, 0.88, 0.86, 0.82, 0.79, 0.73, 0.68,
                0.65, 0.61, 0.58, 0.54, 0.5, 1.26, 1.17};
    }
	
	@Override
    protected int [] initialiseArray2() {
        return new int[]{26, 24, 23, 23, 26, 26, 24, 23, 24, 23, 24, 23, 19, 19, 19, 17, 17, 14, 14, 14, 24, 28};
    }
	
	@Override
    protected int [] initialiseArray3() {
        return new int[]{17, 17, 17, 19, 23, 24, 23, 24, 26, 26, 28, 28, 24, 26, 28, 26, 28, 24, 26, 28, 19, 24};
    }

    
	/**
	 * Holds 10 entries, the same count as initialiseArray5 and initialiseArray6.
	 */
	@Override
    protected double [] initialiseArray4() {
		
		 return new double[]{1.47, 1.0, 0.78, 0.76, 0.7, 0.67, 0.63, 0.6, 0.56, 0.52};
	}
	
	/**
	 * This override and initialiseArray_c both return zero-length arrays, so this screen gives no
	 * entries for either table.
	 */
	@Override
    protected String [] initialiseArray7() {
		
		 return new String[0];
	}
	
	@Override
	protected int [] initialiseArray_c() {
		
		return new int[0];
	}
	
	@Override
    protected int [] initialiseArray5() {
		return new int[]{25, 24, 18, 19, 19, 16, 17, 15, 14, 14};
	}
	
	@Override
    protected int [] initialiseArray6() {
		return new int[]{17, 24, 23, 25, 27, 24, 27, 25, 25, 27};
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_BlocRoueBoiteDistanceIntegree));
		Calcul = (Button) findViewById(R.id.calcul);
		Calcul.setVisibility(View.VISIBLE);

		// The two bounds below equal the smallest (0.5) and largest (1.53) values returned by
		// initialiseArray.
		Rapport_specifique = 0.596;
		encadrement_bas_ini = 0.5;
		encadrement_haut_ini = 1.53;
		
		dts=getString(R.string.dents);
		
		// Identifies this screen by name in the inherited Activite_sauvee field.
		Activite_sauvee = "Brbdi";
		
		// Made visible here and wired to TdListener, which opens Affichage_3D_ldpi.
		Td = (Button) findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE);
		Td.setOnClickListener(TdListener);
		
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		
		// Added in code to the image2d container whatever the screen size, unlike the 3D drawing
		// below.
		ImageView dessin_boite = new ImageView(this);
		dessin_boite.setImageDrawable(getResources().getDrawable(R.drawable.bbri2));
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.image2d);
		layout.addView(dessin_boite);
		
		// The 3D drawing is only shown on extra-large screens
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			ImageView dessin_boite_3d = new ImageView(this);
			dessin_boite_3d.setImageDrawable(getResources().getDrawable(R.drawable.bbri3));
			RelativeLayout layout3d = (RelativeLayout) findViewById(R.id.image3d);
			layout3d.addView(dessin_boite_3d);
    	    }
        }
    
    /**
     * Passes nom_boite as a string extra; the key and value must match what Affichage_3D_ldpi
     * reads.
     */
    protected View.OnClickListener TdListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Brbdi.this.getBaseContext(),Affichage_3D_ldpi.class);
			intent.putExtra("nom_boite","boite_bloc_roue_integeree");
			startActivity(intent);
		}
	};
	
	 /**
	  * Routes clicks on the inherited Developpe_theorique view to the dialog built in
	  * showDialog_Developpe_theorique.
	  */
	 protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				showDialog_Developpe_theorique();
					
	        }
	};
    
    /**
     * onRestoreInstanceState reads these same keys back, so a key renamed in one method must be
     * renamed in the other.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("VALEUR_BASSE_VALUE", (String) ValeurBasse.getText());
        bundle.putString("VALEUR_HAUTE_VALUE", (String) ValeurHaute.getText());
        bundle.putString("VALEUR_BASSE1_VALUE", (String) ValeurBasse1.getText());
        bundle.putString("VALEUR_HAUTE1_VALUE", (String) ValeurHaute1.getText());
        bundle.putString("VALEUR_OPTION_VALUE", (String) ValeurOption.getText());
        bundle.putString("VALEUR_OPTION2_VALUE", (String) ValeurOption2.getText());
        bundle.putString("VALEUR_OPTION1_VALUE", (String) ValeurOption1.getText());
        bundle.putString("VALEUR_OPTION21_VALUE", (String) ValeurOption21.getText());
        bundle.putString("IR_HINT", (String) InterRangs.getHint());
    }
    
    /**
     * Each saved text longer than one character is written back and its view shown; an empty or
     * one-character value hides that view instead. A restored ValeurBasse also reveals Sauvegarde,
     * ic_pignon_std, Alerte_Resultats and resultatValeurStd. A restored ValeurOption also reveals
     * ic_pignon_option and resultatValeurOption.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle.getString("VALEUR_BASSE_VALUE").length() > 1) {
            ValeurBasse.setText(bundle.getString("VALEUR_BASSE_VALUE"));
            ValeurBasse.setVisibility(View.VISIBLE);
            Sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_std.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            resultatValeurStd.setVisibility(View.VISIBLE);
        } else{ValeurBasse.setVisibility(View.GONE);	}
        
        if (bundle.getString("VALEUR_HAUTE_VALUE").length() > 1) {
            ValeurHaute.setText(bundle.getString("VALEUR_HAUTE_VALUE"));
            ValeurHaute.setVisibility(View.VISIBLE);
        } else{ValeurHaute.setVisibility(View.GONE);	}
        
        if (bundle.getString("VALEUR_BASSE1_VALUE").length() > 1) {
            ValeurBasse1.setText(bundle.getString("VALEUR_BASSE1_VALUE"));
            ValeurBasse1.setVisibility(View.VISIBLE);
            }
        else{ValeurBasse1.setVisibility(View.GONE);	}
        if (bundle.getString("VALEUR_HAUTE1_VALUE").length() > 1) {
            ValeurHaute1.setText(bundle.getString("VALEUR_HAUTE1_VALUE"));
            ValeurHaute1.setVisibility(View.VISIBLE);
            }
        else{ValeurHaute1.setVisibility(View.GONE);	}
        
        if (bundle.getString("VALEUR_OPTION_VALUE").length() > 1) {
            ValeurOption.setText(bundle.getString("VALEUR_OPTION_VALUE"));
            ic_pignon_option.setVisibility(View.VISIBLE);
            ValeurOption.setVisibility(View.VISIBLE);
            resultatValeurOption.setVisibility(View.VISIBLE);
        } else { ValeurOption.setVisibility(View.GONE); }
        if (bundle.getString("VALEUR_OPTION2_VALUE").length() > 1) {
            ValeurOption2.setText(bundle.getString("VALEUR_OPTION2_VALUE"));
            ValeurOption2.setVisibility(View.VISIBLE);
            }
        else{ValeurOption2.setVisibility(View.GONE);	}
        
        if (bundle.getString("VALEUR_OPTION1_VALUE").length() > 1) {
            ValeurOption1.setText(bundle.getString("VALEUR_OPTION1_VALUE"));
            ValeurOption1.setVisibility(View.VISIBLE);
            }
        else{ValeurOption1.setVisibility(View.GONE);	}
        if (bundle.getString("VALEUR_OPTION21_VALUE").length() > 1) {
            ValeurOption21.setText(bundle.getString("VALEUR_OPTION21_VALUE"));
            ValeurOption21.setVisibility(View.VISIBLE);
            }
        else{ValeurOption21.setVisibility(View.GONE);	}
        
        // The hint is restored without any length check, unlike the texts above.
        InterRangs.setHint(bundle.getString("IR_HINT"));
  }
    
    /**
     * Opens the named file inside the private ToutMesFichiers directory (getDir creates it when
     * absent) and returns the first serialized object read from it. Any failure, such as a missing
     * file, unreadable data or an unknown class, is printed and yields null, so callers must check
     * for null before casting.
     */
    @Override
    public Object loadSerializedObject(String nomFichier) {
    	 try {
    	   File rep = Brbdi.this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);     
    	     File fichier_a_lire = new File(rep.getAbsolutePath()+java.io.File.separator+nomFichier);
    	   // try-with-resources closes the object stream and the file stream even when readObject
    	   // throws.
    	   try (FileInputStream fis = new FileInputStream(fichier_a_lire); ObjectInputStream objectIn = new ObjectInputStream(fis)) {
    	   	   
    	       Object object = objectIn.readObject();
    	     
    	       return object;
    	   }
    	} catch (Exception e) {
    	    e.printStackTrace();
    	  return null;
    	}
    }
    
    @Override
	public void onBackPressed() {
	    // The transition override comes after super.onBackPressed so the custom animations apply
	    // to this screen closing.
	    super.onBackPressed();
	    overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}
	
	  /**
	   * The message quotes the same 203 value that the positive button writes into the Developpe
	   * field. The negative button empties that field instead. Either button then dismisses the
	   * dialog.
	   */
	  private void showDialog_Developpe_theorique() {
          final AlertDialog.Builder builder = new AlertDialog.Builder(context)
          .setTitle(R.string.developpe_theorique)
          .setIcon(R.drawable.ic_launcher)
          .setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"
        		  +getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
  		
          
  		builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
            	  // The field is looked up in the activity's current layout at click time rather
            	  // than kept in a field.
            	  EditText ValeurDev = (EditText) findViewById(R.id.Developpe);
            	  ValeurDev.setText("203");
                  dialog.dismiss();
              }
          });
  		builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
            	  EditText ValeurDev = (EditText) findViewById(R.id.Developpe);
              	  ValeurDev.setText("");
                  dialog.dismiss();
              }
          });
          AlertDialog alert = builder.create();
          alert.show();
          }
   
}
