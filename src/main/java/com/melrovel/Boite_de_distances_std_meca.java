/*
 * Sets up the shared gear-ratio screen for another sixteen-position distance box. Its array hooks
 * return the pinion and crown teeth, the ratios and the labels, and onCreate sets the title, the
 * bounds and the Td button, and on extra-large screens only adds a 3D picture. The
 * Developpe_theorique button opens a dialog whose answer fills or clears the Developpe field. The
 * eight result texts and the InterRangs hint are saved to the Bundle and put back on recreation,
 * and any field whose saved text is one character or shorter is hidden.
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

public class Boite_de_distances_std_meca extends Activite_parente {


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
	
	
	   protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showDialog_Developpe_theorique();
				

			}
	    }; 
	
	
	
	
	


		
		
	/**
	 * Each entry is the pinion teeth over the crown teeth at the same index of initialiseArray2
	 * and initialiseArray3, rounded to three decimals and in descending order: 14/11 = 1.273 comes
	 * first, 14/14 = 1 sits at index 4 and 10/16 = 0.625 comes last.
	 */
	@Override
	protected double[] initialiseArray()
		{
		
			//Constructeur : 16 doubles
		
			double maTableauDeDouble[] = {1.273, 1.167, 1.091, 1.077, 1, 0.933, 0.923, 0.875, 0.857,

				                               0.833, 0.8, 0.769, 0.75, 0.714, 0.667, 0.625};
			
			return maTableauDeDouble;					
		}
	
	/**
	 * Empty, like initialiseArray_c, initialiseArray5 and initialiseArray6, so this box gives no
	 * data for those hooks.
	 */
	@Override
	protected double[] initialiseArray4()
		{
		
			//Rallongement sur 12 battements
		
			double maTableauDeDouble[] = {};
			
			return maTableauDeDouble;					
		}
	
	/**
	 * Index-aligned with the crown teeth, the ratio table and the labels; all four arrays have
	 * sixteen entries and must change together.
	 */
	@Override
	protected int[] initialiseArray2()
		{
		
			//Tableau avec le nombre de dents des pignons par couronne
		
			int maTableauDeInt[] = {14, 14, 12, 14, 14, 14, 12, 14, 12,

										10, 12, 10, 12, 10, 10, 10};
			
			return maTableauDeInt;					
		}
	
	
	/**
	 * For instance, index 9 sets 12 crown teeth against 10 pinion teeth, which gives 10/12 =
	 * 0.833.
	 */
	@Override
	protected int[] initialiseArray3()
		{
		
			//Tableau avec le nombre de dents des couronnes
		
			int maTableauDeInt_c[] = {11, 12, 11, 13, 14, 15, 13, 16, 14,

											12, 15, 13, 16, 14, 15, 16};
			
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
	 * Label for each ratio index, so "C6" is 14/11 = 1.273, "C2" is 14/15 = 0.933 and "A1" is
	 * 10/16 = 0.625.
	 */
	@Override
	protected String[] initialiseArray7()
	{
	
		//Nature de la boite
	
		String maTableauDeString[] = {"C6", "C5", "B6", "C4", "C3", "C2", "B4", "C1",

										"B3", "A5", "B2", "A4", "B1", "A3", "A2", "A1"};
		
		return maTableauDeString;					
	}
	
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate runs first so the inherited views are ready; the title, bounds and
		// saved-activity name for this box are set after it.
		super.onCreate(savedInstanceState);
		
		
		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_Std_MECA));  
		Rapport_specifique=2.5;
		// The bounds are the last and first table entries, 10/16 = 0.625 and 14/11 = 1.273.
		encadrement_bas_ini=0.625;
		encadrement_haut_ini=1.273;
		
		dts=getString(R.string.dents);
		
		Activite_sauvee="Boite_de_distances_std_meca";
		
		
		 Td=(Button)findViewById(R.id.Td);
		 Td.setVisibility(View.VISIBLE);
		 Td.setOnClickListener(TdListener);
		 
		 Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		 
		    // Only SCREENLAYOUT_SIZE_XLARGE adds a picture to image3d. Unlike
		    // Boite_de_distances_standard_5, this class adds no 2D picture.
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
	  
	     
	      // Writes the eight value texts and the InterRangs hint under the keys that
	      // onRestoreInstanceState reads; no dialog state is stored here.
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
	   protected void onRestoreInstanceState(Bundle savedInstanceState) {
	      // Toujours appeler la superclasse en premier
	      super.onRestoreInstanceState(savedInstanceState);
	    
	      
	 		
	 		// Every value field follows the same rule: text longer than one character is put back
	 		// and shown, and anything shorter leaves the field GONE. A restored low value also
	 		// brings back Sauvegarde, ic_pignon_std, Alerte_Resultats and resultatValeurStd.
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
	 		
	 		
	 		
	 		
	 		
	 		
	 		
	 		
	 		// The option value likewise shows ic_pignon_option and resultatValeurOption.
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
	
	 		
	 		
	 		// Set with no length check, unlike the value fields.
	 		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
	 		
	 		
	      
	   }

	
	/**
	 * Reads back one Java-serialized object from a named file in the app-private ToutMesFichiers
	 * directory.
	 */
	@Override
	public Object loadSerializedObject(String nameFile) {

	    try {

	        // Returns null on any failure; the stream is always closed once open.
	        File filesDirectory = getDir("ToutMesFichiers",Context.MODE_PRIVATE);

	        File savedFile = new File(filesDirectory.getAbsolutePath()+File.separator+nameFile);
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
	    // The transition is applied right after super.onBackPressed so the closing screen uses
	    // anim_in2 and anim_out2 instead of the default.
	    super.onBackPressed();
	    overridePendingTransition(R.anim.anim_in2,  R.anim.anim_out2);    
	}
	
	
	/**
	 * Shows a dialog that offers 203 cm as the theoretical development. The positive button writes
	 * "203" into Developpe, the negative one clears it, and both dismiss the dialog.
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

	            // Developpe is looked up when the button is clicked, not captured when the dialog
	            // is built.
	            EditText Dev=(EditText) findViewById(R.id.Developpe);
	            
              	Dev.setText("203");
	          		           	 
	             dialog.dismiss();

	        }
	    });

	    
	    // Set the Negative button and its click listener on alert dialog
	    builder.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {

	         	EditText Dev=(EditText) findViewById(R.id.Developpe);
                
              	Dev.setText("");
	          		           	 
	           dialog.dismiss();
	        }        
	    });

	     

	    // finally create and show the alert dialog
	    builder.show();
	}

	

	}
