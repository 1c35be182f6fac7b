/*
 * Screen for the NX gear distance box, built on Activite_parente in the same way as the NG screen.
 * Protected methods return its tables, and onCreate sets its ratio bounds and labels, wires the Td
 * and theoretical-travel buttons, and shows its drawings. The tables hold 16 ratios and, at the
 * same index, a pinion difference and a position value from 1 to 4; the single-wheel table and the
 * four other tables are empty. Rotation saves and restores only the visible texts and the hint,
 * and no dialog state is kept.
 */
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

public class Boite_de_distances_NX_engrenages extends Activite_parente {
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;

	
	ImageView dessin_boite= null;
	ImageView dessin_boite_3d= null;

	Button Td;
	
	protected double[] initialiseArray()
	{
		// 16 ratios in descending order, from 1.058 to 0.468; those two ends are the bounds
		// onCreate sets in encadrement_haut_ini and encadrement_bas_ini.
		double DistancesNX_Engrenages[] = {
							//NX Engrenages 7x20			
							1.058,1.003,0.951,0.902,0.856,0.811,0.769,0.729,0.693,0.657,0.623,0.590,0.549,0.521,0.494,0.468					
		};
		return DistancesNX_Engrenages;		
	}

	protected int[] initialiseArray2()
	{
		// Four 1s, four 2s, four 3s and four 4s, so the value steps up every four ratios: index 5
		// (ratio 0.811) gives 2 and index 12 (ratio 0.549) gives 4.
		int DistancesNX_Engrenages[] = {
							//NX Engrenages 7x20			
							//Difference nb pignons AR et AV
							 1,1,1,1,2,2,2,2,3,3,3,3,4,4,4,4					
		};
		return DistancesNX_Engrenages;		
	}
	
	protected int[] initialiseArray3()
	{
		// Cycles 1 to 4 over 16 entries, so together with initialiseArray2 each index forms a
		// distinct pair; index 5 gives 2, making the pair (2,2) for ratio 0.811.
		int DistancesNX_Engrenages[] = {
							//NX Engrenages 7x20			
							//AV																		AR
							 1,2,3,4,1,2,3,4,1,2,3,4,1,2,3,4																
		};
		return DistancesNX_Engrenages;		
	}
	
	/**
	 * initialiseArray4 to initialiseArray7 return zero-length arrays for this box.
	 */
	protected double[] initialiseArray4()
	{
		double Valeurs_standards_4[] = {
			
		};
		return Valeurs_standards_4;		
	}
	
	protected int[] initialiseArray5()
	{
		int Valeurs_standards_5[] = {
			
		};
		return Valeurs_standards_5;		
	}
	
	protected int[] initialiseArray6()
	{
		int Valeurs_standards_6[] = {

		};
		return Valeurs_standards_6;		

	}
	
	protected String[] initialiseArray7()
	{
		String Liste_Resultats[] = {
		};
		return Liste_Resultats;		
	}
	
	/**
	 * Unlike the NG screen, this box's single-wheel tooth table is empty.
	 */
	protected int[] initialiseArray_c()
	{
		int NX_Engrenages_c[] = {
							
		};
		return NX_Engrenages_c;		

	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// A second label, monTexte6, is filled and shown here. dts is set to an empty string,
    	// where the NG screen puts the word for teeth.
    	monTexte5.setText(getString(R.string.Texte5_NX_Engrenages_7_5_20 ) );
     	monTexte6.setText(getString(R.string.Texte5_NX_Engrenages_7_5_20_roue ) );
     	monTexte6.setVisibility(View.VISIBLE);
     	Rapport_specifique=1.05;				//F=s*Rf
    	encadrement_bas_ini=0.468;
    	encadrement_haut_ini=1.058;
    	dts="";
    	Activite_sauvee="Boite_de_distances_NX_engrenages";
    	//Charge les \ufffdl\ufffdments relatifs au touch depuis le layout pour les rendre visibles 
	     Td=(Button)findViewById(R.id.Td);
	     //Rendre le bouton visible
	     Td.setVisibility(true ? View.VISIBLE : View.GONE);     
	     //Cliquable
	     Td.setOnClickListener(TdListener);
		 // The listener fields are initialised when the object is built, so they already exist
		 // when onCreate attaches them.
		 Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		//Affichage du dessin de la boite NX
		     ImageView imgView = new ImageView(this);
		     imgView.setImageDrawable(getResources().getDrawable(R.drawable.bgf3));
		     RelativeLayout relativelayout=(RelativeLayout)findViewById(R.id.image2d);
		     relativelayout.addView(imgView);

		     //Affichage du dessin en 3D
		     int size=getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		     // Only extra-large screens get the bgf4 3D drawing inline. The Td button sends
		     // "boite_nx_engrenages", which shows the same drawable in Affichage_3D_ldpi.
		     if(size==Configuration.SCREENLAYOUT_SIZE_XLARGE) {
		    	 ImageView imgView3d = new ImageView(this);
		    	 imgView3d.setImageDrawable(getResources().getDrawable(R.drawable.bgf4));
		    	 RelativeLayout relativelayout3d=(RelativeLayout)findViewById(R.id.image3d);
		    	 relativelayout3d.addView(imgView3d);
		     }
    	
    }
	 
 //Gestion de la sauvegarde des variables au basculement Portrait Paysage
    @Override
	    protected void onSaveInstanceState(Bundle outState)
	     {
	        // Uses the same keys and casts as the NG screen but leaves out the two open-dialog
	        // flags, so the restore below has no dialog to reopen.
	        super.onSaveInstanceState(outState);
	        outState.putString("VALEUR_BASSE_VALUE",(String)ValeurBasse.getText());
	        outState.putString("VALEUR_HAUTE_VALUE",(String)ValeurHaute.getText());
	        outState.putString("VALEUR_BASSE1_VALUE",(String)ValeurBasse1.getText());
	        outState.putString("VALEUR_HAUTE1_VALUE",(String)ValeurHaute1.getText());
	        outState.putString("VALEUR_OPTION_VALUE",(String)ValeurOption.getText());
	        outState.putString("VALEUR_OPTION2_VALUE",(String)ValeurOption2.getText());
	        outState.putString("VALEUR_OPTION1_VALUE",(String)ValeurOption1.getText());
	        outState.putString("VALEUR_OPTION21_VALUE",(String)ValeurOption21.getText());
	        outState.putString("IR_HINT",(String)InterRangs.getHint());
	     }

	    //Gestion manuelle de la restitution de l'activite 
	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState)
	     {
	        
	    	 super.onRestoreInstanceState(savedInstanceState);
	        
	    	 // A saved text is put back only if it has more than one character; otherwise the view
	    	 // stays hidden, so "7" is hidden and "0.81" is shown. Every key read here is written
	    	 // by onSaveInstanceState, so getString returns a value.
	    	 if (savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1){
	        	ValeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
	        	ValeurBasse.setVisibility(View.VISIBLE);
	        	Sauvegarde.setVisibility(View.VISIBLE);
	        	ic_pignon_std.setVisibility(View.VISIBLE);
	            Alerte_Resultats.setVisibility(View.VISIBLE);
		    	resultatValeurStd.setVisibility(View.VISIBLE);
		    	
	        }
	        else {
	        	ValeurBasse.setVisibility(View.GONE);
	        }
	        if (savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1) {
	        	ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
	        	ValeurHaute.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurHaute.setVisibility(View.GONE);
	        	}
	        if (savedInstanceState.getString("VALEUR_BASSE1_VALUE").length()>1) {
	        	ValeurBasse1.setText(savedInstanceState.getString("VALEUR_BASSE1_VALUE"));
	        	ValeurBasse1.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurBasse1.setVisibility(View.GONE);
	        	}
	        if (savedInstanceState.getString("VALEUR_HAUTE1_VALUE").length()>1) {
	        	ValeurHaute1.setText(savedInstanceState.getString("VALEUR_HAUTE1_VALUE"));
	        	ValeurHaute1.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurHaute1.setVisibility(View.GONE);
	        	}
	        // An option value also reveals the option pinion icon and its result.
	        if (savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1) {
	        	ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
	        	ic_pignon_option.setVisibility(View.VISIBLE);	
	            ValeurOption.setVisibility(View.VISIBLE);
	        	resultatValeurOption.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurOption.setVisibility(View.GONE);
	        	}
	        if (savedInstanceState.getString("VALEUR_OPTION2_VALUE").length()>1) {
	        	ValeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));
	        	ValeurOption2.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurOption2.setVisibility(View.GONE);
	        	}
	        if (savedInstanceState.getString("VALEUR_OPTION1_VALUE").length()>1) {
	        	ValeurOption1.setText(savedInstanceState.getString("VALEUR_OPTION1_VALUE"));
	        	ValeurOption1.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurOption1.setVisibility(View.GONE);
	        	}
	        if (savedInstanceState.getString("VALEUR_OPTION21_VALUE").length()>1) {
	        	ValeurOption21.setText(savedInstanceState.getString("VALEUR_OPTION21_VALUE"));
	        	ValeurOption21.setVisibility(View.VISIBLE);
	        	}
	        else {
	        	ValeurOption21.setVisibility(View.GONE);
	        	}
	        // The hint is restored without any length check, unlike the texts above.
	        InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	        
	    }
	    
	    /**
		 * Cette m\ufffdthode lit un fichier qui contient un objet s\ufffdrialis\ufffd
		 * @param nom_fichier: le nom du fichier
		 * @return L'objet s\ufffdrialis\ufffd, ou null en cas d'erreur
		 */
		public Object loadSerializedObject(String nom_fichier) {
			// On crée notre objet en dehors du bloc Try pour le retourner en fin de methode !
			Object objetLu = null;
			// Any failure, from a missing file to an unknown class, is printed and turns into a
			// null result. The try-with-resources block closes both streams once they are opened.
			try {
				//creation d'un objet File representant notre dossier de sauvegarde
				File dossier=this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);

				//Creation d'un objet File representant notre fichier de sauvegarde
				File fichier=new File(dossier.getAbsolutePath()+File.separator+nom_fichier);
		
				//On ouvre le flux de lecture de notre fichier
				try (FileInputStream fis = new FileInputStream(fichier); ObjectInputStream ois = new ObjectInputStream(fis)) {
		 
				//On lit l'objet et on le stock dans une variable
					objetLu = ois.readObject();
		 
				//On ferme le flux
				}
			} catch (Exception e) {
				e.printStackTrace();
				objetLu = null;
			}
			// Callers get either the deserialized object, which they must cast to its type, or
			// null.
			return objetLu;
		}
		
		//Animation de transition au retour
		public void onBackPressed() 
			{
				super.onBackPressed();
				// Replaces the default back transition with anim_in2 and anim_out2; it has to
				// follow the finish done by super.onBackPressed.
				overridePendingTransition( R.anim.anim_in2, R.anim.anim_out2 ); 
			}
		
		protected OnClickListener TdListener=new OnClickListener(){
			public void onClick(View v){
				// getBaseContext is used because, inside the anonymous listener, this is the
				// listener. The extra value matches the boite_nx_engrenages branch of
				// Affichage_3D_ldpi.
				Intent intent = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
				 intent.putExtra("nom_boite", "boite_nx_engrenages");
				 startActivity(intent);		
			}
		};
		
		protected OnClickListener Developpe_theorique_Listener=new OnClickListener(){
			public void onClick(View v){
				showDialog_Developpe_theorique();
			}
		};
		
		/**
		 * Offers a theoretical travel of 280 cm for the named wheel. The positive button writes
		 * "280" into the Developpe field and the negative one clears it; no open flag is set, so
		 * the dialog is not part of the saved state.
		 */
		private void showDialog_Developpe_theorique() {
			  
	    		AlertDialog.Builder builder = new AlertDialog.Builder(context)
	    		.setTitle(R.string.developpe_theorique)
	    		.setIcon(R.drawable.ic_launcher)
	    		.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 280 cm ("+getString(R.string.Liste_Roue_7v5_20 )+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
		        
	    	      builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,  new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    		   				EditText tfValeurDt;
	    		   				 String Devt = "280";	
	    		   				 tfValeurDt = (EditText)findViewById(R.id.Developpe);
	    		   				tfValeurDt.setText(Devt);
	    		   				dialog.dismiss();
	    				}
	    				});
	    		        
	    		      builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2,  new DialogInterface.OnClickListener() {
	    					public void onClick(DialogInterface dialog, int id) {
	    						EditText tfValeurDt;
	    						String Devt = "";	
	    						tfValeurDt = (EditText)findViewById(R.id.Developpe);
	    		   				tfValeurDt.setText(Devt);
	    		   				
	    		   				dialog.dismiss();
	    					}
	    				});
	    		      		       
	    		 builder.show();
	    }
		
}
