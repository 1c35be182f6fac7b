/*
 * Robolectric tests for the fertiliser pinion and variator screens. Screens are opened as the
 * menus open them, with the wheel development and number of turns as extras, or as saved settings
 * are reopened, with the save name. The tests type the weight, row spacing and wanted rate, then
 * press calculate. They check the rate shown on either side for the pinion, the variator setting
 * on each range with automatic range switching, the help dialogs, and the round trip of saves.
 * Every click idles the main looper before dialogs or views are read.
 */
package com.melrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Fertiliser pinion and variator screens (issue 6). The app runs in French unless told otherwise. */
@RunWith(RobolectricTestRunner.class)
public class FertiliserDrivesTest {

    /**
     * Extras come as key/value pairs, so their count must be even; an odd count fails on extras[k
     * + 1].
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup();
    }

    /** As the menus open the screens: ListeView_* CallFunc. */
    private static <T extends Activity> T menu(Class<T> c, String dev, String tours) {
        // The development and the turns are passed as strings, as the menu rows give them.
        return start(c, "PreviousActivity", "TutoListView", "DeveloppeRoue", dev, "NombreDeTours", tours).get();
    }

    private static void type(Activity a, int id, String s) {
        EditText e = (EditText) a.findViewById(id);
        // The field takes real focus too, not only the focus recorded on the shadow.
        e.requestFocus();
        shadowOf(a).setCurrentFocus(e); // Robolectric's getCurrentFocus is its own record
        e.setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The help layout inflated in the latest dialog shows this string. */
    private static boolean helpShows(Activity a, int string) {
        // findViewsWithText matches any view in the dialog whose text contains the string,
        // ignoring case.
        ArrayList<View> found = new ArrayList<>();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewsWithText(found, a.getString(string), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Typed inputs of one calculation; the weight last, as a mode change clears it. */
    private static void calcul(Activity a, String poids, String interRangs, String densite) {
        type(a, R.id.PoidsMesure, poids);
        type(a, R.id.Inter_rangs, interRangs);
        type(a, R.id.DensiteSouhaite, densite);
        // The click idles the looper, so any warning dialog from the calculation is already the
        // latest one.
        click(a, R.id.calcul);
    }

    /** ListeView_NG_P_5_FERTI_PIGNON row 1 (180 cm, 56 turns), distance over 20 turns typed. */
    private static Activite_fertiliseur_pignon pignonCalcule() {
        Activite_fertiliseur_pignon a = menu(Activite_fertiliseur_pignon.class, "180", "56");
        // 36 m typed over the turns sets the development the calculation uses.
        type(a, R.id.Distance, "36");
        // 36 m / 20 turns = 180 cm; 0.756 kg / (56 * 1.80 m * 0.75 m = 75.6 m²) * 10000 = 100 kg/ha.
        // Ratio 200 / 100 * 0.343 = 0.686 lies between D1 (0.632) and A2 (0.714):
        // D1 100 / 0.343 * 0.632 = 184.26, A2 100 / 0.343 * 0.714 = 208.16.
        calcul(a, "756", "75", "200");
        return a;
    }

    @Test
    public void pignonShowsTheGearSettingsEitherSideOfTheWantedRate() {
        Activite_fertiliseur_pignon a = pignonCalcule();
        // The turns label starts with the 56 turns passed by the menu; the six-pans choice is
        // hidden on the pinion screen.
        assertEquals("56 " + a.getString(R.string.ferti_pignon_RadioButon0), text(a, R.id.radioButtonTourRoue));
        assertEquals(a.getString(R.string.Liste_BoiteDeDistance_Extend_210H_roue), text(a, R.id.SousTitre2));
        assertEquals(View.GONE, a.findViewById(R.id.radioButtonTourSixPans).getVisibility());
        // Rates are shown with one decimal: 184.26 gives 184.3, 208.16 gives 208.2.
        assertEquals("D1 : 184.3 kg/ha", text(a, R.id.valeurbasse));
        assertEquals("A2 : 208.2 kg/ha", text(a, R.id.valeurhaute));
        assertTrue(shown(a, R.id.resultatValeurStd) && shown(a, R.id.sauvegarde) && shown(a, R.id.alerte_resultats));

        click(a, R.id.aide_config);
        assertTrue(helpShows(a, R.string.ferti_pignon_aide_config_TextView2));
        // The 3D button names the pinion-drive model.
        click(a, R.id.Td);
        assertEquals("fertiliseur_entrainement_pignon", shadowOf(a).getNextStartedActivity().getStringExtra("nom_boite"));
    }

    @Test
    public void variatorShowsTheSettingOnTheChosenRangeAndTheOther() {
        // The English choice is stored before the screen opens, so this screen's texts come out in
        // English.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("FAVORITE_LANGUAGE", "en").commit();
        // ListeView_NX_T_7_FERTI_VARIATEUR row 1: 241 cm, 100 turns.
        Activite_fertiliseur_variateur a = menu(Activite_fertiliseur_variateur.class, "241", "100");
        // Unlike the pinion screen, the variator shows the six-pans choice.
        assertEquals("100 wheel turns 4.10x6", text(a, R.id.radioButtonTourRoue));
        assertTrue(shown(a, R.id.radioButtonTourSixPans));
        // A typed 250 is replaced by the theoretical 241 once the dialog's OK is pressed.
        type(a, R.id.Developpe, "250");
        click(a, R.id.developpe_theorique);
        assertTrue(lastMessage().contains(" 241 cm (Wheel 235/75)."));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("241", text(a, R.id.Developpe));

        // Wheel turns on the 241 variant: the label gives "10" turns and 1000 replaces the
        // circumference, 10 * 1000 * 0.01 * 75 / 100 = 75 m²; 1 kg / 75 m² * 10000 = 133.33 kg/ha.
        // 25 teeth: 60 / 133.33 * 10 = 4.5; 12 teeth: 4.5 * 25 / 12 = 9.375 (< 10, shown).
        calcul(a, "1000", "75", "60");
        assertEquals("Variator setting: 4.5 (25-tooth range)", text(a, R.id.valeurCalcule));
        // 9.375 is shown as 9.4; the 12-tooth line appears because it is under 10.
        assertEquals("Variator setting: 9.4 (12-tooth range)", text(a, R.id.valeurCalcule2));
        assertTrue(shown(a, R.id.resultatValeurNoir) && shown(a, R.id.resultatValeurRouge));

        click(a, R.id.aideConfig_GammeEntrainement);
        assertTrue(helpShows(a, R.string.ferti_variateur_aide_config_gamme_TextView2));
        click(a, R.id.aide_config);
        assertTrue(helpShows(a, R.string.ferti_variateur_TextView1_1));
    }

    @Test
    public void variatorRangeRules() {
        // ListeView_NG_P_5_FERTI row 1 (203 cm, 50 turns); test over 100 m, 25 teeth:
        // 1 kg / (0.75 m * 100 m) * 10000 = 133.33 kg/ha, shown truncated as 133.3.
        Activite_fertiliseur_variateur a = menu(Activite_fertiliseur_variateur.class, "203", "50");
        RadioGroup gamme = (RadioGroup) a.findViewById(R.id.groupGammeEntrainement);
        // The distance mode is the one where the test covers 100 m.
        click(a, R.id.radioButtonDistance);

        // Too high on 25 teeth: 200 / 133.33 * 10 = 15 > 10; the maximum is the measured rate.
        calcul(a, "1000", "75", "200");
        assertEquals(a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1) + "\n"
                + a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2, "133.3"), lastMessage());
        // When neither range can give the rate, the range stays on 25 teeth and no result or save
        // icon is shown.
        assertEquals(R.id.radioButton25dents, gamme.getCheckedRadioButtonId());
        assertTrue(!shown(a, R.id.valeurCalcule) && !shown(a, R.id.sauvegarde));

        // Too low even on 12 teeth: 5 / 133.33 * 10 = 0.375, * 25 / 12 = 0.78 < 1;
        // minimum 133.3 * 12 / 25 / 10 = 6.4 kg/ha.
        calcul(a, "1000", "75", "5");
        assertEquals(a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg1) + "\n"
                + a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2, "6.4"), lastMessage());
        assertEquals(R.id.radioButton25dents, gamme.getCheckedRadioButtonId());
        assertTrue(!shown(a, R.id.valeurCalcule));

        // Too low on 25, reachable on 12: 10 / 133.33 * 10 = 0.75, * 25 / 12 = 1.5625 -> 1.6;
        // the weight becomes 1000 * 12 / 25 = 480.
        calcul(a, "1000", "75", "10");
        // The screen moves itself to the 12-tooth range and rescales the typed weight by 12/25,
        // shown with one decimal.
        assertEquals(R.id.radioButton12dents, gamme.getCheckedRadioButtonId());
        assertEquals("480.0", text(a, R.id.PoidsMesure));
        assertEquals(a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg1) + "\n"
                + a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2) + "\n"
                + a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg3) + "\n"
                + a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg4, "1000", "480.0"), lastMessage());
        assertEquals(a.getString(R.string.ferti_variateur_valeur_calcule, "1.6", 12), text(a, R.id.valeurCalcule));
        // After an automatic switch only the first result line is shown, together with the save
        // icon.
        assertTrue(shown(a, R.id.valeurCalcule) && !shown(a, R.id.valeurCalcule2) && shown(a, R.id.sauvegarde));

        // And back: on 12 teeth 0.48 kg / 75 m² * 10000 = 64 kg/ha; 100 / 64 * 10 = 15.625 > 10,
        // * 12 / 25 = 7.5 on 25 teeth; the weight becomes 480 * 25 / 12 = 1000.
        type(a, R.id.DensiteSouhaite, "100");
        click(a, R.id.calcul);
        // From 12 teeth the screen switches back to 25 and rescales the weight by 25/12; the
        // message names both weights.
        assertEquals(R.id.radioButton25dents, gamme.getCheckedRadioButtonId());
        assertEquals("1000.0", text(a, R.id.PoidsMesure));
        assertEquals(a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg1) + "\n"
                + a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg2) + "\n"
                + a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg3) + "\n"
                + a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg4, "480.0", "1000.0"), lastMessage());
        assertEquals(a.getString(R.string.ferti_variateur_valeur_calcule, "7.5", 25), text(a, R.id.valeurCalcule));
    }

    /**
     * Same flow as the user: save icon, name typed into the prompt's EditText, then OK.
     */
    private static void save(Activity a, String nom) {
        click(a, R.id.sauvegarde);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(nom);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads back the Etat object the screen serialized under that name.
     */
    private static Etat file(Activity a, String nom) throws Exception {
        File f = new File(a.getDir("ToutMesFichiers", Activity.MODE_PRIVATE), nom);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Etat) in.readObject();
        }
    }

    @Test
    public void savedSettingsReopenFromMySettings() throws Exception {
        Activite_fertiliseur_pignon p = pignonCalcule();
        save(p, "ferti p");
        // A1 joins the screen's class name and the wheel development from the menu, 180 here.
        assertEquals("Activite_fertiliseur_pignon_180", file(p, "ferti p").getA1());
        // As carousel.MainActivity reopens a pinion save.
        Activite_fertiliseur_pignon p2 = start(Activite_fertiliseur_pignon.class,
                "NomSauvegarde", "ferti p", "PreviousActivity", "TutoListViewMesReglages").get();
        // The reopened screen gets its typed fields, its results, its 56-turn label and its
        // subtitle from the save alone; no development or turns extras are passed.
        assertEquals("36", text(p2, R.id.Distance));
        assertEquals("756", text(p2, R.id.PoidsMesure));
        assertEquals("D1 : 184.3 kg/ha", text(p2, R.id.valeurbasse));
        assertEquals("A2 : 208.2 kg/ha", text(p2, R.id.valeurhaute));
        assertEquals("56 " + p2.getString(R.string.ferti_pignon_RadioButon0), text(p2, R.id.radioButtonTourRoue));
        assertEquals(p2.getString(R.string.Liste_BoiteDeDistance_Extend_210H_roue), text(p2, R.id.SousTitre2));

        // Variator, 12 teeth, over 100 m: 0.48 kg / 75 m² * 10000 = 64 kg/ha; 32 / 64 * 10 = 5.0;
        // on 25 teeth 5 * 12 / 25 = 2.4 (> 1, shown).
        ActivityController<Activite_fertiliseur_variateur> c = start(Activite_fertiliseur_variateur.class,
                "PreviousActivity", "TutoListView", "DeveloppeRoue", "203", "NombreDeTours", "50");
        Activite_fertiliseur_variateur v = c.get();
        // The 12-tooth range and distance mode are chosen before calculating, so the save holds
        // both choices.
        click(v, R.id.radioButton12dents);
        click(v, R.id.radioButtonDistance);
        calcul(v, "480", "75", "32");
        String douze = v.getString(R.string.ferti_variateur_valeur_calcule, "5.0", 12);
        String vingtCinq = v.getString(R.string.ferti_variateur_valeur_calcule, "2.4", 25);
        assertEquals(douze, text(v, R.id.valeurCalcule));
        assertEquals(vingtCinq, text(v, R.id.valeurCalcule2));
        save(v, "ferti v");
        c.pause();
        // The name is in the preference list once the screen has been paused.
        assertTrue(((ArrayList<?>) ObjectSerializer.deserialize(PreferenceManager.getDefaultSharedPreferences(v)
                .getString("ListOfStrings", ""))).contains("ferti v"));
        assertEquals("Activite_fertiliseur_variateur_203", file(v, "ferti v").getA1());
        // For the variator the reopen also passes "Activite_sauvee", equal to the saved A1.
        Activite_fertiliseur_variateur v2 = start(Activite_fertiliseur_variateur.class, "NomSauvegarde", "ferti v",
                "PreviousActivity", "TutoListViewMesReglages", "Activite_sauvee", "Activite_fertiliseur_variateur_203").get();
        // Both radio groups come back with their saved choice, and both range lines are shown
        // again.
        assertEquals(R.id.radioButton12dents, ((RadioGroup) v2.findViewById(R.id.groupGammeEntrainement)).getCheckedRadioButtonId());
        assertEquals(R.id.radioButtonDistance, ((RadioGroup) v2.findViewById(R.id.group)).getCheckedRadioButtonId());
        assertEquals("480", text(v2, R.id.PoidsMesure));
        assertEquals(douze, text(v2, R.id.valeurCalcule));
        assertEquals(vingtCinq, text(v2, R.id.valeurCalcule2));
        assertTrue(shown(v2, R.id.resultatValeurNoir) && shown(v2, R.id.resultatValeurRouge));
    }

    @Test
    public void aLoneDecimalPointTypedFirstCountsAsEmptyText() {
        // Finds 22 and 25, and the pinion screen's same two watchers: "." does not parse.
        for (Class<? extends Activity> c : Arrays.asList(Activite_fertiliseur_variateur.class, Activite_fertiliseur_pignon.class)) {
            Activity a = menu(c, "203", "50");
            // A lone "." does not parse, so the development keeps its default hint.
            type(a, R.id.Distance, ".");
            assertEquals(a.getString(R.string.hint_Developpe), ((EditText) a.findViewById(R.id.Developpe)).getHint().toString());
            type(a, R.id.Distance, ".5");
            // ".5" parses, so the development hint now shows a computed value.
            assertEquals("3", ((EditText) a.findViewById(R.id.Developpe)).getHint().toString());
            type(a, R.id.Developpe, ".");
            // The reverse direction behaves the same: a lone "." in Developpe leaves the distance
            // hint at its default.
            assertEquals(a.getString(R.string.hint_distance), ((EditText) a.findViewById(R.id.Distance)).getHint().toString());
        }
    }

    @Test
    public void aSavedVariatorSettingWhoseFileIsMissingOpensTheEmptyForm() {
        // Find 15: the load gives null; the screen keeps its empty form.
        Activite_fertiliseur_variateur v = start(Activite_fertiliseur_variateur.class, "NomSauvegarde", "absent",
                "PreviousActivity", "TutoListViewMesReglages", "Activite_sauvee", "Activite_fertiliseur_variateur_203").get();
        // The form stays empty, with no result and no save icon.
        assertEquals("", text(v, R.id.PoidsMesure));
        assertTrue(!shown(v, R.id.valeurCalcule) && !shown(v, R.id.sauvegarde));
    }
}
