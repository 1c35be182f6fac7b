package com.melrovel;

import android.app.AlertDialog;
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

/*************************************************************************************
 * Declaration de la classe Boite_de_distances_NX_standard_porte                     *
 * representant l'activite pour le traitement des donnees de boites de distances     *
 * NX standard porte.                                                                *
 * Le parametre "Rapport_specifique" de la classe Activite_parente est fixe pour     *
 * cette activite.                                                                   *
 ************************************************************************************/
public class Boite_de_distances_NX_standard_porte extends Activite_parente {
	
	Button Td;
	
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	
	ImageView dessin_boite = null;
	ImageView dessin_boite_3d = null;
	
	protected View.OnClickListener TdListener = new View.OnClickListener() {
		// onClick() permet d'afficher l'image tridimensionnelle de la boite de distances.
		// L'intent ouvre sur l'activite Affichage_3D_ldpi et on transmet le nom de la boite,
		// permettant, par la suite de charger la bonne image 3D.
		public void onClick(View v) {
			
			Intent new_intent = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
		    new_intent.putExtra("nom_boite", "boite_nx_std" );
		    startActivity(new_intent);		    
		}
	};

	
	/*************************************************************************************
	 * Fonction initialiseArray()                                                        *
	 * Initialise avec les echelons possibles representant les rapports                  *
	 * possibles de boites de distances.                                                 *
	 ************************************************************************************/
	@Override
	protected double[] initialiseArray() 
	{
		// Each ratio is the first gear's teeth divided by the second gear's, at the same index in
		// initialiseArray2() and initialiseArray3(). For example, 26/17 = 1.529 and 14/28 = 0.5.
		// The three arrays must keep the same length (22) and the same order. The last three
		// entries (1.474, 1.353, 1.083) are appended out of descending order, so nothing here
		// should assume the list is sorted.
		return new double[]{ 1.529, 1.412, 1.263, 1.211, 1.13, 1.043, 0.958, 0.923, 0.885, 0.826, 0.792, 0.739, 0.708, 0.679, 0.654, 0.607, 0.583, 0.538, 0.5, 1.474, 1.353, 1.083 };
	}
	
	
	/*************************************************************************************
	 * Fonction initialiseArray2()                                                       *
	 * Initialise avec le nombre de dents du premier pignon de chaque rapport            *
	 * possible de boites de distances.                                                  *
	 ************************************************************************************/
	@Override
	protected int[] initialiseArray2() {
		
		// These are the first-gear tooth counts, one per ratio in initialiseArray(). Any entry
		// added, removed or moved here must be matched at the same index in the other two arrays.
		return new int[]{26, 24, 24, 23, 26, 24, 23, 24, 23, 19, 19, 17, 17, 19, 17, 17, 14, 14, 14, 28, 23, 26};
	}
	
	
	/*************************************************************************************
	 * Fonction initialiseArray3()                                                       *
	 * Initialise avec le nombre de dents du second pignon de chaque rapport             *
	 * possible de boites de distances.                                                  *
	 ************************************************************************************/
	@Override
	protected int[] initialiseArray3() {
		
		// These are the second-gear tooth counts, matched by index with initialiseArray2(). For
		// example, index 1 gives 24/17 = 1.412.
		return new int[]{17, 17, 19, 19, 23, 23, 24, 26, 26, 23, 24, 23, 24, 28, 26, 28, 24, 26, 28, 19, 17, 24};
	}
	
	
	/*************************************************************************************
	 * Fonction initialiseArray4()                                                       *
	 * Initialise avec les echelons possibles representant les rapports                  *
	 * possibles de pignons option.                                                      *
	 ************************************************************************************/
	@Override
	protected double[] initialiseArray4() {
		
		// Each option ratio is initialiseArray5()[i] / initialiseArray6()[i]. For example, 27/23 =
		// 1.174, 24/24 = 1.0 and 14/27 = 0.519. All three option arrays hold 7 entries.
		return new double[]{ 1.174, 1.0, 0.852, 0.760, 0.63, 0.56, 0.519 };
	}
		
		
	/*************************************************************************************
	 * Fonction initialiseArray5()                                                       *
	 * Initialise avec le nombre de dents du premier pignon de chaque rapport            *
	 * possible de pignons option.                                                       *
	 ************************************************************************************/
	@Override
	protected int[] initialiseArray5() {
			
		// These are the option first-gear tooth counts, matched by index with initialiseArray6().
		return new int[]{ 27, 24, 23, 19, 17, 14, 14 };
	}
		
		
	/*************************************************************************************
	 * Fonction initialiseArray6()                                                       *
	 * Initialise avec le nombre de dents du second pignon de chaque rapport             *
	 * possible de pignons option.                                                       *
	 ************************************************************************************/
	@Override
	protected int[] initialiseArray6() {
			
		// These are the option second-gear tooth counts. For example, index 3 gives 19/25 = 0.760.
		return new int[]{ 23, 24, 27, 25, 27, 25, 27 };
	}
	
	
	/*************************************************************************************
	 * Fonction onCreate().  	                                                         *
	 * Automatiquement appelee lors de la creation de l'activite.                        *
	 * Realise les initialisations specifiques relatives aux boites de distances.        *
	 ************************************************************************************/
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		// Appel de onCreate() de la classe parente
		super.onCreate(savedInstanceState);
		
		monTexte5.setText( this.getString(R.string.Liste_BoiteDeDistance_Std) );
		
		// Rapport specifique a cette boite
		Rapport_specifique = 0.788;
		
		// Rapports minimum et maximum
		encadrement_bas_ini = 0.5;
		// These bounds equal the smallest and largest values in initialiseArray(): 0.5 = 14/28 and
		// 1.529 = 26/17. They must be changed along with that array.
		encadrement_haut_ini = 1.529;
		
		/* Recuperation d'objets pour les strings */
		dts = this.getString(R.string.dents);
		
		// This name identifies the activity that produced a saved record.
		Activite_sauvee = "Boite_de_distances_NX_standard_porte";
	
		
		// The Td button is made visible and wired here, so this activity offers the 3D view on
		// every screen size.
		Td = ( Button )this.findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE);
		Td.setOnClickListener(TdListener);
		
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
				
		Intent intent = getIntent();
		// Recup de ce qui a ete passe par l'intent
		intent.getStringExtra("PreviousActivity");
		intent.getStringExtra("NomSauvegarde");
		
		// INITIALISATION D'UNE IMAGE
		ImageView iv = new ImageView(this);
		// The 2D drawing is added on every screen size. The 3D drawing below is added only on
		// extra-large screens.
		iv.setImageDrawable(getResources().getDrawable(R.drawable.bnxstd2));
		RelativeLayout layout = ( RelativeLayout )findViewById(R.id.image2d);
		layout.addView(iv);
		
		// DETERMINATION DE CE QUI DOIT ETRE AFFICHE
		// On teste la taille de l'ecran.
		// Cas d'un ecran tres large. Les images peuvent etre affichees en plus grand.
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// Ajout de l'image tridimensionnelle.
			// D'abord l'image que l'on souhaite...
			ImageView iv3d = new ImageView(this);
			iv3d.setImageDrawable(getResources().getDrawable(R.drawable.bstd7pp));
			// Recuperation du layout
			RelativeLayout layout3d = ( RelativeLayout )findViewById(R.id.image3d);
			// Affichage de l'image tridimensionnelle.
			layout3d.addView(iv3d);
		}
	}
	
	
	/******************************************************************************************************
	 	Fonction permettant de sauvegarder l'etat de l'activite - Enregistrement des donnees requises
	 	en cas de changement d'orientation ou de destruction de l'activite (ces donnees sont
	 	accessibles par la suite).
	 *****************************************************************************************************/
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
	     super.onSaveInstanceState(outState);

	     // These keys are read back under the same names in onRestoreInstanceState(), so each pair
	     // must stay in step.
	     outState.putString("VALEUR_BASSE_VALUE", (String) ValeurBasse.getText());
	     outState.putString("VALEUR_HAUTE_VALUE", (String) ValeurHaute.getText());
	     outState.putString("VALEUR_BASSE1_VALUE", (String) ValeurBasse1.getText());
	     outState.putString("VALEUR_HAUTE1_VALUE", (String) ValeurHaute1.getText());
	     outState.putString("VALEUR_OPTION_VALUE", (String) ValeurOption.getText());
	     outState.putString("VALEUR_OPTION2_VALUE", (String) ValeurOption2.getText());
	     outState.putString("VALEUR_OPTION1_VALUE", (String) ValeurOption1.getText());
	     outState.putString("VALEUR_OPTION21_VALUE", (String) ValeurOption21.getText());
	     // Only the hint of InterRangs is kept here, not its text.
	     outState.putString("IR_HINT", (String) InterRangs.getHint());
	     
	 }
	

	/*************************************************************************************
	 * Fonction onRestoreInstanceState()                                                 *
	 * Restaure les valeurs sauvegardees si l'activite a ete detruite ou si              *
	 * l'utilisateur a fait pivoter l'ecran.                                             *
	 ************************************************************************************/
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		
	    super.onRestoreInstanceState(savedInstanceState);
	    
	    // A saved value of length 0 or 1 counts as no result, and the field is hidden. A non-empty
	    // low value also reveals the save button, the gear icon, the alert and the standard
	    // result, so those views follow this one field.
	    if(savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1)
	    {
		    ValeurBasse.setText( savedInstanceState.getString("VALEUR_BASSE_VALUE") );
		    ValeurBasse.setVisibility(View.VISIBLE);
		    Sauvegarde.setVisibility(View.VISIBLE);
		    ic_pignon_std.setVisibility(View.VISIBLE);
		    Alerte_Resultats.setVisibility(View.VISIBLE);
		    resultatValeurStd.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurBasse.setVisibility(View.GONE);
	    }
	    
	    if( savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1 )
	    {
		    ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
		    ValeurHaute.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurHaute.setVisibility(View.GONE);
	    }
	    
	    if( savedInstanceState.getString("VALEUR_BASSE1_VALUE").length()>1 )
	    {
	    	ValeurBasse1.setText( savedInstanceState.getString("VALEUR_BASSE1_VALUE") );
	    	ValeurBasse1.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurBasse1.setVisibility(View.GONE);
	    }
	    
	    if( savedInstanceState.getString("VALEUR_HAUTE1_VALUE").length()>1 )
	    {
	    	ValeurHaute1.setText( savedInstanceState.getString("VALEUR_HAUTE1_VALUE") );
	    	ValeurHaute1.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurHaute1.setVisibility(View.GONE);
	    }
	    
	    // The option value alone controls the option icon and the option result. The other option
	    // fields only toggle their own visibility.
	    if( savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1 )
	    {
	    	ValeurOption.setText( savedInstanceState.getString("VALEUR_OPTION_VALUE") );
	    	ic_pignon_option.setVisibility(View.VISIBLE);
	    	ValeurOption.setVisibility(View.VISIBLE);
	    	resultatValeurOption.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurOption.setVisibility(View.GONE);
	    }
	    
		if( savedInstanceState.getString("VALEUR_OPTION2_VALUE").length()>1 )
	    {
			ValeurOption2.setText( savedInstanceState.getString("VALEUR_OPTION2_VALUE") );
			ValeurOption2.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurOption2.setVisibility(View.GONE);
	    }
		    
	    if( savedInstanceState.getString("VALEUR_OPTION1_VALUE").length()>1 )
	    {
	    	ValeurOption1.setText( savedInstanceState.getString("VALEUR_OPTION1_VALUE") );
	    	ValeurOption1.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurOption1.setVisibility(View.GONE);
	    }
	    
	    if( savedInstanceState.getString("VALEUR_OPTION21_VALUE").length()>1 )
	    {
	    	ValeurOption21.setText( savedInstanceState.getString("VALEUR_OPTION21_VALUE") );
	    	ValeurOption21.setVisibility(View.VISIBLE);
	    }
	    else {
	    	ValeurOption21.setVisibility(View.GONE);
	    }
	    
	    // The hint is restored without any length check, unlike the values above.
	    InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	     
	}
	
	
	/*************************************************************************************
	 * Fonction loadSerializedObject()                                                   *
	 * Fonction permettant de charger le fichier (ou de renvoyer null en cas             *
	 * d'erreur) correspondant au nom donne.                                             *
	 ************************************************************************************/
	@Override
	public Object loadSerializedObject(String nom_fichier) {	 
		
        Object object = null;

        try {
        	// The directory name must match the one used when records are written, or the lookup
        	// finds no file. Mode 0 is private to the application.
        	File sauvegarde_dir = getDir("ToutMesFichiers", MODE_PRIVATE);
        	File sauvegarde = new File(sauvegarde_dir.getAbsolutePath() + File.separator + nom_fichier);
            try (FileInputStream fis = new FileInputStream(sauvegarde); ObjectInputStream in = new ObjectInputStream(fis)) {
            // Any failure, such as a missing file, an unreadable stream or an unknown class, is
            // caught below, and the method then returns null. Callers must handle null.
                object = in.readObject();
            }
            
        } catch (Exception e) {
            e.printStackTrace();            
        }

        return object;
    }


	@Override
	public void onBackPressed()
	{
		// The transition is set after the back navigation so that it replaces the default return
		// animation.
		super.onBackPressed();
		
		// Animation de transition au retour.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}


	@Override
	protected String[] initialiseArray7() {
		
		// An empty array means this box has no ratio identifiers.
		return new String[] {};
	}


	@Override
	protected int[] initialiseArray_c() {
		
		// This box defines no values for this array.
		return new int[] {};	
	}
	
	
    protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener()
	{
		public void onClick(View v) 
		{
			showDialog_Developpe_theorique();
		}
	};
	
	
	/*************************************************************************************
	 * Traitement d'evenements - Alert Dialog : Developpe_theorique				     *
	 * Affichage d'un dialogue proposant a l'utilisateur la valeur par defaut du         *
	 * developpe theorique.                                                              *
	 ************************************************************************************/
	private void showDialog_Developpe_theorique() {
		
		// The default in the message, 235 cm, must match the value written by the positive button
		// below.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
		.setTitle(R.string.developpe_theorique)
		.setIcon(R.drawable.ic_launcher)
		.setMessage(this.getString(R.string.Pop_up_Dev_theo_msg1)+" 235 cm ("+this.getString(R.string.Liste_Roue_6v50_16)+")."+"\n"+
				 this.getString(R.string.Pop_up_Dev_theo_msg2) +
				 this.getString(R.string.Pop_up_Dev_theo_msg3));
		 
		builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
			 
			public void onClick(DialogInterface dialog,int which ) {
				// Lorsque l'on clique sur le bouton, on modifie l'editeur.
				EditText Developpe = ( EditText )findViewById(R.id.Developpe);
				// The 235 here is the same figure shown in the message above.
				Developpe.setText("235");
				dialog.dismiss();
			}
		});
		
		builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
			 
			public void onClick(DialogInterface dialog,int which ) {
				// Lorsque l'on clique sur le bouton, on modifie l'editeur.
				EditText Developpe = ( EditText )findViewById(R.id.Developpe);
				// The negative button clears the field instead of leaving the previous value.
				Developpe.setText("");
				dialog.dismiss();
			}
		});
		
		builder.show();
	}

}
