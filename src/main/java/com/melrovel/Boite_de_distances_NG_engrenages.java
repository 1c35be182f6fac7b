/*
 * Screen for the NG gear distance box, built on Activite_parente. Its protected methods return
 * lookup tables, and onCreate sets the box's ratio bounds, labels and name before wiring its
 * buttons and adding its drawings. The tables hold 18 distance ratios and, at the same index, a
 * pinion difference, a front/rear position value and a single-wheel tooth count. The Td button
 * opens Affichage_3D_ldpi with this box's name, and the other button offers a theoretical-travel
 * value. Visible results and the two open-dialog flags are saved on rotation, and restoring them
 * can reopen either dialog.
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

public class Boite_de_distances_NG_engrenages extends Activite_parente {
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;

	ImageView dessin_boite= null;
	ImageView dessin_boite_3d= null;
	Button Td;
	
	/**
	 * Ratios in descending order, 18 entries from 1.000 down to 0.517; these two ends are the
	 * values onCreate assigns to encadrement_haut_ini and encadrement_bas_ini.
	 */
	protected double[] initialiseArray()
	{
		double DistancesNG_Engrenages[] = {
							1.000,0.962,0.925,0.890,0.856,0.823,0.794,0.763,0.734,0.706,0.679,0.653,0.629,0.604,0.582,0.559,0.538,0.517				
		};
		return DistancesNG_Engrenages;		
	}

	/**
	 * Nine 1,2 pairs make 18 entries, so entry i lines up with ratio i: even indexes hold 1 and
	 * odd indexes hold 2. For example, index 7 (ratio 0.763) gives 2.
	 */
	protected int[] initialiseArray2()
	{
		int DistancesNG_Engrenages[] = {
							//Difference nb pignons AR et AV
							 1,2, 1,2, 1,2, 1,2, 1,2, 1,2, 1,2, 1,2, 1,2				
		};
		return DistancesNG_Engrenages;		
	}
	
	/**
	 * The pattern 1,1,2,2,3,3 repeated three times, 18 entries; index 7 gives 1 and index 10 gives
	 * 3.
	 */
	protected int[] initialiseArray3()
	{
		int DistancesNG_Engrenages[] = {
							//AV																		AR
							 1,1,2,2,3,3,  1,1,2,2,3,3,  1,1,2,2,3,3				
		};
		return DistancesNG_Engrenages;		
	}

	//Crantage monoroue
	protected int[] initialiseArray_c()
	{
		// Six 1s, six 2s, then six 3s, so the value steps up every six ratios: index 7 gives 2,
		// the same block as the second run of initialiseArray3.
		int DistancesNG_Engrenages_c[] = {
							//Nb dents monoroue
							 1,1,1,1,1,1,    2,2,2,2,2,2,   3,3,3,3,3,3					

		};
		return DistancesNG_Engrenages_c;		

	}
	/**
	 * initialiseArray4 to initialiseArray7 each return a zero-length array for this box.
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
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
     	monTexte5.setText( getString(R.string.Liste_BoiteDeDistance_Engrenages ) );
     	Rapport_specifique=0.6667;					//F=s*Rf (s=2/3)
    	encadrement_bas_ini=0.517;
    	encadrement_haut_ini=1.000;
    	dts=getString(R.string.dents);
    	// Activite_sauvee holds this class's name as a string. dts holds the localized word for
    	// teeth, whereas the NX screen leaves it empty.
    	Activite_sauvee="Boite_de_distances_NG_engrenages";
    	
    	Td=(Button)findViewById(R.id.Td);
    	// The condition is the constant true, so the button is always made visible.
    	Td.setVisibility(true ? View.VISIBLE : View.GONE);     
	     Td.setOnClickListener(TdListener);
	     // Both listeners are fields initialised when the object is built, so they exist here.
	     // Attaching them in onCreate also puts them in place before onRestoreInstanceState can
	     // call performClick.
	     Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
	     //Affichage du dessin de la boite NG
	     ImageView imgView = new ImageView(this);
	     imgView.setImageDrawable(getResources().getDrawable(R.drawable.bengrenage2));
	     RelativeLayout relativelayout=(RelativeLayout)findViewById(R.id.image2d);
	     relativelayout.addView(imgView);

	     //Affichage du dessin en 3D
	     int size=getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	     if(size==Configuration.SCREENLAYOUT_SIZE_XLARGE) {
	    	 ImageView imgView3d = new ImageView(this);
	    	 imgView3d.setImageDrawable(getResources().getDrawable(R.drawable.bengrenage3d));
	    	 RelativeLayout relativelayout3d=(RelativeLayout)findViewById(R.id.image3d);
	    	 relativelayout3d.addView(imgView3d);
	     }
    	
    }
	
	//Gestion de la sauvegarde des variables au basculement Portrait Paysage
    @Override
	    protected void onSaveInstanceState(Bundle outState)
	     {
	        // Each text is cast to String and stored under a fixed key that onRestoreInstanceState
	        // reads back. The two flags hold "oui" while their dialog is open, so a rotation can
	        // reopen it.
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
	        outState.putString("fenetreAlerteResultatsOuverte",fenetreAlerteResultatsOuverte);
	        outState.putString("fenetreDeveloppeTheoriqueOuverte",fenetreDeveloppeTheoriqueOuverte);
	     }

	    //Gestion manuelle de la restitution de l'activite 
	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState)
	     {
	        
	    	 super.onRestoreInstanceState(savedInstanceState);
	        
	    	 // A saved text is put back only if it is longer than one character; otherwise the
	    	 // view stays GONE, so "5" is hidden and "12" is shown. A restored low value also
	    	 // reveals the save button, the standard pinion icon, the results alert and the
	    	 // standard result.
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
	        // A restored option value also brings back the option pinion icon and the option
	        // result.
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
	        	InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	            
	        	// Both flags are written on every onSaveInstanceState call, so getString returns a
	        	// value here, and "oui" reopens the matching dialog.
	        	if(savedInstanceState.getString("fenetreAlerteResultatsOuverte").equals("oui")){
	        		ouvrirAlerteResultats();
	        	}
	        	 if(savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte").equals("oui")){
	        		 // performClick runs Developpe_theorique_Listener, which reopens the dialog
	        		 // and sets the flag back to "oui". It returns true when a listener handled
	        		 // the click, and that result is what gets printed.
	        		 boolean test=Developpe_theorique.performClick();
	        		 System.out.println("Clique sur le boutton d\ufffdvelopp\ufffd th\ufffdorique : "+test);
	        	 }
	        }
	    
	    /**
		 * Cette m\ufffdthode lit un fichier qui contient un objet s\ufffdrialis\ufffd
		 * @param nom_fichier: le nom du fichier
		 * @return L'objet s\ufffdrialis\ufffd, ou null en cas d'erreur
		 */
		public Object loadSerializedObject(String nom_fichier) {
			// On crée notre objet en dehors du bloc Try pour le retourner en fin de methode !
			Object objetLu = null;
			// Any failure (missing file, bad class, I/O) is logged and returns null; the stream is
			// always closed once open.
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
			// Null is the only failure signal, so a caller must check for it before casting the
			// object to its type.
			return objetLu;
		}
		
		protected OnClickListener TdListener=new OnClickListener(){
			public void onClick(View v){
				
				// getBaseContext is used because, inside the anonymous listener, this refers to
				// the listener. The name sent matches a branch of Affichage_3D_ldpi that shows the
				// bengrenage3d drawing.
				Intent intent = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
			
				 intent.putExtra("nom_boite", "boite_de_distances_NG_engrenages");
				 startActivity(intent);		
			}
		};
		
		//Animation de transition au retour
		public void onBackPressed() 
			{
				super.onBackPressed();
				// Called right after the finish triggered by super.onBackPressed, this replaces
				// the default exit animation with anim_in2 and anim_out2.
				overridePendingTransition( R.anim.anim_in2, R.anim.anim_out2 ); 
			}
		
		protected OnClickListener Developpe_theorique_Listener=new OnClickListener(){
			public void onClick(View v){
				showDialog_Developpe_theorique();
			}
		};
		
		 /**
		  * Offers a theoretical travel of 203 cm and names the wheel it applies to. The positive
		  * button writes "203" into the Developpe field and the negative one empties it; both,
		  * like a cancel, set the open flag to "non".
		  */
		 private void showDialog_Developpe_theorique() {
			  
	    		AlertDialog.Builder builder = new AlertDialog.Builder(context)
	    		.setTitle(R.string.developpe_theorique)
	    		.setIcon(R.drawable.ic_launcher)
	    		.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12 )+").\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));
		        
	    	      builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,  new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    		   				EditText tfValeurDt;
	    		   				 String Devt = "203";	
	    		   				 tfValeurDt = (EditText)findViewById(R.id.Developpe);
	    		   				tfValeurDt.setText(Devt);
	    		   				fenetreDeveloppeTheoriqueOuverte="non";
	    		   				dialog.dismiss();
	    				}
	    				});
	    		        
	    		      builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2,  new DialogInterface.OnClickListener() {
	    					public void onClick(DialogInterface dialog, int id) {
	    						EditText tfValeurDt;
	    						String Devt = "";	
	    						tfValeurDt = (EditText)findViewById(R.id.Developpe);
	    		   				tfValeurDt.setText(Devt);
	    		   				fenetreDeveloppeTheoriqueOuverte="non";
	    		   				dialog.dismiss();
	    					}
	    				});
	    		      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
	    		    	  public void onCancel(DialogInterface dialog) {
	    		    		  fenetreDeveloppeTheoriqueOuverte="non";
	    		    	  }
	    		      });
	    		      		       
	    		 builder.show();
	    		 // The flag is set after show(); both buttons and a cancel set it back to "non", so it
	    		 // stays "oui" only while the dialog is open.
	    		 fenetreDeveloppeTheoriqueOuverte="oui";
	    }
}
