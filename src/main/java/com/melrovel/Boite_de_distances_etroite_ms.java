/*
 * Sets up the shared parent activity for the narrow spacing gearbox, using the same sixteen-pair
 * catalogue as the rear version but its own drawings and 3D-view key. Ratio, driving tooth, driven
 * tooth and label arrays are read index by index as one gear pair, so they must keep the same
 * order and length. onCreate fills the inherited fields with the default ratio and bounds, shows
 * the Td button and adds the drawings. Result texts are saved to and restored from the
 * instance-state bundle, and a dialog can set Developpe to 203.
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

public class Boite_de_distances_etroite_ms extends Activite_parente {

	Button Td;
	public int m_nTotalW = 0;
	public int m_nTotalH = 0;
	ImageView dessin_boite = null;
	ImageView dessin_boite_3d = null;

	protected double[] initialiseArray() // Valeurs catalogues boite etroite tax 1000 tours
	{
		// Ratio equals driving teeth over driven teeth at the same index. For example, index 6
		// gives 16/20 = 0.800 and index 13 gives 14/24 = 0.583, rounded to three decimals.
		double leRapports []= { 1.333, 1.167, 1.143, 1.0, 0.875, 0.857, 0.800, 0.750,
				0.727, 0.700, 0.667, 0.636, 0.600, 0.583, 0.545, 0.500};
		return leRapports;
	}

	protected int[] initialiseArray2() // Valeurs catalogues boite etroite tax 1000 tours
	{
		// Driving tooth counts, one per ratio, in the same order as the ratios.
		final int laMenante_motrice [] = { 16, 14, 16, 16, 14, 12, 16, 12, 16, 14, 16, 14, 12, 14, 12, 12};
		return laMenante_motrice;
	}

	protected int[] initialiseArray3() // Valeurs catalogues boite etroite tax 1000 tours
	{
		// Driven tooth counts. Index 3 pairs 16 with 16 for the ratio 1.0.
		final int laMenante_menee [] = { 12, 12, 14, 16, 16, 14, 20, 16, 22, 20, 24, 22, 20, 24, 22, 24};
		return laMenante_menee;
	}

	protected int[] initialiseArray5() // Spécifique machine
	{
		// Empty machine-specific table, like the other three below, since this gearbox has none.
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
		// Labels in ratio order, so C6 at index 0 names the highest ratio, 1.333.
		final String leNom_rapport []= {"C6", "B6", "C5", "C4", "B4", "A5", "C3", "A4", 
				"C2", "B3", "C1", "B2", "A3", "B1", "A2", "A1"};
		return leNom_rapport;
	}

	protected View.OnClickListener TdListener = new View.OnClickListener() {
		public void onClick(View view) {
			// Starts the 3D view with boite_etroite_ms as the nom_boite extra, which selects this
			// gearbox's model.
			Intent intent = new Intent(Boite_de_distances_etroite_ms.this.getBaseContext(), Affichage_3D_ldpi.class);
			intent.putExtra("nom_boite", "boite_etroite_ms");
			Boite_de_distances_etroite_ms.this.startActivity(intent);
		}
	};

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		// Runs the parent setup first, since monTexte5 and the other fields used below are
		// inherited.
		super.onCreate(savedInstanceState);
		monTexte5.setText(getString(R.string.Liste_BoiteDeDistance_Etroite));
		// The default 0.667 is the C1 pair 16/24, and the bounds match the first and last
		// catalogue ratios.
		Rapport_specifique = 0.667;
		encadrement_bas_ini = 0.5;
		encadrement_haut_ini = 1.333;
		dts = getString(R.string.dents);
		Activite_sauvee = "Boite_de_distances_etroite_ms";
		// Td is shown and linked to TdListener to give access to the 3D view.
		Td = (Button) findViewById(R.id.Td);
		Td.setVisibility(View.VISIBLE);
		Td.setOnClickListener(TdListener);
		Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);

		//Dessin 2D avec ImageView
		ImageView dessin_boite= new ImageView(this);
		// The 2D drawing for this gearbox is pignon_std, added to image2d on all screens.
		dessin_boite.setImageDrawable(getResources().getDrawable(R.drawable.pignon_std));
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.image2d);
		layout.addView(dessin_boite);

		//----Si dessin 3D vs 2D-----------------
		int screenLayout = getResources().getConfiguration().screenLayout;
		// Masks out everything but the screen-size bits before the comparison.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		// The bems3d drawing is added only when the size class is extra-large.
		if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			//Dessin - 3D avec ImageView
			ImageView dessin_boite_3d= new ImageView(this);
			dessin_boite_3d.setImageDrawable(getResources().getDrawable(R.drawable.bems3d));
			RelativeLayout layout_3d = (RelativeLayout)findViewById(R.id.image3d);
			layout_3d.addView(dessin_boite_3d);
		}
	}

	// Sauvegarder des valeurs
	protected void onSaveInstanceState(Bundle bundle)
	{
		//  Ajouter ici les sauvegardes spécifiques à la machine
		super.onSaveInstanceState(bundle);
		// Nine values are written, each key matching the one read back in onRestoreInstanceState.
		bundle.putString("VALEUR_BASSE_VALUE", (String) ValeurBasse.getText()); //String
		bundle.putString("VALEUR_HAUTE_VALUE", (String) ValeurHaute.getText()); //String
		bundle.putString("VALEUR_BASSE1_VALUE", (String) ValeurBasse1.getText()); //String
		bundle.putString("VALEUR_HAUTE1_VALUE", (String) ValeurHaute1.getText()); //String
		bundle.putString("VALEUR_OPTION_VALUE", (String) ValeurOption.getText()); //String
		bundle.putString("VALEUR_OPTION2_VALUE", (String) ValeurOption2.getText()); //String
		bundle.putString("VALEUR_OPTION1_VALUE", (String) ValeurOption1.getText()); //String
		bundle.putString("VALEUR_OPTION21_VALUE", (String) ValeurOption21.getText()); //String
		// Saves the InterRangs hint so a run-time hint is not lost on recreation.
		bundle.putString("IR_HINT", (String) InterRangs.getHint()); //String
	}

	// Restaurer des valeurs
	protected void onRestoreInstanceState(Bundle bundle)
	{
		//  Ajouter ici  les sauvegardes spécifiques à la machine
		super.onRestoreInstanceState(bundle);
		// Texts shorter than two characters, including empty ones, are treated as absent and their
		// view is set to GONE. The low value also controls Sauvegarde, ic_pignon_std,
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

		// The option value also brings back ic_pignon_option and resultatValeurOption.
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

		// The hint is set back whatever its length.
		InterRangs.setHint(bundle.getString("IR_HINT")); //String
	}

	// Lire les tableaux d'une autre activité
	public Object loadSerializedObject(String filename)
	{
		try {
			// getDir gives the private ToutMesFichiers directory, creating it when needed.
			File dir = getDir("ToutMesFichiers", MODE_PRIVATE);
			File file = new File(dir.getAbsolutePath() + File.separator + filename);
			// try-with-resources closes both streams whether reading succeeds or throws.
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream objectIn = new ObjectInputStream(fis)) {
				Object object = objectIn.readObject();
				return object;
			}
		}
		catch (Exception e)
		{
			// Errors are printed and reported as null rather than thrown, so a missing or
			// unreadable file yields null.
			e.printStackTrace();
			return null;
		}
	}

	//Gerer l'animation a l'activity exit
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Must follow super.onBackPressed to apply the anim_in2 and anim_out2 exit transition.
		overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
	}

	// Theoretical developped
	protected View.OnClickListener Developpe_theorique_Listener = new View.OnClickListener() {
		public void onClick(View view) {
			showDialog_Developpe_theorique();
		}
	};

	private void showDialog_Developpe_theorique() {
		// The message embeds 203 cm, the figure the positive button writes.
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
				EditText developpe = (EditText) Boite_de_distances_etroite_ms.this.findViewById(R.id.Developpe);
				// Puts the theoretical 203 into Developpe.
				developpe.setText("203");
				dialog.dismiss();
			}
		});

		alert.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				EditText developpe = (EditText) Boite_de_distances_etroite_ms.this.findViewById(R.id.Developpe);
				// Empties Developpe instead.
				developpe.setText("");
				dialog.dismiss();
			}
		});

		alert.show();
	}
}
