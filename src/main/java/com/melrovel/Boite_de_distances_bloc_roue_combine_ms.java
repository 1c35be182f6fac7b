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
 * Declaration de la classe Boite_de_distances_bloc_roue_combine_ms                  *
 * representant l'activite pour le traitement des donnees de boites de distances     *
 * a blocs roues combines.                                                           *
 * Le parametre "Rapport_specifique" de la classe Activite_parente est fixe pour     *
 * cette activite.                                                                   *
 ************************************************************************************/
public class Boite_de_distances_bloc_roue_combine_ms extends Activite_parente {
	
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
			
			Intent new_intent = new Intent( getBaseContext(), Affichage_3D_ldpi.class );
		    new_intent.putExtra( "nom_boite", "boite_roue_combine_ms" );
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
		// Each ratio is initialiseArray2()[i] / initialiseArray3()[i]. For example, 16/12 = 1.333,
		// 14/16 = 0.875 and 12/24 = 0.5. All four parallel arrays hold 16 entries in the same
		// descending order.
		return new double[]{ 1.333, 1.167, 1.143, 1.0, 0.875, 0.857, 0.8, 0.75, 0.727, 0.7, 0.667, 0.636, 0.6, 0.583, 0.545, 0.5 };	
	}

	
	/*************************************************************************************
	 * Fonction initialiseArray2()                                                       *
	 * Initialise avec le nombre de dents du premier pignon de chaque rapport            *
	 * possible de boites de distances.                                                  *
	 ************************************************************************************/
	@Override
	protected int[] initialiseArray2() {
		
		// These are the first-gear tooth counts, matched by index with the ratios and with the
		// identifiers in initialiseArray7().
		return new int[]{ 16, 14, 16, 16, 14, 12, 16, 12, 16, 14, 16, 14, 12, 14, 12, 12 };
	}
	
	
	/*************************************************************************************
	 * Fonction initialiseArray3()                                                       *
	 * Initialise avec le nombre de dents du second pignon de chaque rapport             *
	 * possible de boites de distances.                                                  *
	 ************************************************************************************/
	@Override
	protected int[] initialiseArray3() {
		
		// These are the second-gear tooth counts. For example, index 10 gives 16/24 = 0.667, the
		// value assigned to Rapport_specifique.
		return new int[]{ 12, 12, 14, 16, 16, 14, 20, 16, 22, 20, 24, 22, 20, 24, 22, 24 };
	}

	
	/*************************************************************************************
	 * Fonction initialiseArray7()                                                       *
	 * Initialise avec l'identifiant unique des differents rapports.                     *
	 * Ces identifiants sont de la forme C6-B6-C5-...-A1                                 *
	 ************************************************************************************/
	@Override
	protected String[] initialiseArray7() {
		
		// Each identifier labels the ratio at the same index: C6 is 16/12 = 1.333 and A1 is 12/24
		// = 0.5. Reordering the ratios requires the same reordering here.
		return new String[]{ "C6", "B6", "C5", "C4", "B4", "A5", "C3", "A4", "C2", "B3", "C1", "B2", "A3", "B1", "A2", "A1" };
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
		
		monTexte5.setText( this.getString(R.string.Liste_BoiteDeDistance_BlocRoueCombine) );
		
		// Rapport specifique a cette boite
		Rapport_specifique = 0.667;
		
		// Rapports minimum et maximum
		encadrement_bas_ini = 0.50;
		// These bounds equal the smallest and largest values in initialiseArray(): 0.5 = 12/24 and
		// 1.333 = 16/12.
		encadrement_haut_ini = 1.333;
		
		/* Récupération d'objets pour les strings */
		dts = this.getString(R.string.dents);
		
		// This name identifies the activity that produced a saved record.
		Activite_sauvee = "Boite_de_distances_bloc_roue_combine_ms";
	
		
		// The Td button opens the 3D view on every screen size. The drawing added below appears
		// only on extra-large screens.
		Td = ( Button )this.findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE);
		Td.setOnClickListener(TdListener);
		
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		
		// INITIALISATION D'UNE IMAGE
		ImageView iv = new ImageView(this);
		// The 2D drawing is always added to the image2d layout.
		iv.setImageDrawable(getResources().getDrawable(R.drawable.bbrcms2d));
		RelativeLayout layout = ( RelativeLayout )findViewById(R.id.image2d);
		layout.addView(iv);
		
		// DETERMINATION DE CE QUI DOIT ETRE AFFICHE
		// On teste la taille de l'ecran.
		// Cas d'un ecran tres large. Les images peuvent etre affichees en plus grand.
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// Ajout de l'image tridimensionnelle.
			// D'abord l'image que l'on souhaite...
			ImageView iv3d = new ImageView(this);
			iv3d.setImageDrawable(getResources().getDrawable(R.drawable.bbrcms3d));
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
	     
	     // These keys must match the ones read in onRestoreInstanceState().
	     outState.putString("VALEUR_BASSE_VALUE", (String) ValeurBasse.getText());
	     outState.putString("VALEUR_HAUTE_VALUE", (String) ValeurHaute.getText());
	     outState.putString("VALEUR_BASSE1_VALUE", (String) ValeurBasse1.getText());
	     outState.putString("VALEUR_HAUTE1_VALUE", (String) ValeurHaute1.getText());
	     outState.putString("VALEUR_OPTION_VALUE", (String) ValeurOption.getText());
	     outState.putString("VALEUR_OPTION2_VALUE", (String) ValeurOption2.getText());
	     outState.putString("VALEUR_OPTION1_VALUE", (String) ValeurOption1.getText());
	     outState.putString("VALEUR_OPTION21_VALUE", (String) ValeurOption21.getText());
	     outState.putString("IR_HINT", (String) InterRangs.getHint());
	     
	 }
	

	/******************************************************************************************************
	 	Fonction permettant de restaurer les valeurs sauvegardees si l'activite a ete detruite
	 	ou si l'utilisateur a fait pivoter l'ecran.
	 *****************************************************************************************************/
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		
	    super.onRestoreInstanceState(savedInstanceState);
	    
	    // A value of length 0 or 1 counts as absent, and the field is hidden. A present low value
	    // also reveals the save button, the gear icon, the alert and the standard result.
	    if( savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1 )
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
		    ValeurHaute.setText( savedInstanceState.getString("VALEUR_HAUTE_VALUE") );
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
			    
		// The option value alone reveals the option icon and the option result.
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
			    
		// The hint is restored without any length check.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	     
	}
	
	
	/*************************************************************************************
	 * Fonction loadSerializedObject()                                                   *
	 * Fonction permettant de charger le fichier (ou de renvoyer null en cas             *
	 * d'erreur) correspondant au nom donne.                                             *
	 ************************************************************************************/
	@Override
	public Object  loadSerializedObject(String nom_fichier) {
		
        Object object = null;

        try {
        	// The directory name must match the one used when records are written. Mode 0 keeps
        	// the file private to the application.
        	File sauvegarde_dir = getDir("ToutMesFichiers", MODE_PRIVATE);
        	File sauvegarde = new File(sauvegarde_dir.getAbsolutePath() + File.separator + nom_fichier);
            try (FileInputStream fis = new FileInputStream( sauvegarde ); ObjectInputStream in = new ObjectInputStream(fis)) {
            // Any exception is caught below and leaves object null, so callers must handle a null
            // return.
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
		// The custom return animation is set after the back navigation so that it replaces the
		// default one.
		super.onBackPressed();
		
		// Animation de transition au retour.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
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
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
		.setTitle(R.string.developpe_theorique)
		.setIcon(R.drawable.ic_launcher)
		.setMessage(this.getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+this.getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+")."+"\n"+
				 this.getString(R.string.Pop_up_Dev_theo_msg2) +
				 this.getString(R.string.Pop_up_Dev_theo_msg3));
		 
		builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
			 
			public void onClick(DialogInterface dialog,int which ) {
				// Lorsque l'on clique sur le bouton, on modifie l'éditeur.
				EditText Developpe = ( EditText )findViewById(R.id.Developpe);
				// The 203 here is the same figure shown in the dialog message.
				Developpe.setText("203");
				dialog.dismiss();
			}
		});
		
		builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
			 
			public void onClick(DialogInterface dialog,int which ) {
				// Lorsque l'on clique sur le bouton, on modifie l'éditeur.
				EditText Developpe = ( EditText )findViewById(R.id.Developpe);
				// The negative button clears the field.
				Developpe.setText("");
				dialog.dismiss();
			}
		});
		
		builder.show();
	}


	@Override
	protected double[] initialiseArray4() {
		
		// Empty option arrays mean this box offers no option gears. Arrays 4, 5 and 6 must stay
		// the same length, here zero.
		return new double[]{};
	}


	@Override
	protected int[] initialiseArray5() {
		
		return new int[]{};
	}


	@Override
	protected int[] initialiseArray6() {
		
		return new int[]{};
	}

	
	@Override
	protected int[] initialiseArray_c() {
		
		// This box defines no values for this array.
		return new int[]{};	
	}

}
