/*
 * Sets up the shared parent activity for the rear narrow spacing gearbox. It supplies sixteen
 * catalogue ratios with their driving and driven tooth counts and their labels, sets the default
 * ratio and the search bounds, and adds a 2D drawing, plus a 3D one on extra-large screens.
 * Entries at the same index in the ratio, tooth and label arrays describe one gear pair, so these
 * four tables must stay aligned and equal in length. Displayed results pass through the
 * instance-state bundle on recreation, and a dialog can fill the Developpe field with 203.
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

public class Boite_de_distances_etroite_arriere_ms extends Activite_parente {

	Button Td;
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	ImageView dessin_boite = null;
	ImageView dessin_boite_3d = null;

	/**
	 * Each ratio is the driving tooth count divided by the driven one at the same index, rounded
	 * to three decimals. For example, index 0 gives 16/12 = 1.333 and index 10 gives 16/24 =
	 * 0.667. The list runs from highest to lowest.
	 */
	protected double[] initialiseArray() // Valeurs catalogues boite etroite tax 1000 tours
	{
		double leRapports []= { 1.333, 1.167, 1.143, 1.0, 0.875, 0.857, 0.800, 0.750,
				0.727, 0.700, 0.667, 0.636, 0.600, 0.583, 0.545, 0.500};
		return leRapports;
	}

	protected int[] initialiseArray2() // Valeurs catalogues boite etroite tax 1000 tours
	{
		// Driving tooth counts, aligned index by index with the ratios and the driven counts.
		final int laMenante_motrice [] = { 16, 14, 16, 16, 14, 12, 16, 12, 16, 14, 16, 14, 12, 14, 12, 12};
		return laMenante_motrice;
	}

	protected int[] initialiseArray3() // Valeurs catalogues boite etroite tax 1000 tours
	{
		// Driven tooth counts. Index 15 pairs 12 with 24 for the lowest ratio, 0.500.
		final int laMenante_menee [] = { 12, 12, 14, 16, 16, 14, 20, 16, 22, 20, 24, 22, 20, 24, 22, 24};
		return laMenante_menee;
	}

	protected int[] initialiseArray5() // Spécifique machine
	{
		// This gearbox has no entries in the four machine-specific tables, so each returns an
		// empty array.
		final int leT3 [] = {};
		return leT3;
	}

	protected int[] initialiseArray6() // Spécifique machine
	{
		final int leT4 [] = {};
		return leT4;
	}

	protected int[] initialiseArray_c() // Spécifique machine
	{
		final int leC [] = {};
		return leC;
	}

	protected double [] initialiseArray4() // Spécifique machine
	{
		final double leR []= {};
		return leR;
	}

	protected String[] initialiseArray7() // Valeurs catalogues boite etroite tax 1000 tours
	{
		// Labels aligned with the ratios, so C1 at index 10 names the 16/24 pair of ratio 0.667,
		// and A1 names the lowest.
		final String leNom_rapport []= {"C6", "B6", "C5", "C4", "B4", "A5", "C3", "A4", 
				"C2", "B3", "C1", "B2", "A3", "B1", "A2", "A1"};
		return leNom_rapport;
	}

	protected View.OnClickListener TdListener = new View.OnClickListener() {
		public void onClick(View view) {
			// Opens the 3D view, and the nom_boite extra tells it which gearbox to display.
			Intent intent = new Intent(Boite_de_distances_etroite_arriere_ms.this.getBaseContext(), Affichage_3D_ldpi.class);
			intent.putExtra("nom_boite", "boite_etroite_arriere_ms");
			Boite_de_distances_etroite_arriere_ms.this.startActivity(intent);
		}
	};

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		// Must run first, as Android requires, before the inherited views such as monTexte5 are
		// touched.
		super.onCreate(savedInstanceState);
		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_EtroiteArriere));
		// The default 0.667 is the C1 entry, and the bounds 0.5 and 1.333 are the lowest and
		// highest catalogue ratios.
		Rapport_specifique = 0.667;
		encadrement_bas_ini = 0.5;
		encadrement_haut_ini = 1.333;
		dts = getString(R.string.dents);
		Activite_sauvee = "Boite_de_distances_etroite_arriere_ms";
		// Td is hidden by default elsewhere or not, but here it is shown and wired to TdListener
		// so the 3D view can be opened.
		Td = (Button) findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE);
		Td.setOnClickListener(TdListener);
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);

		//Dessin 2D avec ImageView
		ImageView dessin_boite= new ImageView(this);
		// The 2D drawing goes into the image2d container on every screen size.
		dessin_boite.setImageDrawable(getResources().getDrawable(R.drawable.beams2d));
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.image2d);
		layout.addView(dessin_boite);
		
		//----Si dessin 3D vs 2D-----------------
		int screenLayout = getResources().getConfiguration().screenLayout;
		// Keeps only the size bits of screenLayout, dropping flags such as the long-screen bits,
		// so the value can be compared with a size constant.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		// Only extra-large screens get the 3D drawing in image3d.
		if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			//Dessin - 3D avec ImageView
			ImageView dessin_boite_3d= new ImageView(this);
			dessin_boite_3d.setImageDrawable(getResources().getDrawable(R.drawable.beams3d));
			RelativeLayout layout_3d = (RelativeLayout)findViewById(R.id.image3d);
			layout_3d.addView(dessin_boite_3d);
		}
	}

	// Sauvegarder des valeurs
	protected void onSaveInstanceState(Bundle bundle)
	{
		//  Ajouter ici les sauvegardes spécifiques à la machine
		super.onSaveInstanceState(bundle);
		// Each displayed text is stored under its own key, and onRestoreInstanceState reads it
		// back under the same name.
		bundle.putString("VALEUR_BASSE_VALUE", (String) ValeurBasse.getText()); //String
		bundle.putString("VALEUR_HAUTE_VALUE", (String) ValeurHaute.getText()); //String
		bundle.putString("VALEUR_BASSE1_VALUE", (String) ValeurBasse1.getText()); //String
		bundle.putString("VALEUR_HAUTE1_VALUE", (String) ValeurHaute1.getText()); //String
		bundle.putString("VALEUR_OPTION_VALUE", (String) ValeurOption.getText()); //String
		bundle.putString("VALEUR_OPTION2_VALUE", (String) ValeurOption2.getText()); //String
		bundle.putString("VALEUR_OPTION1_VALUE", (String) ValeurOption1.getText()); //String
		bundle.putString("VALEUR_OPTION21_VALUE", (String) ValeurOption21.getText()); //String
		// The InterRangs hint is kept too, so a hint set at run time survives recreation.
		bundle.putString("IR_HINT", (String) InterRangs.getHint()); //String
	}

	// Restaurer des valeurs
	protected void onRestoreInstanceState(Bundle bundle)
	{
		//  Ajouter ici  les sauvegardes spécifiques à la machine
		super.onRestoreInstanceState(bundle);
		// A saved text counts only if it has at least two characters. An empty or one-character
		// value leaves the view GONE. A valid low value also reveals Sauvegarde, ic_pignon_std,
		// Alerte_Resultats and resultatValeurStd.
		if (bundle.getString("VALEUR_BASSE_VALUE").length() > 1)
		{
			ValeurBasse.setText(bundle.getString("VALEUR_BASSE_VALUE") ); //String
			ValeurBasse.setVisibility(View.VISIBLE);
			Sauvegarde.setVisibility(View.VISIBLE);
			ic_pignon_std.setVisibility(View.VISIBLE);
			Alerte_Resultats.setVisibility(View.VISIBLE);
			resultatValeurStd.setVisibility(View.VISIBLE);
		}
		else
		{ValeurBasse.setVisibility(View.GONE);}

		if (bundle.getString("VALEUR_HAUTE_VALUE").length() > 1)
		{
			ValeurHaute.setText(bundle.getString("VALEUR_HAUTE_VALUE") ); //String
			ValeurHaute.setVisibility(View.VISIBLE);
		}
		else
		{ValeurHaute.setVisibility(View.GONE);}

		if (bundle.getString("VALEUR_BASSE1_VALUE").length() > 1)
		{
			ValeurBasse1.setText(bundle.getString("VALEUR_BASSE1_VALUE") ); //String
			ValeurBasse1.setVisibility(View.VISIBLE);
		}
		else
		{ValeurBasse1.setVisibility(View.GONE);}

		if (bundle.getString("VALEUR_HAUTE1_VALUE").length() > 1)
		{
			ValeurHaute1.setText(bundle.getString("VALEUR_HAUTE1_VALUE") ); //String
			ValeurHaute1.setVisibility(View.VISIBLE);
		}
		else
		{ValeurHaute1.setVisibility(View.GONE);}

		// A valid option value also reveals ic_pignon_option and resultatValeurOption.
		if (bundle.getString("VALEUR_OPTION_VALUE").length() > 1)
		{
			ValeurOption.setText(bundle.getString("VALEUR_OPTION_VALUE") ); //String
			ic_pignon_option.setVisibility(View.VISIBLE);
			ValeurOption.setVisibility(View.VISIBLE);
			resultatValeurOption.setVisibility(View.VISIBLE);
		}
		else
		{ValeurOption.setVisibility(View.GONE);}

		if (bundle.getString("VALEUR_OPTION2_VALUE").length() > 1)
		{
			ValeurOption2.setText(bundle.getString("VALEUR_OPTION2_VALUE") ); //String
			ValeurOption2.setVisibility(View.VISIBLE);
		}
		else
		{ValeurOption2.setVisibility(View.GONE);}

		if (bundle.getString("VALEUR_OPTION1_VALUE").length() > 1)
		{
			ValeurOption1.setText(bundle.getString("VALEUR_OPTION1_VALUE") ); //String
			ValeurOption1.setVisibility(View.VISIBLE);
		}
		else
		{ValeurOption1.setVisibility(View.GONE);}

		if (bundle.getString("VALEUR_OPTION21_VALUE").length() > 1)
		{
			ValeurOption21.setText(bundle.getString("VALEUR_OPTION21_VALUE") ); //String
			ValeurOption21.setVisibility(View.VISIBLE);
		}
		else
		{ValeurOption21.setVisibility(View.GONE);}

		// Restored without the length check applied to the texts above.
		InterRangs.setHint(bundle.getString("IR_HINT")); //String
	}

	// Lire les tableaux d'une autre activité
	public Object loadSerializedObject(String filename)
	{
		try {
			// getDir returns the app-private directory ToutMesFichiers and creates it if it does
			// not exist.
			File dir = getDir("ToutMesFichiers", MODE_PRIVATE);
			File file = new File(dir.getAbsolutePath() + File.separator + filename);
			// The stream is closed whether or not readObject throws.
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream objectIn = new ObjectInputStream(fis)) {
				// Only the first object in the file is read, and the caller must cast it to the
				// type it expects.
				Object object = objectIn.readObject();
				return object;
			}
		}
		catch (Exception e)
		{
			// Any failure, such as a missing file, a corrupt stream or an unknown class, is logged
			// and turned into null, so callers must check for null.
			e.printStackTrace();
			return null;
		}
	}

	//Gerer l'animation a l'activity exit
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Called after super.onBackPressed so this exit animation replaces the default transition
		// of the finishing activity.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

	// Theoretical developped
	protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
		public void onClick(View view) {
			showDialog_Developpe_theorique();
		}
	};

	private void showDialog_Developpe_theorique() {
		// The 203 cm quoted in the message is the same value the positive button writes into
		// Developpe.
		AlertDialog.Builder alert = new AlertDialog.Builder(context)
		.setTitle(R.string.developpe_theorique)
		.setIcon(R.drawable.ic_launcher)
		.setMessage( getString(R.string.Pop_up_Dev_theo_msg1)+
				" 203 cm "+
				"("
				+getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)+").\n"
				+getString(R.string.Pop_up_Dev_theo_msg2)+
				getString(R.string.Pop_up_Dev_theo_msg3));

		alert.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Fills the Developpe field with the theoretical value shown in the message.
				EditText developpe = (EditText) Boite_de_distances_etroite_arriere_ms.this.findViewById(R.id.Developpe);
				developpe.setText("203");
				dialog.dismiss();
			}
		});

		alert.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				EditText developpe = (EditText) Boite_de_distances_etroite_arriere_ms.this.findViewById(R.id.Developpe);
				// Clears the field instead of keeping a previous value.
				developpe.setText("");
				dialog.dismiss();
			}
		});

		alert.show();
	}
}
