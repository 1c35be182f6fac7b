/*
 * Android screen that works out gear tooth combinations (A, B and C counts) from a measured
 * weight, a distance or a wheel circumference, an inter-row spacing and a desired density.
 * onCreate applies the saved language, inflates layoutEcran() and wires every listener. It can
 * refill the form from a serialized Etat, and it derives Activite_sauvee from the turn count at
 * the head of the wheel-turn radio label. CalculListener turns the inputs into a measured density
 * and an ideal ratio, brackets that ratio with the two nearest entries of the standard table, and
 * lists up to five option ratios inside the bracket. Edits to the inputs hide the results through
 * TextWatchers; saves are serialized files named by the user, whose names go to SharedPreferences
 * on pause, and open dialogs are reopened after recreation through 'oui'/'non' flags.
 */
package com.melrovel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovel.model.Produit;
import com.melrovel.model.Produits;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/* Ecran micro helicide pignons - Calcul des pignons a partir des valeurs
 * renseignees par l'utilisateur.
 */

public class Activite_micro_helicide_pignon extends Activity {

    /**
     * Alias of the activity, so that dialog builders and toasts inside anonymous listeners, where
     * this is the listener object, still get a Context.
     */
    final Context context = this;
    EditText distanceMesuree = null;
    EditText developpeRoue = null;
    RadioGroup casesACocher = null;
    RadioButton nombreDeToursRoue = null;
    RadioButton nombreDeToursSixPans = null;
    EditText poidsMesure = null;
    EditText interRangs = null;
    EditText densiteSouhaite = null;
    Button Calcul;
    /**
     * Parallel tables: for each index i, dentsAStd[i], dentsBStd[i] and dentsCStd[i] are the tooth
     * counts shown for ratiosStd[i]. All four arrays hold 17 entries, so they must grow or shrink
     * together, and ratiosStd has no repeated value, which the equality lookup in CalculListener
     * relies on.
     */
    private int[] dentsAStd;
    private int[] dentsBStd;
    private int[] dentsCStd;
    private double[] ratiosStd;
    /**
     * Same layout for the option ratios, with 16 entries per array. ratiosOption is ascending, so
     * the five option slots in CalculListener fill in increasing ratio order.
     */
    private int[] dentsAOption;
    private int[] dentsBOption;
    private int[] dentsCOption;
    private double[] ratiosOption;
    /**
     * Optional per-ratio names for the standard lines. onCreate sets it to an empty array, so
     * every result here is written in the 'A: … B: … C: …' form and the label branches are
     * skipped.
     */
    private String[] labels;
    ImageView web;
    Button td;
    ImageButton aide_config;
    ImageButton aideConfig_importProduit;
    ImageView home;
    ImageButton Alerte_Resultats;
    ImageButton Developpe_theorique;
    ImageView sauvegarde;
    TextView valeurBasse;
    TextView valeurHaute;
    TextView valeurOption;
    TextView valeurOption2;
    TextView valeurOption3;
    TextView valeurOption4;
    TextView valeurOption5;
    /**
     * Starting bounds of the bracket search, copied from the first and last standard ratios (0.24
     * and 2.083). A search that finds no ratio on one side of the ideal keeps the matching
     * starting bound.
     */
    double encadrement_bas_ini;
    double encadrement_haut_ini;
    /**
     * Save label made of prefixeSauvegarde() plus a circumference code chosen in onCreate from the
     * turn count. It is the first field of every saved Etat, picks the value offered by the
     * theoretical-circumference dialog and switches on the special formulas tied to code 280.
     */
    String Activite_sauvee;
    /**
     * Names of the saves made from this screen, kept as one serialized string in the
     * 'ListOfStrings' preference; alerter checks it for duplicates before writing a file.
     */
    ArrayList<String> listItems;
    /**
     * Each of these holds 'oui' while the matching dialog is on screen and 'non' otherwise.
     * onSaveInstanceState stores the first five, and onRestoreInstanceState reopens any dialog
     * marked 'oui' by clicking its button again.
     */
    String fenetreReglageOuverte;
    String fenetreAlerteResultatsOuverte;
    String fenetreDeveloppeTheoriqueOuverte;
    String fenetrePignonOptionOuverte;
    String fenetrePignonStdOuverte;
    String aideConfig_importProduitOuverte;
    ImageView ic_pignon_option;
    RelativeLayout resultatValeurOption;
    ImageView ic_pignon_std;
    RelativeLayout resultatValeurStd;
    /**
     * Product catalogue, assigned at the end of onCreate and read through produitsImportables()
     * when the import dialog opens and when a product is picked.
     */
    Produits produits;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The rest of onCreate runs in a fixed order: locale, tables, layout, widget wiring,
        // optional refill from a save, then the circumference code and the product list.
        super.onCreate(savedInstanceState);
        // getting the preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // getting the saved language
        String defLanguage = prefs.getString("FAVORITE_LANGUAGE", "fr");
        // The language is applied to the base resources before setContentView, so the layout and
        // every getString call below come out in the chosen locale; 'fr' is used when no choice
        // was stored.
        Locale locale = new Locale(defLanguage);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext()
                .getResources().getDisplayMetrics());

        // Restore preferences
        try {
            // The default value is an empty list serialized on the spot, so on first launch the
            // deserialized result is an empty list rather than a missing preference.
            listItems = (ArrayList<String>) ObjectSerializer.deserialize(prefs.getString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<String>())));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Activite precedente pour les donnees recues
        Intent intentReceive = getIntent();
        //Rapports standards.
        ratiosStd = new double[]{.24, .288, .327, .4, .48, .545, .6, .667, .682, .8, .833, 1.0, 1.136, 1.25, 1.389, 1.667, 2.083};
        dentsAStd = new int[]{12, 12, 12, 12, 12, 12, 25, 12, 25, 12, 25, 25, 25, 25, 25, 25, 25};
        dentsBStd = new int[]{30, 25, 22, 18, 15, 22, 25, 18, 22, 15, 18, 25, 22, 12, 18, 15, 12};
        dentsCStd = new int[]{12, 12, 12, 12, 12, 20, 12, 20, 12, 20, 12, 20, 20, 12, 20, 20, 20};
        //Rapports option
        ratiosOption = new double[]{.144, .157, .18, .206, .225, .36, .45, .522, .571, .625, .72, .75, .938, 1.2, 1.5, 2.5};
        dentsAOption = new int[]{12, 12, 12, 12, 12, 12, 12, 12, 12, 25, 12, 25, 25, 12, 25, 25};
        dentsBOption = new int[]{50, 46, 40, 35, 32, 20, 16, 23, 21, 24, 10, 20, 16, 10, 10, 10};
        dentsCOption = new int[]{12, 12, 12, 12, 12, 12, 12, 20, 20, 12, 12, 12, 12, 20, 12, 20};
        labels = new String[0];

        // Taken from the arrays themselves, so the bounds are always table entries and the exact
        // equality lookup after the bracket search still finds them.
        encadrement_bas_ini = ratiosStd[0];
        encadrement_haut_ini = ratiosStd[ratiosStd.length - 1];

        // The layout must be set before any findViewById below; a layout returned by an overriding
        // layoutEcran() has to provide every id looked up in this method.
        setContentView(layoutEcran());

        // widgets initialisation & recuperation de donnees de l'activite precedente
        // Initialisation du lanceur de site internet
        web = (ImageView) findViewById(R.id.Web);
        web.setClickable(true);
        web.setOnClickListener(webListener);
        // Initialisation du retour a l'accueil
        home = (ImageView) findViewById(R.id.home);
        home.setClickable(true);
        home.setOnClickListener(homeListener);
        // Distance mesuree
        distanceMesuree = (EditText) this.findViewById(R.id.Distance);
        // Typing a distance empties the circumference field and shows the derived circumference as
        // its hint; developpeRoueListener does the reverse.
        distanceMesuree.addTextChangedListener(distanceMesureeListener);
        // Developpe
        String stringFromIntent = intentReceive.getStringExtra("DeveloppeRoue");
        developpeRoue = (EditText) this.findViewById(R.id.Developpe);
        developpeRoue.addTextChangedListener(developpeRoueListener);
        // Set after developpeRoueListener is attached but before Textwatcher, so the value passed
        // in from the previous screen empties the distance field and sets its hint without running
        // the result reset.
        developpeRoue.setText(stringFromIntent);
        // Bouton developpe theorique
        Developpe_theorique = (ImageButton) findViewById(R.id.developpe_theorique);
        Developpe_theorique.setClickable(true);
        Developpe_theorique.setOnClickListener(Developpe_theorique_Listener);
        fenetreDeveloppeTheoriqueOuverte = "non";
        // Initialisation liaison bouton et popup
        aide_config = (ImageButton) this.findViewById(R.id.aide_config);
        aide_config.setOnClickListener(aide_configListener);
        fenetreReglageOuverte = "non";
        // On recupere la selection dans le bouton radio
        casesACocher = (RadioGroup) this.findViewById(R.id.group);
        casesACocher.setOnCheckedChangeListener(caseACocherListener);
        // Nombre de tours suivant actualisation dans la liste de reglage
        String intentNombreToursRoue = intentReceive.getStringExtra("NombreDeTours");
        nombreDeToursRoue = (RadioButton) findViewById(R.id.radioButtonTourRoue);
        // The turn count sent by the previous screen is put in front of the radio label, so '50'
        // and a label L give '50 L'. The first three characters of this text are read back below
        // and in alerter, the first two by the calculation and the product import.
        intentNombreToursRoue = intentNombreToursRoue + " " + nombreDeToursRoue.getText().toString();
        // Poids mesure
        poidsMesure = (EditText) this.findViewById(R.id.PoidsMesure);

        // Opens the product picker, which fills the weight field from a product's weighed
        // quantity.
        aideConfig_importProduit = (ImageButton) this.findViewById(R.id.aideConfig_importProduit);
        aideConfig_importProduit.setOnClickListener(aideConfig_importProduitListener);
        aideConfig_importProduitOuverte = "non";

        interRangs = (EditText) this.findViewById(R.id.Inter_rangs);
        densiteSouhaite = (EditText) this.findViewById(R.id.DensiteSouhaite);
        // Attached after the initial circumference is set, so that value does not run the reset;
        // the refill from a save further down does run it, which is why results are restored after
        // the inputs.
        poidsMesure.addTextChangedListener(Textwatcher);
        interRangs.addTextChangedListener(Textwatcher);
        densiteSouhaite.addTextChangedListener(Textwatcher);
        distanceMesuree.addTextChangedListener(Textwatcher);
        developpeRoue.addTextChangedListener(Textwatcher);
        // Focus au chargement
        distanceMesuree.requestFocus();
        // Initialisation du lanceur de calcul
        Calcul = (Button) this.findViewById(R.id.calcul);
        Calcul.setOnClickListener(CalculListener);
        // Initialisation de la touche Td
        td = (Button) this.findViewById(R.id.Td);
        td.setVisibility(View.VISIBLE);
        td.setOnClickListener(tdListener);
        // Initialisation Pignon Option
        ic_pignon_option = (ImageView) findViewById(R.id.IV_ic_pignon_option);
        // Both result boxes and their info icons start hidden and appear only once a result is
        // computed, restored or loaded; bringToFront keeps each icon drawn above its box.
        ic_pignon_option.setVisibility(View.GONE);
        ic_pignon_option.setClickable(true);
        ic_pignon_option.setOnClickListener(ic_pignon_optionListener);
        fenetrePignonOptionOuverte = "non";
        ic_pignon_option.bringToFront();
        // Initialisation de l'encadre Pignon Option
        resultatValeurOption = (RelativeLayout) findViewById(R.id.resultatValeurOption);
        resultatValeurOption.setVisibility(View.GONE);
        // Initilisation IV Pignon Std
        ic_pignon_std = (ImageView) findViewById(R.id.IV_ic_pignon_std);
        ic_pignon_std.setVisibility(View.GONE);
        ic_pignon_std.setClickable(true);
        ic_pignon_std.setOnClickListener(ic_pignon_stdListener);
        fenetrePignonStdOuverte = "non";
        ic_pignon_std.bringToFront();
        // Initialisation de l'encadre Pignon Standard
        resultatValeurStd = (RelativeLayout) findViewById(R.id.resultatValeurStd);
        resultatValeurStd.setVisibility(View.GONE);

        // Resultats du calcul
        valeurBasse = (TextView) this.findViewById(R.id.valeurbasse);
        // Results start empty and hidden; valeurOption3 to valeurOption5 are only emptied here,
        // and their visibility is left to the layout until a calculation or reset sets it.
        valeurBasse.setText("");
        valeurBasse.setVisibility(View.GONE);
        valeurHaute = (TextView) this.findViewById(R.id.valeurhaute);
        valeurHaute.setText("");
        valeurHaute.setVisibility(View.GONE);
        valeurOption = (TextView) this.findViewById(R.id.valeuroption);
        valeurOption.setText("");
        valeurOption.setVisibility(View.GONE);
        valeurOption2 = (TextView) this.findViewById(R.id.valeuroption2);
        valeurOption2.setText("");
        valeurOption2.setVisibility(View.GONE);
        valeurOption3 = (TextView) this.findViewById(R.id.valeuroption3);
        valeurOption3.setText("");
        valeurOption4 = (TextView) this.findViewById(R.id.valeuroption4);
        valeurOption4.setText("");
        valeurOption5 = (TextView) this.findViewById(R.id.valeuroption5);
        valeurOption5.setText("");
        // Initialisation liaison bouton et popup
        Alerte_Resultats = (ImageButton) this.findViewById(R.id.alerte_resultats);
        // Cache la fenetre resultats tant qu'un calcul n'a pas ete demande
        Alerte_Resultats.setVisibility(View.GONE);
        Alerte_Resultats.setClickable(true);
        Alerte_Resultats.setOnClickListener(Alerte_ResultatsListener);
        fenetreAlerteResultatsOuverte = "non";
        // Bouton sauvegarde
        sauvegarde = (ImageView) this.findViewById(R.id.sauvegarde);
        // The save button is shown only once there is a result to store: after a calculation, a
        // loaded save or a restored result.
        sauvegarde.setVisibility(View.GONE);
        sauvegarde.setOnClickListener(SauvegardeListener);
        // Acces mode 2d ou 3d selon la taille de l'ecran
        ImageView cl = new ImageView(this);
        cl.setImageDrawable(getResources().getDrawable(R.drawable.mep2d));
        RelativeLayout i2d = (RelativeLayout) findViewById(R.id.image2d);
        i2d.addView(cl);
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            cl = new ImageView(this);
            cl.setImageDrawable(getResources().getDrawable(R.drawable.mep3d));
            RelativeLayout i3d = (RelativeLayout) findViewById(R.id.image3d);
            i3d.addView(cl);
        }
        //recuperation des donnees
        String receiveActivity = intentReceive.getStringExtra("PreviousActivity");
        String nomSauvegarde = intentReceive.getStringExtra("NomSauvegarde");
        // This branch runs only when the screen is opened from the saved-settings list.
        // nomSauvegarde names the file written by saveObject; a missing or unreadable file
        // leaves the empty form.
        Etat objCharge = receiveActivity.equals("TutoListViewMesReglages") ? (Etat) this.loadSerializedObject(nomSauvegarde) : null;
        if (objCharge != null) {
            // Inputs are refilled first: each setText on a watched field fires Textwatcher, which
            // hides and empties every result, so the result lines are put back only after all the
            // inputs.
            distanceMesuree.setText(objCharge.getA2());
            developpeRoue.setText(objCharge.getA3());
            // A4 holds the mode code written by alerter: '0' selects radioButtonTourRoue, '1'
            // radioButtonDistance, any other value radioButtonTourSixPans.
            String CA4 = objCharge.getA4();
            if (CA4.equals("0")) {
                casesACocher.check(R.id.radioButtonTourRoue);
            } else if (CA4.equals("1")) {
                casesACocher.check(R.id.radioButtonDistance);
            } else {
                casesACocher.check(R.id.radioButtonTourSixPans);
            }
            // Set after the radio check, because a change to distance or wheel-turn mode through
            // caseACocherListener empties the weight field.
            poidsMesure.setText(objCharge.getA5());
            interRangs.setText(objCharge.getA6());
            densiteSouhaite.setText(objCharge.getA7());
            //Pignon Std
            if (!objCharge.getA8().equals("")) {
                // An empty string marks a result line that was blank when saved; any non-empty
                // standard line brings back the standard box and its icon.
                valeurBasse.setText(objCharge.getA8());
                valeurBasse.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_std
                ic_pignon_std.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurStd.setVisibility(View.VISIBLE);
            }
            if (!objCharge.getA9().equals("")) {
                valeurHaute.setText(objCharge.getA9());
                valeurHaute.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_std
                ic_pignon_std.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurStd.setVisibility(View.VISIBLE);
            }
            //Pignon Option
            if (!objCharge.getA11().equals("")) {
                // Same rule for the five option lines: any one of them that is non-empty shows the
                // option box and its icon.
                valeurOption.setText(objCharge.getA11());
                valeurOption.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_option
                ic_pignon_option.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurOption.setVisibility(View.VISIBLE);
            }
            if (!objCharge.getA12().equals("")) {
                valeurOption2.setText(objCharge.getA12());
                valeurOption2.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_option
                ic_pignon_option.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurOption.setVisibility(View.VISIBLE);
            }
            if (!objCharge.getA13().equals("")) {
                valeurOption3.setText(objCharge.getA13());
                valeurOption3.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_option
                ic_pignon_option.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurOption.setVisibility(View.VISIBLE);
            }
            if (!objCharge.getA14().equals("")) {
                valeurOption4.setText(objCharge.getA14());
                valeurOption4.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_option
                ic_pignon_option.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurOption.setVisibility(View.VISIBLE);
            }
            if (!objCharge.getA15().equals("")) {
                valeurOption5.setText(objCharge.getA15());
                valeurOption5.setVisibility(View.VISIBLE);
                // On affiche le bouton information ic_pignon_option
                ic_pignon_option.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurOption.setVisibility(View.VISIBLE);
            }

            // A10 holds the turn count saved by alerter (first three label characters, trimmed),
            // so the label is rebuilt as that count plus the label text from the layout, and the
            // count tested below comes from the save rather than from the intent.
            intentNombreToursRoue = objCharge.getA10() + " " + nombreDeToursRoue.getText().toString();
            nombreDeToursRoue.setText(intentNombreToursRoue);
            // On affiche le bouton sauvegarde et la loupe des resultats si un calcul a ete charge
            sauvegarde.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
        }// Fin reception de donnees

        // For a loaded save this repeats the text just set; otherwise it writes the intent-based
        // label built earlier.
        nombreDeToursRoue.setText(intentNombreToursRoue);
        // Three characters cover two- and three-digit counts: '50 L' gives '50 ' and trims to
        // '50', while '100 L' gives '100'.
        String intentNombreToursRoue50 = nombreDeToursRoue.getText().toString().substring(0, 3);
        nombreDeToursSixPans = (RadioButton) findViewById(R.id.radioButtonTourSixPans);
        // The count chooses the circumference code stored in Activite_sauvee: 50 gives 203, 56
        // gives 180, 42 gives 235 and 100 gives 280; any other count leaves it unset. Only the 100
        // case keeps radioButtonTourSixPans visible and appends ' 4.10x6' to the label.
        if (intentNombreToursRoue50.trim().equals("50")) {
            Activite_sauvee = prefixeSauvegarde() + "203";
            // Rendre invisible le bouton radio six pans
            nombreDeToursSixPans.setVisibility(View.GONE);
        } else if (intentNombreToursRoue50.trim().equals("56")) {
            Activite_sauvee = prefixeSauvegarde() + "180";
            nombreDeToursSixPans.setVisibility(View.GONE);
        } else if (intentNombreToursRoue50.trim().equals("42")) {
            Activite_sauvee = prefixeSauvegarde() + "235";
            nombreDeToursSixPans.setVisibility(View.GONE);
        } else if (intentNombreToursRoue50.trim().equals("100")) {
            nombreDeToursRoue.setText(intentNombreToursRoue + " 4.10x6");
            Activite_sauvee = prefixeSauvegarde() + "280";
        }

        // Loaded last; it is first needed when the import dialog calls produitsImportables().
        produits = Produits.getProduits(this);
    }


    /////////////////////// comportement live//////////////////////
    // Fenetre pour la sauvegarde
    public void alerter() {
        // Asks for a save name of at most 20 characters, then stores the form and its results as
        // an Etat under that name. An empty name or one already in listItems shows an error dialog
        // whose OK reopens this dialog, so the user loops until a new name is given or Cancel is
        // pressed.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final EditText input = new EditText(this);
        alertDialog.setTitle(getString(R.string.Boite_Sauvegarde));
        alertDialog.setMessage(getString(R.string.Nom_Sauvegarde));
        alertDialog.setIcon(R.drawable.ic_launcher);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        alertDialog.setView(input);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (input == null || input.length() <= 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    dialog.cancel();
                    showProblem2Dialog();
                } else {
                    String nomSauvegarde = input.getText().toString();
                    // Exact, case-sensitive match against earlier save names; after
                    // showProblem1Dialog opens, this dialog is still cancelled and the keyboard
                    // closed below.
                    if (listItems.contains(nomSauvegarde)) {
                        showProblem1Dialog();
                    } else {
                        // The name is added before the file is written; saveObject takes it out
                        // again if writing fails, so the list only keeps names whose file was
                        // written.
                        listItems.add(nomSauvegarde);
                        // Mode code read back by onCreate: '0' for wheel turns, '1' for distance,
                        // '2' for anything else.
                        String CA4 = "";
                        if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {
                            CA4 = "0";
                        } else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance) {
                            CA4 = "1";
                        } else {
                            CA4 = "2";
                        }
                        // First three label characters, trimmed, such as '50' or '100'; onCreate
                        // puts this back in front of the label when the save is loaded.
                        String CA10 = nombreDeToursRoue.getText().toString().substring(0, 3).trim();
                        // Arguments two to fifteen line up with the getA2 to getA15 reads in
                        // onCreate. Result lines are stored as their displayed text, and the last
                        // eight fields are empty strings.
                        Etat Objsave = new Etat(Activite_sauvee, distanceMesuree.getText().toString()
                                , developpeRoue.getText().toString()
                                , CA4
                                , poidsMesure.getText().toString(), interRangs.getText().toString()
                                , densiteSouhaite.getText().toString(), valeurBasse.getText().toString()
                                , valeurHaute.getText().toString(), CA10, valeurOption.getText().toString()
                                , valeurOption2.getText().toString(), valeurOption3.getText().toString()
                                , valeurOption4.getText().toString(), valeurOption5.getText().toString()
                                , "", "", "", "", "", "", "", "");
                        saveObject(Objsave, nomSauvegarde);
                        // Keeps the soft keyboard hidden when focus returns to the form after a
                        // successful save.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    }
                    // Reached both after a save and after a duplicate name, so the keyboard is
                    // closed and this dialog cancelled in both cases.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    dialog.cancel();
                }
            }
        });

        alertDialog.setNegativeButton(getString(R.string.Annuler),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        dialog.cancel();
                    }
                });
        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    // Sauvegarde et stockage d'un object
    public void saveObject(Etat objectToSave, String nomSauvegarde) {
        try {
            // Files go into the app's private directory 'ToutMesFichiers', one file per save name;
            // loadSerializedObject builds the same path, so both must use the same directory name.
            final File Folder =
                    this.getDir("ToutMesFichiers", this.MODE_PRIVATE);
            String dirPath = Folder.getAbsolutePath();
            File file = new File(dirPath + File.separator + nomSauvegarde);

            // createNewFile does nothing when the file exists and FileOutputStream then truncates
            // it, so writing an existing name replaces that save; alerter stops names that are
            // already in listItems.
            file.createNewFile();
            // try-with-resources closes both streams even when writeObject throws; the object
            // written must be Serializable for writeObject to succeed.
            try (FileOutputStream fos = new FileOutputStream(file);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(objectToSave);
                oos.flush();
            }
            // The toast is reached only when the write completed without an exception.
            Toast.makeText(context, getString(R.string.sauvegarde), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            // The save failed: the name goes back out of the list of saves.
            listItems.remove(nomSauvegarde);
        }
    }

    private void showProblem1Dialog() {
        // Error for a name already used; its OK button reopens alerter so the user can choose
        // another name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Boite_Sauvegarde);
        builder.setMessage(R.string.Erreur1);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                alerter();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // Probleme quand la case nom est videe
    private void showProblem2Dialog() {
        // Same loop for an empty name: after the message, alerter opens again with an empty field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Boite_Sauvegarde);
        builder.setMessage(R.string.Erreur2);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                alerter();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // Recuperer un object serialiser et stocker
    public Object loadSerializedObject(String filename) {
        // Reads one object from the file saveObject wrote under the same directory and name. Any
        // failure, such as a missing file or an unknown class, is printed and returned as null,
        // which onCreate treats as no save.
        try {
            final File Folder =
                    this.getDir("ToutMesFichiers", this.MODE_PRIVATE);
            String dirPath = Folder.getAbsolutePath();
            File file = new File(dirPath + File.separator + filename);

            try (FileInputStream fis = new FileInputStream(file);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                Object o = ois.readObject();
                return o;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // Aide aux reglages
    protected OnClickListener aide_configListener = new OnClickListener() {
        // Help dialog. fenetreReglageOuverte is set to 'oui' once the dialog is shown, so a
        // recreated activity reopens it, and the OK button sets it back to 'non'.
        public void onClick(View view) {
            // Creating alert Dialog with one Button
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            final FrameLayout view2 = new FrameLayout(context);
            alert.setView(view2);
            alert.setIcon(R.drawable.ic_launcher);
            alert.setTitle(R.string.micro_variateur_aide_config_Title);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    fenetreReglageOuverte = "non";
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = alert.create();
            // The help body is inflated into view2 with the created dialog's own inflater after
            // create(), so the dialog already owns the container when the content is added.
            LayoutInflater li = dialog.getLayoutInflater();
            li.inflate(R.layout.aide_config_micro_pignon, view2);
            dialog.show();
            fenetreReglageOuverte = "oui";
        }
    };
    // Import d'un produit
    protected OnClickListener aideConfig_importProduitListener = new OnClickListener() {
        // Shows the names of produitsImportables() in a list. Picking one turns that product's
        // weighed quantity into a value for the current mode, writes it rounded to one decimal
        // into the weight field, and closes the dialog.
        public void onClick(View view) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            final FrameLayout view2 = new FrameLayout(context);
            alert.setView(view2);
            alert.setIcon(R.drawable.ic_launcher);
            alert.setTitle(R.string.micro_variateur_ImporterProduit);
            alert.setPositiveButton(getString(R.string.Annuler),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            aideConfig_importProduitOuverte = "non";
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = alert.create();
            LayoutInflater li = dialog.getLayoutInflater();
            // The inflated layout is added to view2, and the ListView is then looked up inside it.
            ListView listeProduits = (ListView) li.inflate(R.layout.aide_config_import_produit, view2).findViewById(R.id.listViewImportProduit);
            List<String> nomdesProduits = new ArrayList<String>();
            // Names are listed in produitsImportables() order, and the click handler indexes a
            // fresh produitsImportables() call by the clicked position, so that list must keep its
            // order between the two calls.
            for (Produit produit : produitsImportables()) nomdesProduits.add(produit.getNom());
            ItemAdapterArrow_importProduit dataListAdapter = new ItemAdapterArrow_importProduit(context, R.layout.rowarray_import_produit, nomdesProduits);
            listeProduits.setAdapter(dataListAdapter);
            aideConfig_importProduitOuverte = "oui";
            dialog.show();

            listeProduits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long idSelected) {
                    // Starting quantity for the chosen product, scaled below according to the
                    // mode.
                    float produitSelected = produitsImportables().get(position).getQtePeseePignon();
                    String strDistance = (distanceMesuree.getText().toString());
                    String strDeveloppe = (developpeRoue.getText().toString());
                    // First two label characters, e.g. '50' from '50 L'.
                    String strNbtours = nombreDeToursRoue.getText().toString().substring(0, 2);
                    float facteurDistance = 1;
                    float Developpe;

                    // Circumference from the distance when one is typed: distance × 100 / 20, so
                    // 40.6 gives 203; otherwise the typed circumference is used as it stands.
                    if (strDistance.length() != 0) {
                        Developpe = Float.valueOf(strDistance);
                        Developpe = Developpe * 100;
                        Developpe = Developpe / 20;
                    } else if (strDeveloppe.length() != 0) {
                        Developpe = Float.valueOf(strDeveloppe);
                    } else {
                        // Neither typed: the pick is ignored, as the calculation needs one too.
                        return;
                    }

                    // Scaling by mode: distance keeps the quantity; wheel turns multiply it by
                    // turns × circumference × 0.01 / 100, so 50 turns and 203 give 1.015, except
                    // under code 280 where the factor is 1. Any other state,
                    // radioButtonTourSixPans included, multiplies by circumference / 280, so 203
                    // gives about 0.725.
                    if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance) {
                        // Mesure sur distance : la quantite pesee est reprise telle quelle
                    } else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {
                        facteurDistance = (Float.valueOf(strNbtours) * Developpe * 0.01f / 100);
                        produitSelected = produitSelected * (Activite_sauvee.equals(prefixeSauvegarde() + "280") ? 1 : facteurDistance);
                    } else {
                        produitSelected = produitSelected * (Developpe / 280);
                    }

                    //On arrondit
                    produitSelected = (float) Math.round(produitSelected * 10) / 10;

                    EditText edittext = (EditText) findViewById(R.id.PoidsMesure);
                    // This setText fires Textwatcher, so any displayed result is hidden and the
                    // calculation has to run again with the new weight.
                    edittext.setText(String.valueOf(produitSelected));
                    //inserer les valeur lues dans le PoidsMesure
                    aideConfig_importProduitOuverte = "non";
                    dialog.dismiss();
                }
            });
        }
    };

    protected OnClickListener Developpe_theorique_Listener = new OnClickListener() {
        // Explains the theoretical circumference for the current code and offers to fill it in.
        // The code is found by searching Activite_sauvee for 180, 203, 235, 241 and 280 in that
        // order; a match sits after the prefix, so indexOf must be above 0.
        public void onClick(View v) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(R.string.developpe_theorique);
            alert.setIcon(R.drawable.ic_launcher);
            if (Activite_sauvee.indexOf("180") > 0) {
                alert.setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 180 cm ("
                        + getString(R.string.Liste_Roue_23_10v5) + ")."
                        + "\n" + getString(R.string.Pop_up_Dev_theo_msg2)
                        + getString(R.string.Pop_up_Dev_theo_msg3));
            } else if (Activite_sauvee.indexOf("203") > 0) {
                alert.setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 203 cm ("
                        + getString(R.string.Liste_Roues_500_15__6v5_80_15__26_12)
                        + ")." + "\n" + getString(R.string.Pop_up_Dev_theo_msg2)
                        + getString(R.string.Pop_up_Dev_theo_msg3));
            } else if (Activite_sauvee.indexOf("235") > 0) {
                alert.setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 235 cm ("
                        + getString(R.string.Liste_Roue_6v50_16) + ")."
                        + "\n" + getString(R.string.Pop_up_Dev_theo_msg2)
                        + getString(R.string.Pop_up_Dev_theo_msg3));
            } else if (Activite_sauvee.indexOf("241") > 0) {
                alert.setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 241 cm ("
                        + getString(R.string.Liste_Roue_235_75) + ")."
                        + "\n" + getString(R.string.Pop_up_Dev_theo_msg2)
                        + getString(R.string.Pop_up_Dev_theo_msg3));
            } else if (Activite_sauvee.indexOf("280") > 0) {
                alert.setMessage(getString(R.string.Pop_up_Dev_theo_msg1) + " 280 cm ("
                        + getString(R.string.Liste_Roue_7v5_20) + ")."
                        + "\n" + getString(R.string.Pop_up_Dev_theo_msg2)
                        + getString(R.string.Pop_up_Dev_theo_msg3));
            }
            // Accepting writes the matching value into the circumference field, with '203' left in
            // place when no code matches. setText runs developpeRoueListener, which empties the
            // distance field, and Textwatcher, which hides the results.
            alert.setPositiveButton(R.string.Pop_up_Dev_theo_reponse1,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            EditText et = (EditText) findViewById(R.id.Developpe);
                            et.setText("203");
                            if (Activite_sauvee.indexOf("180") > 0) {
                                et.setText("180");
                            } else if (Activite_sauvee.indexOf("203") > 0) {
                                et.setText("203");
                            } else if (Activite_sauvee.indexOf("235") > 0) {
                                et.setText("235");
                            } else if (Activite_sauvee.indexOf("241") > 0) {
                                et.setText("241");
                            } else if (Activite_sauvee.indexOf("280") > 0) {
                                et.setText("280");
                            }
                            fenetreDeveloppeTheoriqueOuverte = "non";
                            dialog.dismiss();
                        }
                    });
            // Declining empties the circumference field, which also puts the default hint back on
            // the distance field.
            alert.setNegativeButton(R.string.Pop_up_Dev_theo_reponse2,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            EditText et = (EditText) findViewById(R.id.Developpe);
                            et.setText("");
                            fenetreDeveloppeTheoriqueOuverte = "non";
                            dialog.dismiss();
                        }
                    });
            alert.show();
            // Set after show() so that onSaveInstanceState records the open dialog; either button
            // puts it back to 'non'.
            fenetreDeveloppeTheoriqueOuverte = "oui";
        }
    };

    //Lanceur de sauvegarde
    protected OnClickListener SauvegardeListener = new OnClickListener() {
        public void onClick(View v) {
            alerter();
        }
    };

    //Comportement de la touche retour du telephone
    @Override
    public void onBackPressed() {
        // Called after super, which finishes the activity, so the exit uses anim_in2 and anim_out2
        // instead of the default transition.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.anim_in2, R.anim.anim_out2);
    }

    //Comportement de la case a cocher
    private OnCheckedChangeListener caseACocherListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Switching to distance or wheel turns empties the weight and hides every result, icon
            // and button; switching to radioButtonTourSixPans changes nothing. The result texts
            // are only hidden here, not emptied.
            switch (checkedId) {
                case R.id.radioButtonDistance:
                case R.id.radioButtonTourRoue:
                    poidsMesure.setText("");
                    valeurBasse.setVisibility(View.GONE);
                    valeurHaute.setVisibility(View.GONE);
                    valeurOption.setVisibility(View.GONE);
                    valeurOption2.setVisibility(View.GONE);
                    valeurOption3.setVisibility(View.GONE);
                    valeurOption4.setVisibility(View.GONE);
                    valeurOption5.setVisibility(View.GONE);
                    sauvegarde.setVisibility(View.GONE);
                    Alerte_Resultats.setVisibility(View.GONE);
                    ic_pignon_option.setVisibility(View.GONE);
                    resultatValeurOption.setVisibility(View.GONE);
                    ic_pignon_std.setVisibility(View.GONE);
                    resultatValeurStd.setVisibility(View.GONE);
                    break;
            }
        }
    };

    //Lanceur du calcul
    protected OnClickListener CalculListener = new OnClickListener() {
        // Validates the five inputs, computes the measured density and the ideal ratio, shows the
        // two standard ratios around it with their densities, then up to five option ratios inside
        // that bracket, and finally shows the save and info buttons.
        public void onClick(View v) {
            // Masquage du clavier android
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

            String strDistance = (distanceMesuree.getText().toString());
            String strDeveloppe = (developpeRoue.getText().toString());
            String strPoidsMesure = poidsMesure.getText().toString();
            String strInterRangs = interRangs.getText().toString();
            String strDensiteSouhaite = densiteSouhaite.getText().toString();
            // Only the first two label characters are used as the turn count, so '50 L' gives
            // '50'.
            String strNbtours = nombreDeToursRoue.getText().toString().substring(0, 2);

            // In the check below, only the exact text '0' is caught: nothing changes and any
            // earlier result stays on screen. A circumference of '0' passes when a distance is
            // typed, and the other way round.
            System.out.println("NombreDeToursRoue :" + strNbtours);

            // Verification que les zones contiennent des valeurs numeriques != 0
            if (((strDistance.equals("0") && developpeRoue.length() == 0)
                    || (distanceMesuree.length() == 0 && strDeveloppe.equals("0"))
                    || strPoidsMesure.equals("0") || strDensiteSouhaite.equals("0") || (strInterRangs.equals("0")))) {
                // Valeur nulle saisie : aucun calcul
            } else if (((distanceMesuree.length() == 0) && developpeRoue.length() == 0)
                    || (poidsMesure.length() == 0)
                    || (interRangs.length() == 0) || (densiteSouhaite.length() == 0)) {
                // Any missing value (no distance and no circumference, or an empty weight, spacing
                // or density) hides all results and buttons instead of calculating.
                valeurBasse.setVisibility(View.GONE);
                valeurHaute.setVisibility(View.GONE);
                valeurOption.setVisibility(View.GONE);
                valeurOption2.setVisibility(View.GONE);
                valeurOption3.setVisibility(View.GONE);
                valeurOption4.setVisibility(View.GONE);
                valeurOption5.setVisibility(View.GONE);
                sauvegarde.setVisibility(View.GONE);
                Alerte_Resultats.setVisibility(View.GONE);
                ic_pignon_option.setVisibility(View.GONE);
                resultatValeurOption.setVisibility(View.GONE);
                ic_pignon_std.setVisibility(View.GONE);
                resultatValeurStd.setVisibility(View.GONE);
            } else {
                float Developpe;
                // The distance wins when both fields hold text; it becomes a circumference as
                // distance × 100 / 20, so 40.6 gives 203.
                if (strDistance.length() != 0) {
                    Developpe = Float.valueOf(strDistance);
                    Developpe = Developpe * 100;
                    Developpe = Developpe / 20;
                } else {
                    Developpe = Float.valueOf(strDeveloppe);
                }
                System.out.println("Développé de la roue :" + Developpe);
                // Elements pour la fonction de calcul
                // Calcul avec ou sans tour de roue.
                float densiteMesuree;
                // Wheel-turn mode: (weight / 1000) / (turns × circumference × 0.01 × spacing /
                // 100) × 10000. Weight 500, 50 turns, circumference 203 and spacing 50 give 0.5 /
                // 50.75 × 10000, about 98.5. Under code 280 the circumference is replaced by 1000,
                // giving 0.5 / 250 × 10000 = 20 for the same inputs.
                if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonTourRoue) {
                    densiteMesuree = (((Float.valueOf(strPoidsMesure) / 1000)) / (((Float.valueOf(strNbtours) * Developpe * 0.01f * Float.valueOf(strInterRangs)) / 100))) * 100 * 100;
                    if (Activite_sauvee.equals(prefixeSauvegarde() + "280")) {
                        densiteMesuree = (((Float.valueOf(strPoidsMesure) / 1000)) / (((Float.valueOf(strNbtours) * 1000 * 0.01f * Float.valueOf(strInterRangs)) / 100))) * 100 * 100;
                    }
                    System.out.println("Densité mesurée (50 tr roue) :" + densiteMesuree);
                } else if (casesACocher.getCheckedRadioButtonId() == R.id.radioButtonDistance) {
                    // Distance mode ignores turns and circumference: (weight / 1000) / spacing ×
                    // 10000, so weight 500 and spacing 50 give 100.
                    densiteMesuree = ((((Float.valueOf(strPoidsMesure) / 1000)) / (((Float.valueOf(strInterRangs) * 100) / 100))) * 100 * 100);
                    System.out.println("Densité mesurée (100m):" + densiteMesuree);
                } else {
                    // radioButtonTourSixPans, or no choice at all, uses the distance formula,
                    // except under code 280 where the wheel-turn formula with 1000 applies.
                    densiteMesuree = ((((Float.valueOf(strPoidsMesure) / 1000)) / (((Float.valueOf(strInterRangs) * 100) / 100))) * 100 * 100);
                    if (Activite_sauvee.equals(prefixeSauvegarde() + "280")) {
                        densiteMesuree = (((Float.valueOf(strPoidsMesure) / 1000)) / (((Float.valueOf(strNbtours) * 1000 * 0.01f * Float.valueOf(strInterRangs)) / 100))) * 100 * 100;
                    }
                }
                float demiDensiteMesuree = densiteMesuree / 2;
                double rapportIdeal = 0;
                // Ideal ratio = desired density / (measured / 2) × 0.24, the inverse of the
                // density formula used below, so the ideal ratio itself would give exactly the
                // desired density. Measured 100 and desired 150 give 150 / 50 × 0.24 = 0.72.
                rapportIdeal = (Float.valueOf(strDensiteSouhaite) / demiDensiteMesuree) * ratiosStd[0];
                System.out.println("Rapport idéal :" + rapportIdeal);
                //On attribut le premier rapport trouve dans He-Std
                double ratioImmBas2i = encadrement_bas_ini;
                // The loop makes the low bound the largest standard ratio strictly below the
                // ideal, and the high bound the smallest at or above it. For 0.72 that is 0.682
                // and 0.8; an ideal equal to an entry, such as 0.48, gives 0.4 and 0.48. Below
                // 0.24 both bounds end at 0.24, above 2.083 both end at 2.083.
                double ratioImmHaut2i = encadrement_haut_ini;
                //On lit chaque rapport
                for (int ratioStd = 0; ratioStd < ratiosStd.length; ratioStd++) {
                    //On modifie seulement si le rapport trouve (quotient-rapport idéal) est inferieur a 0
                    if ((ratiosStd[ratioStd] - rapportIdeal) < 0) {
                        //Verification du rapport trouve par rapport aux rapports presents dans la table de reference
                        //On remplace par le rapport suivant s'il est superieur
                        if (ratiosStd[ratioStd] > ratioImmBas2i) {
                            ratioImmBas2i = ratiosStd[ratioStd];
                        }
                    } else if (ratiosStd[ratioStd] < ratioImmHaut2i) {
                        ratioImmHaut2i = ratiosStd[ratioStd];
                    }
                }
                //Variables pour les roues dentees A- B - C (déterminées plus bas)
                int dentesA50Bas = 0;
                // Tooth counts and ratio for each bound; both bounds are table entries, so the
                // lookup below always fills them.
                int dentesB50Bas = 0;
                int dentesC50Bas = 0;
                double ratioA50Bas = 0;
                String tempBas2i = "";
                int dentesA50Haut = 0;
                int dentesB50Haut = 0;
                int dentesC50Haut = 0;
                double ratioA50Haut = 0;
                String tempHaut2i = "";
                //Determination des rapports He-Std et Option
                //Cela permet de remplacer les valeurs ideal par les plus
                //proches disponibles
                for (int ratioStd = 0; ratioStd < ratiosStd.length; ratioStd++) {
                    // Exact == on doubles matches here because both bounds were copied from
                    // ratiosStd itself; the table has no repeated value, so each bound matches one
                    // index.
                    if (ratiosStd[ratioStd] == ratioImmBas2i) {
                        //On enregistre toutes les caracteristiques du rapport He-Std
                        dentesA50Bas = dentsAStd[ratioStd];
                        dentesB50Bas = dentsBStd[ratioStd];
                        dentesC50Bas = dentsCStd[ratioStd];
                        ratioA50Bas = ratiosStd[ratioStd];
                        if (labels.length > 0) {
                            tempBas2i = labels[ratioStd];
                        }
                    }
                    if (ratiosStd[ratioStd] == ratioImmHaut2i) {
                        //On enregistre toutes les caracteristiques du rapport He-Std
                        dentesA50Haut = dentsAStd[ratioStd];
                        dentesB50Haut = dentsBStd[ratioStd];
                        dentesC50Haut = dentsCStd[ratioStd];
                        ratioA50Haut = ratiosStd[ratioStd];
                        if (labels.length > 0) {
                            tempHaut2i = labels[ratioStd];
                        }
                    }
                }
                // Densites obtenues avec les rapports encadrant le rapport ideal
                double densiteOptimal = demiDensiteMesuree;

                // The density for any ratio r is (measured / 2) / 0.24 × r, so 0.24 gives half the
                // measured density. With measured 100, r = 0.682 gives about 142.1 and r = 0.8
                // about 166.7.
                double densiteTrouveBas2i = densiteOptimal / ratiosStd[0] * ratioA50Bas;
                double densiteTrouveHaut2i = densiteOptimal / ratiosStd[0] * ratioA50Haut;
                //Arrondi a un chiffre apres la virgule
                double densiteAfficheeBas2i = (ratioA50Bas / ratiosStd[0] >= 0 ? (double) Math
                        .round(densiteTrouveBas2i * 10) / 10 : densiteTrouveBas2i);
                // The test holds for any non-negative ratio, which covers every table entry, so
                // both densities are rounded to one decimal by Math.round(x × 10) / 10.
                double densiteAfficheeHaut2i = (ratioA50Haut / ratiosStd[0] >= 0 ? (double) Math
                        .round(densiteTrouveHaut2i * 10) / 10 : densiteTrouveHaut2i);
                // Affichage de l'encadrement autour des rapports de vitesse idéal

                // On affiche le bouton information ic_pignon_std
                ic_pignon_std.setVisibility(View.VISIBLE);
                // On affiche l'encadre resultat
                resultatValeurStd.setVisibility(View.VISIBLE);

                // With no labels, each line reads 'A: n … B: n … C: n …' with the dents string
                // after each count, then the density in Kg/Ha on a second line.
                if (labels.length > 0) {
                    valeurBasse.setText(tempBas2i + " (" + String.valueOf(dentesA50Bas) + " "
                            + getString(R.string.dents) + " - "
                            + String.valueOf(dentesB50Bas) + " "
                            + getString(R.string.dents) + String.valueOf(dentesC50Bas)
                            + " " + getString(R.string.dents) + ")" + "\n"
                            + String.valueOf(densiteAfficheeBas2i) + " Kg/Ha");
                } else {
                    valeurBasse.setText("A: " + String.valueOf(dentesA50Bas) + " "
                            + getString(R.string.dents) + "  B: "
                            + String.valueOf(dentesB50Bas) + " "
                            + getString(R.string.dents) + "  C: " + String.valueOf(dentesC50Bas)
                            + " " + getString(R.string.dents) + "\n"
                            + String.valueOf(densiteAfficheeBas2i) + " Kg/Ha");
                }
                valeurBasse.setVisibility(View.VISIBLE);
                // Equal rounded densities occur when both bounds are the same entry (ideal at or
                // below 0.24, or above 2.083); only the low line is then shown.
                if (densiteAfficheeBas2i == densiteAfficheeHaut2i) {
                    valeurHaute.setText("");
                    valeurHaute.setVisibility(View.GONE);
                } else {
                    if (labels.length > 0) {
                        valeurHaute.setText(tempHaut2i + " (" + String.valueOf(dentesA50Haut) + " "
                                + getString(R.string.dents) + " - "
                                + String.valueOf(dentesB50Haut) + " "
                                + getString(R.string.dents) + String.valueOf(dentesC50Haut)
                                + " " + getString(R.string.dents) + ")" + "\n"
                                + String.valueOf(densiteAfficheeHaut2i) + " Kg/Ha");
                    } else {
                        valeurHaute.setText("A: " + String.valueOf(dentesA50Haut) + " "
                                + getString(R.string.dents) + "  B: "
                                + String.valueOf(dentesB50Haut) + " "
                                + getString(R.string.dents) + "  C: "
                                + String.valueOf(dentesC50Haut) + " "
                                + getString(R.string.dents) + "\n"
                                + String.valueOf(densiteAfficheeHaut2i) + " Kg/Ha");
                    }
                    valeurHaute.setVisibility(View.VISIBLE);
                }
                //On commence par mettre les cinq meilleurs rapports disponibles a 0
                double ratioPossible1 = 0;
                // Five option slots. A slot counts as free while both its ratio and its A count
                // are 0, and each qualifying option takes the first free slot, so a slot is filled
                // at most once.
                int dentesA1Option = 0;
                int dentesB1Option = 0;
                int dentesC1Option = 0;
                double ratioPossible2 = 0;
                int dentesA2Option = 0;
                int dentesB2Option = 0;
                int dentesC2Option = 0;
                double ratioPossible3 = 0;
                int dentesA3Option = 0;
                int dentesB3Option = 0;
                int dentesC3Option = 0;
                double ratioPossible4 = 0;
                int dentesA4Option = 0;
                int dentesB4Option = 0;
                int dentesC4Option = 0;
                double ratioPossible5 = 0;
                int dentesA5Option = 0;
                int dentesB5Option = 0;
                int dentesC5Option = 0;
                //Lecture de la liste de rapports Option
                for (int ratioOption = 0; ratioOption < ratiosOption.length; ratioOption++) {
                    //Le rapport ideal est superieur au rapport Option precedent
                    //On prend dans ce cas les 5 meilleurs rapports possibles
                    if ((rapportIdeal >= ratiosOption[ratioOption] && ratiosOption[ratioOption] >= ratioImmBas2i)
                            || (rapportIdeal <= ratiosOption[ratioOption] && ratiosOption[ratioOption] <= ratioImmHaut2i)) {
                        //On enregistre les caracteristiques de la roue dentee et son rapport-
                        if (ratioPossible1 == 0 && dentesA1Option == 0) {
                            // The enclosing test admits an option ratio lying between the low
                            // bound and the ideal, or between the ideal and the high bound, ends
                            // included. Ratios past the fifth are dropped. For ideal 0.72 (bounds
                            // 0.682 and 0.8) only 0.72 and 0.75 qualify; for ideal 0.1 (both
                            // bounds 0.24) the options 0.144 to 0.225 fill all five slots.
                            dentesA1Option = dentsAOption[ratioOption];
                            dentesB1Option = dentsBOption[ratioOption];
                            dentesC1Option = dentsCOption[ratioOption];
                            ratioPossible1 = ratiosOption[ratioOption];
                            //On enregistre les caracteristiques de la roue dentee et son rapport-
                        } else if (ratioPossible2 == 0 && dentesA2Option == 0) {
                            dentesA2Option = dentsAOption[ratioOption];
                            dentesB2Option = dentsBOption[ratioOption];
                            dentesC2Option = dentsCOption[ratioOption];
                            ratioPossible2 = ratiosOption[ratioOption];
                            //On enregistre les caracteristiques de la roue dentee et son rapport-
                        } else if (ratioPossible3 == 0 && dentesA3Option == 0) {
                            dentesA3Option = dentsAOption[ratioOption];
                            dentesB3Option = dentsBOption[ratioOption];
                            dentesC3Option = dentsCOption[ratioOption];
                            ratioPossible3 = ratiosOption[ratioOption];
                            //On enregistre les caracteristiques de la roue dentee et son rapport-
                        } else if (ratioPossible4 == 0 && dentesA4Option == 0) {
                            dentesA4Option = dentsAOption[ratioOption];
                            dentesB4Option = dentsBOption[ratioOption];
                            dentesC4Option = dentsCOption[ratioOption];
                            ratioPossible4 = ratiosOption[ratioOption];
                            //On enregistre les caracteristiques de la roue dentee et son rapport-
                        } else if (ratioPossible5 == 0 && dentesA5Option == 0) {
                            dentesA5Option = dentsAOption[ratioOption];
                            dentesB5Option = dentsBOption[ratioOption];
                            dentesC5Option = dentsCOption[ratioOption];
                            ratioPossible5 = ratiosOption[ratioOption];
                        }
                    }
                }
                //Affichage des resultats Option, si un rapport est present a 0 alors on n'affiche pas.
                if (dentesA1Option > 0 && dentesB1Option > 0) {
                    // A slot is shown only if it was filled; its density uses the same formula as
                    // the standard lines, so 0.72 with measured 100 gives 150.0, the desired
                    // density.
                    double densiteOption1 = densiteOptimal / ratiosStd[0] * ratioPossible1;
                    double densiteAfficheeOption1 = (ratioPossible1 / ratiosStd[0] >= 0 ? (double) Math.round(densiteOption1 * 10) / 10 : densiteOption1);
                    valeurOption.setVisibility(View.VISIBLE);
                    valeurOption.setText("A: " + String.valueOf(dentesA1Option) + " "
                            + getString(R.string.dents) + "  B: "
                            + String.valueOf(dentesB1Option) + " "
                            + getString(R.string.dents) + "  C: "
                            + String.valueOf(dentesC1Option) + " "
                            + getString(R.string.dents) + "\n"
                            + String.valueOf(densiteAfficheeOption1) + " Kg/Ha");
                    // On affiche le bouton information ic_pignon_option
                    ic_pignon_option.setVisibility(View.VISIBLE);
                    // On affiche l'encadre resultat
                    resultatValeurOption.setVisibility(View.VISIBLE);
                } else {
                    valeurOption.setVisibility(View.GONE);
                }
                //On etabli maintenant les equivalents pour nos 5 rapports Option
                if (dentesA2Option > 0 && dentesB2Option > 0) {
                    // Slots two to five follow the same rule: a filled slot is shown with its
                    // density, an empty one is hidden, and any shown option brings up the option
                    // box and its icon.
                    double densiteOption2 = densiteOptimal / ratiosStd[0] * ratioPossible2;
                    double densiteAfficheeOption2 = (ratioPossible2 / ratiosStd[0] >= 0 ? (double) Math.round(densiteOption2 * 10) / 10 : densiteOption2);
                    valeurOption2.setVisibility(View.VISIBLE);
                    valeurOption2.setText("A: " + String.valueOf(dentesA2Option) + " "
                            + getString(R.string.dents) + "  B: "
                            + String.valueOf(dentesB2Option) + " "
                            + getString(R.string.dents) + "  C: "
                            + String.valueOf(dentesC2Option) + " "
                            + getString(R.string.dents) + "\n"
                            + String.valueOf(densiteAfficheeOption2) + " Kg/Ha");
                    // On affiche le bouton information ic_pignon_option
                    ic_pignon_option.setVisibility(View.VISIBLE);
                    // On affiche l'encadre resultat
                    resultatValeurOption.setVisibility(View.VISIBLE);
                } else {
                    valeurOption2.setVisibility(View.GONE);
                }
                // The visibility of every option line is set again on each calculation, so lines
                // left over from a previous run disappear when their slot stays empty.
                if (dentesA3Option > 0 && dentesB3Option > 0) {
                    double densiteOption3 = densiteOptimal / ratiosStd[0] * ratioPossible3;
                    double densiteAfficheeOption3 = (ratioPossible3 / ratiosStd[0] >= 0 ? (double) Math.round(densiteOption3 * 10) / 10 : densiteOption3);
                    valeurOption3.setVisibility(View.VISIBLE);
                    valeurOption3.setText("A: " + String.valueOf(dentesA3Option) + " "
                            + getString(R.string.dents) + "  B: "
                            + String.valueOf(dentesB3Option) + " "
                            + getString(R.string.dents) + "  C: "
                            + String.valueOf(dentesC3Option) + " "
                            + getString(R.string.dents) + "\n"
                            + String.valueOf(densiteAfficheeOption3) + " Kg/Ha");
                    // On affiche le bouton information ic_pignon_option
                    ic_pignon_option.setVisibility(View.VISIBLE);
                    // On affiche l'encadre resultat
                    resultatValeurOption.setVisibility(View.VISIBLE);
                } else {
                    valeurOption3.setVisibility(View.GONE);
                }
                if (dentesA4Option > 0 && dentesB4Option > 0) {
                    double densiteOption4 = densiteOptimal / ratiosStd[0] * ratioPossible4;
                    double densiteAfficheeOption4 = (ratioPossible4 / ratiosStd[0] >= 0 ? (double) Math.round(densiteOption4 * 10) / 10 : densiteOption4);
                    valeurOption4.setVisibility(View.VISIBLE);
                    valeurOption4.setText("A: " + String.valueOf(dentesA4Option) + " "
                            + getString(R.string.dents) + "  B: "
                            + String.valueOf(dentesB4Option) + " "
                            + getString(R.string.dents) + "  C: "
                            + String.valueOf(dentesC4Option) + " "
                            + getString(R.string.dents) + "\n"
                            + String.valueOf(densiteAfficheeOption4) + " Kg/Ha");
                    // On affiche le bouton information ic_pignon_option
                    ic_pignon_option.setVisibility(View.VISIBLE);
                    // On affiche l'encadre resultat
                    resultatValeurOption.setVisibility(View.VISIBLE);
                } else {
                    valeurOption4.setVisibility(View.GONE);
                }
                if (dentesA5Option > 0 && dentesB5Option > 0) {
                    double densiteOption5 = densiteOptimal / ratiosStd[0] * ratioPossible5;
                    double densiteAfficheeOption5 = (ratioPossible5 / ratiosStd[0] >= 0 ? (double) Math.round(densiteOption5 * 10) / 10 : densiteOption5);
                    valeurOption5.setVisibility(View.VISIBLE);
                    valeurOption5.setText("A: " + String.valueOf(dentesA5Option) + " "
                            + getString(R.string.dents) + "  B: "
                            + String.valueOf(dentesB5Option) + " "
                            + getString(R.string.dents) + "  C: "
                            + String.valueOf(dentesC5Option) + " "
                            + getString(R.string.dents) + "\n"
                            + String.valueOf(densiteAfficheeOption5) + " Kg/Ha");
                    // On affiche le bouton information ic_pignon_option
                    ic_pignon_option.setVisibility(View.VISIBLE);
                    // On affiche l'encadre resultat
                    resultatValeurOption.setVisibility(View.VISIBLE);
                } else {
                    valeurOption5.setVisibility(View.GONE);
                }
                // On affiche le bouton sauvegarde et la loupe des resultats si le calcul est termine
                sauvegarde.setVisibility(View.VISIBLE);
                Alerte_Resultats.setVisibility(View.VISIBLE);
            }
        }
    };

    private TextWatcher Textwatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Shared by the five input fields: any change hides every result, icon and button and
        // empties the result texts, so a later save stores blank results until Calcul runs again.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            valeurBasse.setVisibility(View.GONE);
            valeurHaute.setVisibility(View.GONE);
            valeurOption.setVisibility(View.GONE);
            valeurOption2.setVisibility(View.GONE);
            valeurOption3.setVisibility(View.GONE);
            valeurOption4.setVisibility(View.GONE);
            valeurOption5.setVisibility(View.GONE);
            sauvegarde.setVisibility(View.GONE);
            Alerte_Resultats.setVisibility(View.GONE);
            ic_pignon_std.setVisibility(View.GONE);
            resultatValeurStd.setVisibility(View.GONE);
            ic_pignon_option.setVisibility(View.GONE);
            resultatValeurOption.setVisibility(View.GONE);
            valeurBasse.setText("");
            valeurHaute.setText("");
            valeurOption.setText("");
            valeurOption2.setText("");
            valeurOption3.setText("");
            valeurOption4.setText("");
            valeurOption5.setText("");
        }
    };

    private TextWatcher distanceMesureeListener = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Makes distance and circumference exclusive: a typed distance empties the circumference
        // field and shows distance × 100 / 20, rounded, as its hint, so 40.6 gives 203. Emptying
        // the other field runs its watcher only into the hint branch, so the two watchers do not
        // call each other in a loop.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String strDistance = (distanceMesuree.getText().toString());

            // A lone "." typed first counts as empty text: Float.valueOf throws on it.
            if (strDistance.length() != 0 && !strDistance.equals(".")) {
                float Developpe;
                Developpe = Float.valueOf(strDistance);
                Developpe = Developpe * 100;
                Developpe = Developpe / 20;
                // Rounded to a whole number for display only; the calculation reads field text,
                // never the hint.
                int DeveloppeFinal = Math.round(Developpe);
                developpeRoue.setText("");
                developpeRoue.setHint("" + String.valueOf(DeveloppeFinal));
            } else {
                developpeRoue.setHint(getString(R.string.hint_Developpe));
            }
        }
    };

    private TextWatcher developpeRoueListener = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Reverse conversion: a typed circumference empties the distance field and shows 20 ×
        // circumference / 100 as its hint, unrounded, so 203 gives 40.6.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String strDeveloppe = (developpeRoue.getText().toString());
            // A lone '.' is skipped for the same reason as in the distance watcher.
            if (strDeveloppe.length() != 0 && !strDeveloppe.equals(".")) {
                float Developpe = Float.valueOf(strDeveloppe);
                Developpe = (20 * Developpe) / 100;
                distanceMesuree.setText("");
                distanceMesuree.setHint("" + String.valueOf(Developpe));
            } else {
                distanceMesuree.setHint(getString(R.string.hint_distance));
            }
        }
    };

    //Lanceur du site internet
    /** Layout de l'écran ; l'écran insecticide a le sien. */
    protected int layoutEcran() {
        // onCreate passes this to setContentView before any findViewById, so an overriding layout
        // must contain every id looked up there.
        return R.layout.micro_helicide_pignons;
    }

    /** Début de l'étiquette A1 des sauvegardes, suivi du développé (180, 203, 235, 280). */
    protected String prefixeSauvegarde() {
        // Activite_sauvee is this prefix plus a circumference code, and the calculation and the
        // import compare it with prefixeSauvegarde() + '280', so an override changes the saved
        // label and those tests together.
        return "Activite_micro_helicide_pignon_";
    }

    /** Produits proposés à l'import de la quantité pesée. */
    protected List<Produit> produitsImportables() {
        // Called when the import dialog opens and again on each pick; produits is assigned at the
        // end of onCreate, so this must not run before then.
        return produits.getHelicide();
    }

    private OnClickListener webListener = new OnClickListener() {
        public void onClick(View v) {
            Utilitaires.lancementPageMelrovel(Activite_micro_helicide_pignon.this);
        }
    };

    //Retour a l'accueil
    private OnClickListener homeListener = new OnClickListener() {
        public void onClick(View v) {
            Utilitaires.GoHome(Activite_micro_helicide_pignon.this);
        }
    };
    protected OnClickListener ic_pignon_optionListener = new OnClickListener() {
        // Information dialog for the option lines; the flag lets onRestoreInstanceState reopen it
        // after recreation, and only its button sets it back to 'non'.
        public void onClick(View v) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context)
                    .setTitle(R.string.Pop_up_Pignon_Option_titre)
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage(getString(R.string.Pop_up_Pignon_Option_msg1));
            alert.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            fenetrePignonOptionOuverte = "non";
                            dialog.dismiss();
                        }
                    });
            alert.show();
            fenetrePignonOptionOuverte = "oui";
        }
    };
    //Information pignon standard
    protected OnClickListener ic_pignon_stdListener = new OnClickListener() {
        // Same pattern for the standard lines, tracked through fenetrePignonStdOuverte.
        public void onClick(View v) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context)
                    .setTitle(R.string.Pop_up_Pignon_Std_titre)
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage(getString(R.string.Pop_up_Pignon_Std_msg1));
            alert.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            fenetrePignonStdOuverte = "non";
                            dialog.dismiss();
                        }
                    });
            alert.show();
            fenetrePignonStdOuverte = "oui";
        }
    };
    //Lanceur des resultats
    protected OnClickListener Alerte_ResultatsListener = new OnClickListener() {
        // Four-line explanation of the results, reopened after recreation through
        // fenetreAlerteResultatsOuverte.
        public void onClick(View v) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context)
                    .setTitle(R.string.ferti_alerte_calcul_title)
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage(getString(R.string.ferti_alerte_calcul_TextView1)
                            + "\n" + getString(R.string.ferti_alerte_calcul_TextView2)
                            + "\n" + getString(R.string.ferti_alerte_calcul_TextView3)
                            + "\n" + getString(R.string.ferti_alerte_calcul_TextView4));
            alert.setNegativeButton(R.string.ferti_alerte_calcul_Button1,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            fenetreAlerteResultatsOuverte = "non";
                            dialog.dismiss();
                        }
                    });
            alert.show();
            fenetreAlerteResultatsOuverte = "oui";
        }
    };

    //Lanceur 3d
    private OnClickListener tdListener = new OnClickListener() {
        public void onClick(View v) {
            // Opens Affichage_3D_ldpi with the extra 'nom_boite' set to
            // 'microsem_entrainement_pignon'.
            Intent i = new Intent(
                    getBaseContext(),
                    Affichage_3D_ldpi.class);
            i.putExtra("nom_boite", "microsem_entrainement_pignon");
            startActivity(i);
        }
    };

    @Override
    public void onPause() {
        // Save names are written back under the same 'ListOfStrings' key that onCreate reads, so
        // names added through alerter during this visit are there on the next launch.
        super.onPause();
        // We need an Editor object to make changes
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // commit writes synchronously; if serialization fails the error is printed and the commit
        // runs with no change, leaving the previously stored list.
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString("ListOfStrings", ObjectSerializer.serialize(listItems));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Apply the edits!
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Result texts and the five dialog flags go into the bundle under the keys
        // onRestoreInstanceState reads back.
        super.onSaveInstanceState(outState);
        outState.putString("VALEUR_BASSE_VALUE", (String) valeurBasse.getText());
        outState.putString("VALEUR_HAUTE_VALUE", (String) valeurHaute.getText());
        outState.putString("VALEUR_OPTION_VALUE", (String) valeurOption.getText());
        outState.putString("VALEUR_OPTION2_VALUE", (String) valeurOption2.getText());
        outState.putString("VALEUR_OPTION3_VALUE", (String) valeurOption3.getText());
        outState.putString("VALEUR_OPTION4_VALUE", (String) valeurOption4.getText());
        outState.putString("VALEUR_OPTION5_VALUE", (String) valeurOption5.getText());
        outState.putString("fenetreReglageOuverte", fenetreReglageOuverte);
        outState.putString("fenetreAlerteResultatsOuverte", fenetreAlerteResultatsOuverte);
        outState.putString("fenetreDeveloppeTheoriqueOuverte", fenetreDeveloppeTheoriqueOuverte);
        outState.putString("fenetrePignonStdOuverte", fenetrePignonStdOuverte);
        outState.putString("fenetrePignonOptionOuverte", fenetrePignonOptionOuverte);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate has rebuilt the widgets. super puts saved view state back first, and
        // text restored into a watched field fires Textwatcher, which is why the results are
        // reapplied only after it.
        super.onRestoreInstanceState(savedInstanceState);

        // A stored line counts only if longer than one character; each one restores its text, its
        // box and icon, and the save and info buttons.
        if ((savedInstanceState.getString("VALEUR_BASSE_VALUE")).length() > 1) {
            valeurBasse.setText(savedInstanceState.getString("VALEUR_BASSE_VALUE"));
            valeurBasse.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_std.setVisibility(View.VISIBLE);
            resultatValeurStd.setVisibility(View.VISIBLE);
        }
        if ((savedInstanceState.getString("VALEUR_HAUTE_VALUE")).length() > 1) {
            valeurHaute.setText(savedInstanceState.getString("VALEUR_HAUTE_VALUE"));
            valeurHaute.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_std.setVisibility(View.VISIBLE);
            resultatValeurStd.setVisibility(View.VISIBLE);
        }
        if ((savedInstanceState.getString("VALEUR_OPTION_VALUE")).length() > 1) {
            valeurOption.setText(savedInstanceState.getString("VALEUR_OPTION_VALUE"));
            valeurOption.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_option.setVisibility(View.VISIBLE);
            resultatValeurOption.setVisibility(View.VISIBLE);
        }
        if ((savedInstanceState.getString("VALEUR_OPTION2_VALUE")).length() > 1) {
            valeurOption2.setText(savedInstanceState.getString("VALEUR_OPTION2_VALUE"));
            valeurOption2.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_option.setVisibility(View.VISIBLE);
            resultatValeurOption.setVisibility(View.VISIBLE);
        }
        if ((savedInstanceState.getString("VALEUR_OPTION3_VALUE")).length() > 1) {
            valeurOption3.setText(savedInstanceState.getString("VALEUR_OPTION3_VALUE"));
            valeurOption3.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_option.setVisibility(View.VISIBLE);
            resultatValeurOption.setVisibility(View.VISIBLE);
        }
        if ((savedInstanceState.getString("VALEUR_OPTION4_VALUE")).length() > 1) {
            valeurOption4.setText(savedInstanceState.getString("VALEUR_OPTION4_VALUE"));
            valeurOption4.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_option.setVisibility(View.VISIBLE);
            resultatValeurOption.setVisibility(View.VISIBLE);
        }
        if ((savedInstanceState.getString("VALEUR_OPTION5_VALUE")).length() > 1) {
            valeurOption5.setText(savedInstanceState.getString("VALEUR_OPTION5_VALUE"));
            valeurOption5.setVisibility(View.VISIBLE);
            Alerte_Resultats.setVisibility(View.VISIBLE);
            sauvegarde.setVisibility(View.VISIBLE);
            ic_pignon_option.setVisibility(View.VISIBLE);
            resultatValeurOption.setVisibility(View.VISIBLE);
        }
        // Dialogs marked 'oui' are reopened by clicking their buttons, which runs the same
        // listeners and sets the flags to 'oui' again; performClick returns true when a click
        // listener handled the click.
        if ((savedInstanceState.getString("fenetreReglageOuverte")).equals("oui")) {
            boolean click = aide_config.performClick();
            System.out.println("Clique sur le boutton Aide config : " + click);
        }
        if ((savedInstanceState.getString("fenetreAlerteResultatsOuverte")).equals("oui")) {
            boolean click = Alerte_Resultats.performClick();
            System.out.println("Clique sur le boutton Alerte resultats : " + click);
        }
        if ((savedInstanceState.getString("fenetreDeveloppeTheoriqueOuverte")).equals("oui")) {
            boolean click = Developpe_theorique.performClick();
            System.out.println("Clique sur le boutton Développé théorique : " + click);
        }
        if ((savedInstanceState.getString("fenetrePignonStdOuverte")).equals("oui")) {
            boolean click = ic_pignon_std.performClick();
            System.out.println("Clique sur le boutton Développé théorique : " + click);
        }
        if ((savedInstanceState.getString("fenetrePignonOptionOuverte")).equals("oui")) {
            boolean click = ic_pignon_option.performClick();
            System.out.println("Clique sur le boutton Développé théorique : " + click);
        }
    }
}
