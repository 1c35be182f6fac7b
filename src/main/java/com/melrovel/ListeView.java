/*
 * Serves as the app's home menu. On each resume it reapplies the stored favourite language to the
 * base context resources, reloads the saved "ListOfStrings" list and rebuilds a nine-row list of
 * labels and icons, and taps on those rows go through CallFunc to other screens. On a first launch
 * (MSG_PREMIER_LANCEMENT absent or true), onCreate opens the language picker, and the choice
 * returned through onLanguageChoosen leads to a terms dialog that either records acceptance and
 * restarts the activity or quits. Later language changes go straight to restartActivity, which
 * saves the choice and relaunches this screen so onResume redraws it in the new locale. The back
 * key asks for confirmation before finishing.
 */
package com.melrovel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melrovel.carousel.MainActivity;
import com.melrovel.languages.LanguagesConstants;
import com.melrovel.languages.LanguagesDialogFragment;
import com.melrovel.utils.LicensesDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListeView extends FragmentActivity {
	final Context context = this;
	private ListView malistView;
	private ItemAdapterArrowL1 adapter = null;
	ImageView drapeau;
	ImageView Web;
	ImageView home;
	/**
	 * Read once in onCreate; onLanguageChoosen uses it to decide whether the terms dialog must
	 * come before the restart.
	 */
	boolean msgPremierLancement;
	SharedPreferences preferences;
	/**
	 * Set only by onLanguageChoosen; restartActivity writes it to FAVORITE_LANGUAGE, so a language
	 * must have been chosen before that call.
	 */
	String langue;
	/**
	 * Filled in onResume; CallFunc row 0 opens MainActivity only when this list holds at least one
	 * entry.
	 */
	ArrayList<String> listItems;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Restauration des préférences
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Le tout premier lancement?
		msgPremierLancement = preferences.getBoolean("MSG_PREMIER_LANCEMENT", true);
		
		// The layout is set here only on a first launch, so the picker has a screen behind it;
		// onResume always follows onCreate and sets the layout again in every case.
		if (msgPremierLancement) {
			setContentView(R.layout.liste_item_avec_langues);
			// No favourite is stored yet, so the device language is offered as the preselected
			// choice.
			showLanguagesDialog(Locale.getDefault().getLanguage());
		}
	}
	
	/**
	 * The given language is passed to the dialog as its starting value, and the tag lets the
	 * support fragment manager identify the dialog.
	 */
	public void showLanguagesDialog(final String currentLanguage) {
		LanguagesDialogFragment languagesList = LanguagesDialogFragment.newInstance(currentLanguage);
		languagesList.show(getSupportFragmentManager(), "LanguagesDialogFragment");
	}
	
	/**
	 * Changes the process default locale and the base context configuration at once, so getString
	 * calls made by the terms dialog already use the chosen language. resourceFlagId is not read
	 * here; onResume refreshes the flag from the stored language.
	 */
	public void onLanguageChoosen(final String language, final int resourceFlagId) {
		Locale locale = new Locale(language);
		langue = language;
		Locale.setDefault(locale);
		final Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		// The terms dialog is shown only on a first launch; its accept button calls
		// restartActivity itself, so both paths end in a restart.
		if (msgPremierLancement) {
			msgAvertissementPremierLancement();
		} else {
			restartActivity();
		}
	}
	
	public void msgAvertissementPremierLancement() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.conditions_utilisation_titre);
		// The three localised message parts are joined with newlines into one dialog body.
		adb.setMessage(getString(R.string.Pop_up_Alerte_msg1) + "\n" + getString(R.string.Pop_up_Alerte_msg2) + "\n" +getString(R.string.Pop_up_Alerte_msg3));
		adb.setIcon(R.drawable.ic_launcher);
		adb.setPositiveButton(R.string.conditions_utilisation_reponse1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Nous sauvegardons que ce n'est plus le premier lancement
				SharedPreferences.Editor editor = preferences.edit();
                // Storing false makes the next onCreate skip the picker. It is committed before
                // restartActivity so the relaunched instance already sees it.
                editor.putBoolean("MSG_PREMIER_LANCEMENT", false);
                editor.commit();
                
                restartActivity();
			}
		});
		adb.setNegativeButton(R.string.conditions_utilisation_reponse2, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// l'utilisateur a cliqué sur "Quitter"
				// Nous sauvegardons que c'est le premier lancement		                
				SharedPreferences.Editor editor = preferences.edit();
                // Keeping true means the next launch asks for the language and the terms again.
                // The chosen language is not saved on this path, because restartActivity is never
                // reached.
                editor.putBoolean("MSG_PREMIER_LANCEMENT", true);
                editor.commit();
                finish();
			}
		});
		adb.create().show();
	}

    @Override
    public void onResume() {//quand on quitte l'activité pour en lancer une autre, on ne fait pas de "finish"!!
    	// Runs after onCreate and on every return from a child screen, so the locale, the saved
    	// list and the whole view tree are rebuilt each time.
    	super.onResume();
    	// On recharge la préférence langue par défaut
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to the device language when no favourite has been saved.
		String language = preferences.getString("FAVORITE_LANGUAGE", Locale.getDefault().getLanguage());
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		//Lecture de la liste precedemment enregistrée
		try {
			// The default is an empty list serialised on the spot, so a missing key gives an empty
			// list and row 0 then shows the information dialog. If an exception is thrown,
			// listItems keeps whatever value it held before.
			listItems = (ArrayList<String>) ObjectSerializer.deserialize(preferences.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Replacing the content view discards the old views, so every lookup and listener below
		// must be redone on each resume.
		setContentView(R.layout.liste_item_avec_langues);
		// Mise à jour du drapeau
		final int resourceFlagId = LanguagesConstants.locale2drawableId(language);
		drapeau = (ImageView) findViewById(R.id.drapeau);
		drapeau.setImageResource(resourceFlagId);

		Web = (ImageView) findViewById(R.id.Web);

		// Mise à jour de l'image cliquable home
		home = (ImageView) findViewById(R.id.home);
		home.setClickable(true);
		home.setOnClickListener(homeListener);
		// The home image stays hidden on this screen even though its listener is attached.
		home.setVisibility(View.GONE);
		
		malistView = (ListView) findViewById(R.id.malistview);
		// Row order here, in maliste_Drawable and in CallFunc's cases must stay aligned: position
		// n gets label n, icon n and case n.
		final List<String> malisteItem = new ArrayList<String>();// on cree
																	// notre
																	// liste
																	// d'item
		malisteItem.add(getString(R.string.Liste_MesReglages));
		malisteItem.add(getString(R.string.Liste_Element_NG_P_5));
		malisteItem.add(getString(R.string.Liste_Element_NG_P_7));
		malisteItem.add(getString(R.string.Liste_Element_NX_P_7));
		malisteItem.add(getString(R.string.Liste_Element_NX_T_7));
		malisteItem.add(getString(R.string.Liste_Element_NC_P_5));
		malisteItem.add(getString(R.string.Liste_Element_MECA_P_5));
		malisteItem.add(getString(R.string.Liste_Element_MS_P_5));
		malisteItem.add(getString(R.string.Liste_Element_NG_TR_P_5));

		// on cree notre liste de Drawable
		final List<Drawable> maliste_Drawable = new ArrayList<Drawable>();
		maliste_Drawable.add(getResources().getDrawable(R.drawable.save2_list));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.ngp4t));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.ngp4t));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.nxt));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.nxt));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.nct)); // ajout du drawable
		maliste_Drawable.add(getResources().getDrawable(R.drawable.mecav4t));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.mst));
		maliste_Drawable.add(getResources().getDrawable(R.drawable.ngp4tr));

		// on instancie notre adapter
		adapter = new ItemAdapterArrowL1(this, R.layout.rowarray,
				R.layout.rowarray2, malisteItem, maliste_Drawable);

		// Lier l'adapter à la ListVue
		// (Associer la RowArray à la ListVue... son fond,etc...)
		malistView.setAdapter(adapter);

		Web.setClickable(true);
		Web.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilitaires.lancementPageMelrovel(ListeView.this);
			}
		});

		// The tapped row's position is passed straight to CallFunc as its index.
		malistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v,
					int position, long id) {
				CallFunc(position);
			}
		});
 
    }
    
    private View.OnClickListener homeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Utilitaires.GoHome(ListeView.this);
		}
	};

	/**
	 * Maps a row position to the screen it starts. Row 0 also requires listItems to be non-empty;
	 * otherwise the information dialog is shown and no intent is built. For example, position 6
	 * starts ListeView_MECA_P_5.
	 */
	private void CallFunc(int index) {
		Intent activity = null;
		switch (index) {
		case 0:
			if (listItems.size() != 0) {
				activity = new Intent(getBaseContext(),
						MainActivity.class);
			} else {showInformationDialog();}
			break;
		case 1:
			activity = new Intent(getBaseContext(), ListeView_NG_P_5.class);
			break;
		case 2:
			activity = new Intent(getBaseContext(), ListeView_NX_T_7.class);
			break;
		case 3:
			activity = new Intent(getBaseContext(), ListeView_NX_P_7.class);
			break;
		case 4:
			activity = new Intent(getBaseContext(), ListeView_NX_T_7.class);
			break;
		case 5:
			activity = new Intent(getBaseContext(), ListeView_NG_P_5.class);
			break;
		case 6:
			activity = new Intent(getBaseContext(), ListeView_MECA_P_5.class);
			break;
		case 7:
			activity = new Intent(getBaseContext(), ListeView_MS_P_5.class);
			break;
		case 8:
			activity = new Intent(getBaseContext(), ListeView_NG_TR_P_5.class);
		break;
	    default: break;
		}
		// The intent is null when row 0 showed the dialog or the position matched no case.
		if (activity != null) {
			startActivity(activity);
		}
		// This transition runs even when nothing was started, for example row 0 with an empty
		// list.
		overridePendingTransition(R.anim.anim_out, R.anim.anim_in);
	}// end CallFunc

	@Override
	public void onBackPressed() {
		// Back does not finish directly; only the Yes button of the exit dialog calls finish.
		showExitDialog();
	}

	public void onClickFlag(View v) {
		// Reads the stored favourite rather than langue, because langue is set only after a choice
		// made in this instance.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		final String language = preferences.getString("FAVORITE_LANGUAGE", Locale.getDefault().getLanguage());
		showLanguagesDialog(language);
	}
	
	public void onClickInfo(View v) {
		// The file name is the localised legal_notice_language prefix plus
		// "_open_source_licenses.html"; a prefix of "fr" gives fr_open_source_licenses.html.
		final LicensesDialogFragment licensesDialog = LicensesDialogFragment.newInstanceFromFile(getString(R.string.legal_notice), getString(R.string.legal_notice_language) + "_" + "open_source_licenses.html");
		licensesDialog.show(getSupportFragmentManager(), "LicensesDialog");
	}
	
	/**
	 * Commits synchronously before finishing so the relaunched instance's onResume reads the new
	 * FAVORITE_LANGUAGE. Relaunching with getIntent() reuses the intent that started this screen.
	 */
	private void restartActivity() {
		// Nous sauvegardons les préférences
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("FAVORITE_LANGUAGE", langue);
		editor.commit();

		final Intent intent = getIntent();
		finish();
		startActivity(intent);
	}
	
	/**
	 * Shown from row 0 when the saved list is empty; OK only dismisses the dialog.
	 */
	private void showInformationDialog() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.Liste_MesReglages);
		adb.setMessage(R.string.Erreur3);
		adb.setIcon(R.drawable.ic_launcher);
		adb.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// User cliked OK button
				dialog.dismiss();
			}
		});
		adb.create().show();
	}

	private void showExitDialog() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		// The title is a literal and is not localised, unlike the message and buttons.
		adb.setTitle("MELROVEL");
		adb.setMessage(R.string.Quitter);
		adb.setIcon(R.drawable.ic_launcher);
		adb.setPositiveButton(R.string.Oui, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// User cliked YES button
				finish();
			}
		});
		adb.setNegativeButton(R.string.Non, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// User cliked NO button
				dialog.dismiss();
			}
		});
		adb.create().show();
	}
}//end class
