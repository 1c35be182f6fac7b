/*
 * Configures the shared parent screen for one lateral gearbox variant. It feeds the parent's table
 * hooks fixed gear pairs and their ratios, then onCreate sets the ratio bounds and labels and adds
 * the gearbox drawings. The Td button opens a 3D view, and the Developpe_theorique button opens a
 * dialog that can put 180 into the Developpe field. onSaveInstanceState and onRestoreInstanceState
 * carry eight result texts and one hint through the Bundle under matching keys.
 * loadSerializedObject reads a saved object back from the app's private folder.
 */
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

public class Boite_de_distances_laterale_EXTEND_210H extends Activite_parente
{
	Button Td;
	public int m_nTotalW = 0;
    public int m_nTotalH = 0;
    ImageView dessin_boite=null; 	
    ImageView dessin_boite_3d=null; 
    
    @Override
    protected double[] initialiseArray() {
        // Each entry is the matching initialiseArray2 entry divided by the matching
        // initialiseArray3 entry, rounded to three decimals. For example, index 0 gives 26 / 17 =
        // 1.529 and index 19 gives 14 / 28 = 0.500. All three arrays hold 22 entries, so an edit
        // to one must keep the same index in the other two.
        return new double[]  {1.529, 1.412, 1.353, 1.211, 1.130, 1.083, 1.043, 0.958, 0.923, 0.885, 0.857, 0.821, 0.792, 0.731, 0.679, 0.654, 0.607, 0.583, 0.538, 0.500, 1.263, 1.167  };
    }
    
    @Override
    protected int[] initialiseArray2() {
        // These are the first terms of the ratios in initialiseArray, and the value at index i
        // pairs only with index i of initialiseArray3.
        return new int[]  {            26,    24,    23,    23,    26,    26,    24,    23,    24,    23,    24,    23,    19,    19,    19,    17,    17,    14,    14,    14,    24,    28              };
    }
    
    @Override
    protected int[] initialiseArray3() {
        return new int[]  {            17,    17,    17,    19,    23,    24,    23,    24,    26,    26,    28,    28 ,   24,    26,    28,    26,    28,    24,    26,    28,    19,    24              };
    }

    /// /////////////// BOITE LATERALE ////////////////////
    
    @Override
    protected double[] initialiseArray4() {
    	// This second, ten-entry table is built the same way from initialiseArray5 over
    	// initialiseArray6, for example 25 / 17 = 1.471 and 14 / 27 = 0.519.
    	return new double[]  {1.471, 1.000, 0.783, 0.760, 0.704, 0.667, 0.630, 0.600, 0.560, 0.519  };
    }

    @Override
    protected int[] initialiseArray5() {
    	return new int[]  {            25,   24,    18,    19,    19,    16,    17,    15,    14,    14               };
    }

    @Override
    protected int[] initialiseArray6() {
        return new int[]   {           17,    24,    23,    25,    27,    24,    27,    25,    25,    27              };
    }
    
    @Override
    protected String[] initialiseArray7() {
    	// This hook and initialiseArray_c both return empty arrays, so this variant supplies no
    	// entries for them.
    	return new String[0];
    }
    
    @Override
    protected int[] initialiseArray_c() {
        return new int[0];
    }
    
    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Android requires the parent onCreate to run first, and the inherited widgets such as
		// monTexte5 are touched only after it returns.
		super.onCreate(savedInstanceState);
		
		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_Extend_210H));
    	monTexte6.setText(getString(R.string.Liste_BoiteDeDistance_Extend_210H_roue));
       	monTexte6.setVisibility(View.VISIBLE);
		
    	Rapport_specifique = 0.5263;
    	// These bounds are the smallest and largest values in initialiseArray, 0.500 and 1.529, so
    	// they must be changed along with that table.
    	encadrement_bas_ini = 0.5;
    	encadrement_haut_ini = 1.529;
    	dts = getString(R.string.dents);
    	// The saved-activity name is exactly the class name.
    	Activite_sauvee = "Boite_de_distances_laterale_EXTEND_210H";
         
    	Td = (Button)findViewById(R.id.Td); 
        Td.setVisibility(View.VISIBLE);
    	Td.setOnClickListener(TdListener);
    	
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
		
  		Intent intent = getIntent();
  		@SuppressWarnings("unused")
        String PreviousActivity=intent.getStringExtra("PreviousActivity");
  		@SuppressWarnings("unused")
        String retrievedText=intent.getStringExtra("NomSauvegarde");  	        

	    //////////// Affichage automatique des deux dessins dans deux vignettes //////////       
        ImageView dessin_boite = new ImageView(this);
        // The 2D drawing is added on every screen size, while the 3D drawing below is added only
        // on extra-large screens.
        dessin_boite.setImageDrawable(getResources().getDrawable(R.drawable.bextend2));
        RelativeLayout imgr2d = (RelativeLayout)findViewById(R.id.image2d);
        imgr2d.addView(dessin_boite);   
        
        // Masking screenLayout keeps only the size class, so the test below matches extra-large
        // screens and no other size.
        int screenSize = getResources().getConfiguration().screenLayout &  Configuration.SCREENLAYOUT_SIZE_MASK;
        // Vignette 3D uniquement sur les très grands écrans
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
     		ImageView dessin_boite_3d = new ImageView(this);
    	    dessin_boite_3d.setImageDrawable(getResources().getDrawable(R.drawable.bextend3));
    	    RelativeLayout imgr3d = (RelativeLayout)findViewById(R.id.image3d);
    	    imgr3d.addView(dessin_boite_3d); 	
        }
    }
	
	/**
	 * Opens Affichage_3D_ldpi with the nom_boite extra set to boite_extend, the same value the
	 * 270H variant passes.
	 */
	protected View.OnClickListener TdListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(getBaseContext(), Affichage_3D_ldpi.class);
      		intent.putExtra("nom_boite", "boite_extend");
      	  	startActivity(intent);      	  	
		}
	};  	
	
//////// Sauvegarde et restauration lors de destruction de l'appli en tache de fond  1 ////////

    protected void onSaveInstanceState(Bundle savedInstanceState) 
    {
    	super.onSaveInstanceState(savedInstanceState);
    	// Each text is stored under a key that onRestoreInstanceState reads back verbatim, so
    	// renaming a key on only one side loses that value when the activity is recreated.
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

    protected void onRestoreInstanceState(Bundle savedInstanceState) 
    {
    	super.onRestoreInstanceState(savedInstanceState);

    	// A saved value is restored and shown only when it has more than one character; an empty
    	// text or a single character such as "5" leaves the view GONE. This first branch also
    	// reveals the save button, the standard icon, the results alert and the standard result
    	// view.
    	if(savedInstanceState.getString("VALEUR_BASSE_VALUE").length()>1) 
    	{
    		ValeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
    		ValeurBasse.setVisibility(View.VISIBLE);
    		Sauvegarde.setVisibility(View.VISIBLE);
    		ic_pignon_std.setVisibility(View.VISIBLE);
    		Alerte_Resultats.setVisibility(View.VISIBLE);
    		resultatValeurStd.setVisibility(View.VISIBLE);
    	}else
    		ValeurBasse.setVisibility(View.GONE);
    		
    	if(savedInstanceState.getString("VALEUR_HAUTE_VALUE").length()>1) 
    	{
    		ValeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
    		ValeurHaute.setVisibility(View.VISIBLE);
    	}else
    		ValeurHaute.setVisibility(View.GONE);
    		
    	if(savedInstanceState.getString("VALEUR_BASSE1_VALUE").length()>1)
    	{
    		ValeurBasse1.setText(savedInstanceState.getString("VALEUR_BASSE1_VALUE"));
    		ValeurBasse1.setVisibility(View.VISIBLE);
    	}else
    		ValeurBasse1.setVisibility(View.GONE);
    		
    	if(savedInstanceState.getString("VALEUR_HAUTE1_VALUE").length()>1)
    	{
    		ValeurHaute1.setText(savedInstanceState.getString("VALEUR_HAUTE1_VALUE"));
    		ValeurHaute1.setVisibility(View.VISIBLE);
    	}else
    		ValeurHaute1.setVisibility(View.GONE);
    		
    	// The option branch likewise reveals its icon and its result view, but its else branch
    	// hides only ValeurOption itself.
    	if(savedInstanceState.getString("VALEUR_OPTION_VALUE").length()>1) 
    	{
    		ValeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
    		ic_pignon_option.setVisibility(View.VISIBLE);
    		ValeurOption.setVisibility(View.VISIBLE);
    		resultatValeurOption.setVisibility(View.VISIBLE);
    	}else
    		ValeurOption.setVisibility(View.GONE);
    		
    	if(savedInstanceState.getString("VALEUR_OPTION2_VALUE").length()>1)
    	{
    		ValeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));
    		ValeurOption2.setVisibility(View.VISIBLE);
    	}else
    		ValeurOption2.setVisibility(View.GONE);
    		
    	if(savedInstanceState.getString("VALEUR_OPTION1_VALUE").length()>1)
    	{
    		ValeurOption1.setText(savedInstanceState.getString("VALEUR_OPTION1_VALUE"));
    		ValeurOption1.setVisibility(View.VISIBLE);
    	}else
    		ValeurOption1.setVisibility(View.GONE);
    		
    	if(savedInstanceState.getString("VALEUR_OPTION21_VALUE").length()>1)
    	{
    		ValeurOption21.setText(savedInstanceState.getString("VALEUR_OPTION21_VALUE"));
    		ValeurOption21.setVisibility(View.VISIBLE);
    	}else
    		ValeurOption21.setVisibility(View.GONE);

		// The hint is restored with no length check, unlike the texts above.
		InterRangs.setHint(savedInstanceState.getString("IR_HINT"));
     }  
    
    /// récupération objet Serialisé /////////////
    @Override
    public Object loadSerializedObject(String objectFileName) 
    {
		try
		{
			// Files are kept in the app-private ToutMesFichiers directory, and objectFileName is
			// appended to its absolute path.
			File dossier = getDir("ToutMesFichiers", MODE_PRIVATE);
			File file = new File(dossier.getAbsolutePath()	+ File.separator + objectFileName);
			// try-with-resources closes both streams whether readObject succeeds or throws.
			try (FileInputStream fis = new FileInputStream(file); ObjectInputStream in = new ObjectInputStream(fis)) {
 
				Object object = in.readObject();
 
				return object;
			}
		}
		catch (Exception e)
		{
			// Any failure, such as a missing file or a class readObject cannot resolve, is printed
			// and becomes a null return, so callers must check for null.
			e.printStackTrace();
		}
		return null;
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Runs after super.onBackPressed so the closing transition uses anim_in2 and anim_out2
		// instead of the default one.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}
//// ------------------------------------------------------------------//	
	private void showDialog_Developpe_theorique() 
	{
		String msg;
		// The message shows 180 cm beside the wheel label, and the positive button writes the same
		// figure, so the two must change together.
		msg = getString(R.string.Pop_up_Dev_theo_msg1)+" "+"180 cm"+" ("+getString(R.string.Liste_Roue_23_10v5)+")."+"\n"+getString(R.string.Pop_up_Dev_theo_msg2)+getString(R.string.Pop_up_Dev_theo_msg3);
		AlertDialog.Builder Dialog = new AlertDialog.Builder(context)
		.setTitle(R.string.developpe_theorique)
		.setIcon(R.drawable.ic_launcher)
		.setMessage(msg);
		
		Dialog.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() 
	    {  
	        // Accepting writes 180 into the Developpe field, while the negative button clears it;
	        // each button dismisses the dialog itself.
	        public void onClick(DialogInterface dialog, int whichButton) 
	        {
	    		((EditText)findViewById(R.id.Developpe)).setText("180");
	    		dialog.dismiss();
	        }
	    });
		     
		Dialog.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() 
	    {  
	        public void onClick(DialogInterface dialog, int whichButton) 
	        {
	    		((EditText)findViewById(R.id.Developpe)).setText("");
	    		dialog.dismiss();
	        }
	    });
		Dialog.show();
	}

	/**
	 * onCreate attaches this listener to Developpe_theorique, and all it does is open the dialog.
	 */
	protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() 
	{
		public void onClick(View v) 
	 	{
			showDialog_Developpe_theorique();	
	    }
	};
}
