/*
 * Configures the shared gear-ratio screen for one sixteen-position distance box. Its array hooks
 * return the pinion and crown tooth counts, their ratios and position labels, and onCreate sets
 * the title and ratio bounds, adds the pinion picture, and on extra-large screens also adds a 3D
 * picture. The Td button opens Affichage_3D_ldpi, and the Developpe_theorique button opens a
 * dialog that can fill the Developpe field. Result texts, the InterRangs hint and two "oui"/"non"
 * dialog flags are saved to the Bundle and read back on recreation, which reopens whichever dialog
 * was showing.
 */
package com.melrovel;

import android.app.AlertDialog;
import android.content.Context;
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

public class Boite_de_distances_standard_5 extends Activite_parente {


	Button Td;
    public int m_nTotalW=0, m_nTotalH=0;

	ImageView dessin_boite=null;
	ImageView dessin_boite_3d=null;



  

	/**
	 * Starts Affichage_3D_ldpi and passes "boite_std_5" under the key "nom_boite".
	 */
	protected View.OnClickListener TdListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Intent monintent=new Intent(getBaseContext(),Affichage_3D_ldpi.class);
			monintent.putExtra("nom_boite","boite_std_5");
			startActivity(monintent);

			

		}
    }; 
	
	
	   /**
	    * Kept as a field so that onCreate can attach it and onRestoreInstanceState can trigger it
	    * again through performClick.
	    */
	   protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showDialog_Developpe_theorique();
				

			}
	    }; 
	
	
	
	
	


		
		
	/**
	 * Each ratio is the pinion teeth from initialiseArray2 over the crown teeth from
	 * initialiseArray3 at the same index, rounded to three decimals and ordered from highest to
	 * lowest: index 0 is 14/10 = 1.4, index 10 is 14/21 = 0.667 and index 15 is 10/21 = 0.476.
	 */
	@Override
	protected double[] initialiseArray()
		{
		
			//Constructeur : 16 doubles
		
			double maTableauDeDouble[] = {1.4, 1.273, 1.2, 1.077, 0.923, 0.909, 0.824, 0.769, 0.737, 0.706, 0.667,

					0.632, 0.588, 0.571, 0.526, 0.476};
			
			return maTableauDeDouble;					
		}
	
	/**
	 * Returns an empty array, so this box supplies no values for this hook; initialiseArray_c,
	 * initialiseArray5 and initialiseArray6 do the same.
	 */
	@Override
	protected double[] initialiseArray4()
		{
		
			//Rallongement sur 12 battements
		
			double maTableauDeDouble[] = {};
			
			return maTableauDeDouble;					
		}
	
	/**
	 * Must stay index-aligned with initialiseArray3, initialiseArray7 and the ratio table, which
	 * all have sixteen entries; moving one entry without the others pairs a ratio with the wrong
	 * teeth and label.
	 */
	@Override
	protected int[] initialiseArray2()
		{
		
			//Tableau avec le nombre de dents des pignons par couronne
		
			int maTableauDeInt[] = {14, 14, 12, 14, 12, 10, 14, 10, 14,

									12, 14, 12, 10, 12, 10, 10};
			
			return maTableauDeInt;					
		}
	
	
	/**
	 * For example, index 6 pairs 14 pinion teeth with 17 crown teeth, which gives 14/17 = 0.824 in
	 * the ratio table.
	 */
	@Override
	protected int[] initialiseArray3()
		{
		
			//Tableau avec le nombre de dents des couronnes
		
			int maTableauDeInt_c[] = {10, 11, 10, 13, 13, 11, 17, 13, 19,

									17, 21, 19, 17, 21, 19, 21};
			
			return maTableauDeInt_c;					
		}
	
	
	@Override
	protected int[] initialiseArray_c()
	{
	
		//Numero de dents par rangee
	
		int maTableauDeInt[] = {};
		
		return maTableauDeInt;					
	}
	
	@Override
	protected int[] initialiseArray5()
	{
	
		//Numero du rang sur lequel on prend les dents 

	
		int maTableauDeInt[] = {};
		
		return maTableauDeInt;					
	}
		
	@Override
	protected int[] initialiseArray6()
	{
	
		//Numero du rang sur lequel on compte le nombre de dents
	
		int maTableauDeInt[] = {};
		
		return maTableauDeInt;					
	}
	
	
	/**
	 * Label for each index of the ratio table, so "C6" names 14/10 = 1.4 and "A1" names 10/21 =
	 * 0.476.
	 */
	@Override
	protected String[] initialiseArray7()
	{
	
		//Nature de la boite
	
		String maTableauDeString[] = {"C6", "C5", "B6", "C4", "B4", "A5", "C3",

				"A4", "C2", "B3", "C1", "B2", "A3", "B1", "A2", "A1"};
		
		return maTableauDeString;					
	}
	
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent's setup runs first because the views used below must already exist; this
		// box's title, bounds and saved-activity name then replace the parent's values.
		super.onCreate(savedInstanceState);
		
		
		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_Std_5));  
		// Equals entry 10 of the ratio table, 14/21 = 0.667.
		Rapport_specifique=0.667;
		// The initial bounds are the lowest and highest ratios in the table, 10/21 = 0.476 and
		// 14/10 = 1.4.
		encadrement_bas_ini=0.476;
		encadrement_haut_ini=1.4;
		
		dts=getString(R.string.dents);
		
		Activite_sauvee="Boite_de_distances_standard_5";
		
		
		 Td=(Button)findViewById(R.id.Td);
		 Td.setVisibility(View.VISIBLE);
		 Td.setOnClickListener(TdListener);
		 
		 Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		 

		// The 2D pinion picture is added to image2d on every screen size, while the 3D picture
		// below depends on the size class.
		ImageView iView = new ImageView(this);
		Drawable drawable    = getResources().getDrawable(R.drawable.pignon_std); 
		 iView.setImageDrawable(drawable);  
		 
		  RelativeLayout  main_layout =(RelativeLayout)findViewById(R.id.image2d);

		 main_layout.addView(iView);
		 
		    // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size class. Only
		    // XLARGE has a case, so on small, normal and large screens image3d gets no picture.
		    int screenSize = getResources().getConfiguration().screenLayout &   
		    		Configuration.SCREENLAYOUT_SIZE_MASK;     
		    switch(screenSize) {
		        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		        {
		        		ImageView iView_3d = new ImageView(this);
		        		Drawable drawable_3d    = getResources().getDrawable(R.drawable.boitededistancesstd); 
		        		iView_3d.setImageDrawable(drawable_3d);  
		        		 

		        		 RelativeLayout  main_layout_3D =(RelativeLayout)findViewById(R.id.image3d);
		         		
		                 main_layout_3D.addView(iView_3d);
		                
		            break;
		        }
		    }

		
	
	}
	
	
	
	   @Override
	   protected void onSaveInstanceState(Bundle outState) {
	      // Encore une fois, n'oubliez pas d'appeler la méthode parente
	      super.onSaveInstanceState(outState);
	  
	     
	      // Each result text is stored under a fixed key, and onRestoreInstanceState reads it back
	      // under that same key.
	      outState.putString("VALEUR_BASSE_VALUE",(String) ValeurBasse.getText());
	      outState.putString("VALEUR_HAUTE_VALUE",(String) ValeurHaute.getText());
	      outState.putString("VALEUR_BASSE1_VALUE",(String) ValeurBasse1.getText());
	      outState.putString("VALEUR_HAUTE1_VALUE",(String) ValeurHaute1.getText());
	      outState.putString("VALEUR_OPTION_VALUE",(String) ValeurOption.getText());
	      outState.putString("VALEUR_OPTION2_VALUE",(String) ValeurOption2.getText());
	      outState.putString("VALEUR_OPTION1_VALUE",(String) ValeurOption1.getText());
	      outState.putString("VALEUR_OPTION21_VALUE",(String) ValeurOption21.getText());
	      outState.putString("IR_HINT",(String) InterRangs.getHint());
	      // Each flag holds "oui" while its dialog is showing and "non" once the dialog is closed,
	      // which lets a recreated screen reopen it.
	      outState.putString("fenetreAlerteResultatsOuverte", fenetreAlerteResultatsOuverte);
	      outState.putString("fenetreDeveloppeTheoriqueOuverte", fenetreDeveloppeTheoriqueOuverte);
	     
	   }
	   
	   @Override
	   protected void onRestoreInstanceState(Bundle savedInstanceState) {
	      // Toujours appeler la superclasse en premier
	      super.onRestoreInstanceState(savedInstanceState);
	    
	      
	 		
	 		// A value is shown again only when its saved text is longer than one character; an
	 		// empty or one-character text leaves the field GONE. A restored low value also reveals
	 		// Sauvegarde, ic_pignon_std, Alerte_Resultats and resultatValeurStd.
	 		if(savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1)
				  
				{	  
	 			ValeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));  
	 			ValeurBasse.setVisibility(View.VISIBLE); 	
	 			Sauvegarde.setVisibility(View.VISIBLE); 
	 			ic_pignon_std.setVisibility(View.VISIBLE); 
	 			
	 			Alerte_Resultats.setVisibility(View.VISIBLE);
		 	    resultatValeurStd.setVisibility(View.VISIBLE);
				
				}
			else
				{
					ValeurBasse.setVisibility(View.GONE);
				}
	       
	 		
	      
	 		
	 		
	 		if(savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1) 
			  {	  
	 			ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));  
	 			ValeurHaute.setVisibility(View.VISIBLE);	
				
				}
			else
				{
					ValeurHaute.setVisibility(View.GONE);
				}
	 		
	 		
	 		
	 		if(savedInstanceState.getString("VALEUR_BASSE1_VALUE").length()>1) 
			  {	  
	 			ValeurBasse1.setText(savedInstanceState.getString("VALEUR_BASSE1_VALUE"));  
	 			ValeurBasse1.setVisibility(View.VISIBLE);	
				
				}
			else
				{
					ValeurBasse1.setVisibility(View.GONE);
				}
	 		
	 		
	 		
	 		if(savedInstanceState.getString("VALEUR_HAUTE1_VALUE").length()>1) 
			  {	  
	 			ValeurHaute1.setText(savedInstanceState.getString("VALEUR_HAUTE1_VALUE"));  
	 			ValeurHaute1.setVisibility(View.VISIBLE);	
			
				}
			else
				{
					ValeurHaute1.setVisibility(View.GONE);
				}
	 		
	 		
	 		
	 		
	 		
	 		
	 		
	 		
	 		// The option value likewise brings back ic_pignon_option and resultatValeurOption.
	 		if(savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1) 
			  {	  
	 			ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE")); 
	 			ic_pignon_option.setVisibility(View.VISIBLE); 
	 			ValeurOption.setVisibility(View.VISIBLE);
	 			resultatValeurOption.setVisibility(View.VISIBLE);
				
				}
			else
				{
					ValeurOption.setVisibility(View.GONE);
				}
	 		
	 		
	 		
	 		if(savedInstanceState.getString("VALEUR_OPTION2_VALUE").length()>1) 
			  {	  
	 			ValeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));  
	 			ValeurOption2.setVisibility(View.VISIBLE);	
				
				}
			else
				{
				ValeurOption2.setVisibility(View.GONE);
				}
	 		
	 		
	 		
	 		if(savedInstanceState.getString("VALEUR_OPTION1_VALUE").length()>1) 
			  {	  
	 			ValeurOption1.setText(savedInstanceState.getString("VALEUR_OPTION1_VALUE"));  
	 			ValeurOption1.setVisibility(View.VISIBLE);	
			
				}
			else
				{
				ValeurOption1.setVisibility(View.GONE);
				}
	 		
	 		
	 		
	 		if(savedInstanceState.getString("VALEUR_OPTION21_VALUE").length()>1) 
			  {	  
	 			ValeurOption21.setText(savedInstanceState.getString("VALEUR_OPTION21_VALUE"));  
	 			ValeurOption21.setVisibility(View.VISIBLE);	
			
				}
			else
				{
				ValeurOption21.setVisibility(View.GONE);
				}
	
	 		
	 		
	 		// The hint is restored with no length check, unlike the value fields.
	 		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	 		
	 		
	 		// Reopens the results dialog if it was showing when the state was saved.
	 		if(savedInstanceState.getString("fenetreAlerteResultatsOuverte").equals("oui"))
	 		{
	 			
	 			ouvrirAlerteResultats();
	 			
	 		}
	 		
	 		if(savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte").equals("oui"))
	 		{
	 			
	 			// performClick runs Developpe_theorique_Listener, which shows the dialog and sets
	 			// the flag back to "oui". The printed result is true when a click listener was
	 			// called.
	 			boolean test=Developpe_theorique.performClick();
	 			System.out.println("Clique sur le boutton développé théorique : "+test);
	 			
	 		}
	 		


	   }

	
	@Override
	public Object loadSerializedObject(String nameFile) {

	    try {

	        // getDir returns the app-private directory with this name and creates it if it is
	        // absent; the file name is then appended with the platform separator.
	        File filesDirectory = getDir("ToutMesFichiers",Context.MODE_PRIVATE);

	        File savedFile = new File(filesDirectory.getAbsolutePath()+File.separator+nameFile);
	        // On any failure (missing file, bad class, I/O) the trace is printed and null is
	        // returned, so callers must handle null. The stream is always closed once open.
	        try (FileInputStream fis = new FileInputStream(savedFile); ObjectInputStream in = new ObjectInputStream(fis)) {
	            Object objetRestore = in.readObject();

	            return objetRestore;
	        }
	    } catch (Exception ex) {

	    ex.printStackTrace();
	    return null;
	    }
	}
	
	@Override
	public void onBackPressed() {
	    // The transition call comes right after super.onBackPressed so the closing screen uses
	    // anim_in2 and anim_out2 instead of the default animation.
	    super.onBackPressed();
	    overridePendingTransition(R.anim.anim_in2,  R.anim.anim_out2);    
	}
	
	/**
	 * Offers 203 cm as the theoretical development; accepting fills the Developpe field with
	 * "203", declining clears it. Both buttons, and cancelling it, reset the flag to "non".
	 */
	private void showDialog_Developpe_theorique() {

	    // Create the object of AlertDialog Builder class
	    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.developpe_theorique)
	    		.setIcon(R.drawable.ic_launcher)
	    		.setMessage(getString(R.string.Pop_up_Dev_theo_msg1)+" 203 cm ("+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"
	    				+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3));

	    
	    // Set a positive button and its click listener on alert dialog
	    builder.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {

	            EditText Dev=(EditText) findViewById(R.id.Developpe);
	            
              	Dev.setText("203");
              	
              	fenetreDeveloppeTheoriqueOuverte="non";
	          		           	 
	             dialog.dismiss();

	        }
	    });

	    
	    // Set the Negative button and its click listener on alert dialog
	    builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {

	         	EditText Dev=(EditText) findViewById(R.id.Developpe);
                
              	Dev.setText("");
              	
              	fenetreDeveloppeTheoriqueOuverte="non";
	          		           	 
	           dialog.dismiss();
	        }        
	    });

	     

	    // Cancelling covers the back key and a touch outside the dialog, which skip both button
	    // listeners; without this the flag would stay "oui".
	    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
	        @Override
	        public void onCancel(DialogInterface dialog) {
	        	fenetreDeveloppeTheoriqueOuverte="non";
	        }
	    });

	    // finally create and show the alert dialog
	    builder.show(); 
	    
	    // Set after show() returns, because show does not wait for an answer. The button and
	    // cancel listeners run later and reset the flag.
	    fenetreDeveloppeTheoriqueOuverte="oui";
	    
	}


	}
