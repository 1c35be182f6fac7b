package com.melrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Micro-granulator pinion screens (helicide, insecticide, TFC, MS), product import. Screens are
 * opened with the extras of their menus (ListeView_*MICRO*, MS_P_5, NX_P_7, NX_T_7) or of "my
 * settings". Common inputs, wheel-turn mode, 50 turns, 203 cm: 203 g over 50 cm rows =
 * 0.203 kg / (50 x 2.03 m x 0.5 m = 50.75 m2) x 10000 = 40 kg/ha, halved by the code: 20.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroDrivesTest {

    /**
     * Extras are strings, as the menus put them. "TutoListView" marks a screen opened from a menu.
     */
    static <T extends Activity> T start(Class<T> c, String developpe, String tours) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        i.putExtra("PreviousActivity", "TutoListView");
        i.putExtra("DeveloppeRoue", developpe);
        i.putExtra("NombreDeTours", tours);
        return focused(Robolectric.buildActivity(c, i).setup().get());
    }

    /**
     * Robolectric's getCurrentFocus() only returns what the test sets: set it to the view the
     * screen gave focus to (its distance field), as a device does; calcul hides the keyboard from it.
     */
    static <T extends Activity> T focused(T a) {
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
        return a;
    }

    /** As the "my settings" carousel opens a save (variator screens also get Activite_sauvee). */
    static <T extends Activity> T reopen(Class<T> c, String nom, String activiteSauvee) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        i.putExtra("NomSauvegarde", nom);
        // This value, unlike "TutoListView", makes the screen restore the save named by
        // NomSauvegarde.
        i.putExtra("PreviousActivity", "TutoListViewMesReglages");
        if (activiteSauvee != null) {
            i.putExtra("Activite_sauvee", activiteSauvee);
        }
        return focused(Robolectric.buildActivity(c, i).setup().get());
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void calcul(Activity a, String poids, String interRangs, String densite) {
        type(a, R.id.PoidsMesure, poids);
        type(a, R.id.Inter_rangs, interRangs);
        type(a, R.id.DensiteSouhaite, densite);
        // There is no looper idle, so the results are read right after the click.
        a.findViewById(R.id.calcul).performClick();
    }

    static String gears(Activity a, int ga, int gb, int gc, String densite) {
        String d = " " + a.getString(R.string.dents);
        // For example, gears(a, 12, 18, 12, "33.3") gives "A: 12", the teeth word, "  B: 18" and
        // so on, then a newline and "33.3 Kg/Ha".
        return "A: " + ga + d + "  B: " + gb + d + "  C: " + gc + d + "\n" + densite + " Kg/Ha";
    }

    static AlertDialog click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // If the click shows no dialog, this returns the previous one, or null when none was ever
        // shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    /** Every text of a dialog's views, one a line (help dialogs inflate a layout). */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // An EditText is a TextView, so its text is included too.
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /**
     * Searches depth-first and returns null when the tree holds no EditText, so save() needs one
     * in its dialog.
     */
    static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static void save(Activity a, String nom) {
        AlertDialog d = click(a, R.id.sauvegarde);
        // The name goes into the dialog's first edit text, and the positive button confirms the
        // save.
        firstEditText(d.getWindow().getDecorView()).setText(nom);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Etat saved(Context c, String nom) throws Exception {
        // Each save is one file in the app's private "ToutMesFichiers" directory, named as typed
        // and holding one serialized Etat.
        File f = new File(c.getDir("ToutMesFichiers", Context.MODE_PRIVATE), nom);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Etat) in.readObject();
        }
    }

    /** Opens the import dialog, returns the names it lists, picks one if position >= 0. */
    static List<String> importer(Activity a, int position) {
        AlertDialog d = click(a, R.id.aideConfig_importProduit);
        ListView l = (ListView) d.findViewById(R.id.listViewImportProduit);
        List<String> noms = new ArrayList<String>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            noms.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.textV)).getText().toString());
        }
        if (position >= 0) {
            // No row view is passed, so the pick must work from the position alone.
            l.performItemClick(null, position, position);
        }
        return noms;
    }

    @Test
    public void helicidePinionGivesTheStandardGearsAroundTheIdealAndTheOptionBetween() {
        // ListeView_NG_P_5_MICRO_HELI row 0.
        Activite_micro_helicide_pignon a = start(Activite_micro_helicide_pignon.class, "203", "50");
        // The wheel-turn label carries the turn count the menu passed.
        assertEquals("50 " + a.getString(R.string.ferti_pignon_RadioButon0), text(a, R.id.radioButtonTourRoue));
        // The 50-turn variant does not offer six-pans mode.
        assertEquals(View.GONE, a.findViewById(R.id.radioButtonTourSixPans).getVisibility());
        calcul(a, "203", "50", "35");
        // Ideal = 35 / 20 x 0.24 = 0.42: standard 0.4 (12-18-12) 20 / 0.24 x 0.4 = 33.3 and
        // 0.48 (12-15-12) 40.0; option 0.45 (12-16-12) between them: 37.5.
        assertEquals(gears(a, 12, 18, 12, "33.3"), text(a, R.id.valeurbasse));
        assertEquals(gears(a, 12, 15, 12, "40.0"), text(a, R.id.valeurhaute));
        assertEquals(gears(a, 12, 16, 12, "37.5"), text(a, R.id.valeuroption));
        // Only one option ratio lies between the bounds, so the second option line stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.valeuroption2).getVisibility());
        // Results, the save button and the warning appear only after a calculation.
        assertTrue(shown(a, R.id.resultatValeurOption) && shown(a, R.id.sauvegarde) && shown(a, R.id.alerte_resultats));

        // Help, results warning, info icons, 3D view.
        assertTrue(texts(click(a, R.id.aide_config).getWindow().getDecorView()).contains(a.getString(R.string.micro_pignon_TextView1)));
        assertTrue(message(click(a, R.id.alerte_resultats)).startsWith(a.getString(R.string.ferti_alerte_calcul_TextView1)));
        assertEquals(a.getString(R.string.Pop_up_Pignon_Std_msg1), message(click(a, R.id.IV_ic_pignon_std)));
        assertEquals(a.getString(R.string.Pop_up_Pignon_Option_msg1), message(click(a, R.id.IV_ic_pignon_option)));
        a.findViewById(R.id.Td).performClick();
        Intent td = shadowOf(a).getNextStartedActivity();
        assertEquals(Affichage_3D_ldpi.class.getName(), td.getComponent().getClassName());
        assertEquals("microsem_entrainement_pignon", td.getStringExtra("nom_boite"));

        // Any edit empties and hides the results, which no longer match the inputs.
        type(a, R.id.DensiteSouhaite, "36");
        assertEquals("", text(a, R.id.valeurbasse));
        assertEquals(View.GONE, a.findViewById(R.id.resultatValeurStd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sauvegarde).getVisibility());
    }

    @Test
    public void pinionRulesDistanceWheelVariantsAndIdealBeyondTheTable() {
        // NX_P_7 row 3: 42 turns, 235 cm; the theoretical circumference offered is 235.
        Activite_micro_helicide_pignon a = start(Activite_micro_helicide_pignon.class, "235", "42");
        // The field is emptied so the theoretical-circumference dialog can fill it back with the
        // menu's 235.
        type(a, R.id.Developpe, "");
        AlertDialog d = click(a, R.id.developpe_theorique);
        assertTrue(message(d).contains(" 235 cm ("));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("235", text(a, R.id.Developpe));
        // A typed distance over 20 turns wins over the circumference: 47 m x 100 / 20 = 235 cm.
        type(a, R.id.Distance, "47");
        // The circumference field is cleared but keeps 235 as its hint.
        assertEquals("", text(a, R.id.Developpe));
        assertEquals("235", ((EditText) a.findViewById(R.id.Developpe)).getHint().toString());
        // 42 x 2.35 m x 0.5 m = 49.35 m2; 0.2961 kg -> 60 kg/ha, halved 30. Ideal = 70 / 30 x 0.24
        // = 0.56: 0.545 (12-22-20) 30 / 0.24 x 0.545 = 68.1 and 0.6 (25-25-12) 75.0; the one
        // option between, 0.571 (12-21-20): 71.4.
        calcul(a, "296.1", "50", "70");
        assertEquals(gears(a, 12, 22, 20, "68.1"), text(a, R.id.valeurbasse));
        assertEquals(gears(a, 25, 25, 12, "75.0"), text(a, R.id.valeurhaute));
        assertEquals(gears(a, 12, 21, 20, "71.4"), text(a, R.id.valeuroption));

        // NX_T_7_MICRO_HELI row 0: 100 turns, 280 cm: "4.10x6" label, six-pans offered, and the
        // fixed formula: "10" (two first characters) x 1000 x 0.01 = 100 m x 0.5 m = 50 m2, so
        // 200 g -> 40 kg/ha, halved 20, whatever the circumference.
        Activite_micro_helicide_pignon b = start(Activite_micro_helicide_pignon.class, "280", "100");
        assertTrue(text(b, R.id.radioButtonTourRoue).endsWith(" 4.10x6"));
        // The 280 variant offers six-pans mode, unlike the 203 one.
        assertTrue(shown(b, R.id.radioButtonTourSixPans));
        // Desired 300: ideal 300 / 20 x 0.24 = 3.6 beyond 2.083 (25-12-20): both bounds are
        // 2.083, one line 20 / 0.24 x 2.083 = 173.6; option 2.5 (25-10-20) >= 2.083: 208.3.
        calcul(b, "200", "50", "300");
        assertEquals(gears(b, 25, 12, 20, "173.6"), text(b, R.id.valeurbasse));
        // Both bounds are the same ratio, so only the low line shows.
        assertEquals(View.GONE, b.findViewById(R.id.valeurhaute).getVisibility());
        assertEquals(gears(b, 25, 10, 20, "208.3"), text(b, R.id.valeuroption));
        // Switching to 100 m clears the weight measured in the other mode.
        ((RadioGroup) b.findViewById(R.id.group)).check(R.id.radioButtonDistance);
        assertEquals("", text(b, R.id.PoidsMesure));
    }

    @Test
    public void insecticidePinionComputesAsTheHelicideOneAndSavesItsOwnTag() throws Exception {
        // ListeView_NG_P_5_MICRO_INSECT row 0; same inputs as the helicide test, same settings.
        Activite_micro_insecticide_pignon a = start(Activite_micro_insecticide_pignon.class, "203", "50");
        assertEquals(a.getString(R.string.micro_insecticide_pignon_TitreLong), text(a, R.id.Titre));
        calcul(a, "203", "50", "35");
        assertEquals(gears(a, 12, 18, 12, "33.3"), text(a, R.id.valeurbasse));
        assertEquals(gears(a, 12, 15, 12, "40.0"), text(a, R.id.valeurhaute));
        assertEquals(gears(a, 12, 16, 12, "37.5"), text(a, R.id.valeuroption));

        save(a, "insect");
        Etat e = saved(a, "insect");
        // The tag is the screen name, "_", then the circumference the menu passed.
        assertEquals("Activite_micro_insecticide_pignon_203", e.getA1());
        assertEquals(Arrays.asList("203", "0", "203", "50", "35", "50"),
                Arrays.asList(e.getA3(), e.getA4(), e.getA5(), e.getA6(), e.getA7(), e.getA10()));
        // A second save under the same name is refused (Erreur1).
        save(a, "insect");
        assertEquals(a.getString(R.string.Erreur1), message(ShadowAlertDialog.getLatestAlertDialog()));

        // Reopening a save shows its results without pressing calcul.
        Activite_micro_insecticide_pignon b = reopen(Activite_micro_insecticide_pignon.class, "insect", null);
        assertEquals("203", text(b, R.id.PoidsMesure));
        assertEquals(gears(b, 12, 18, 12, "33.3"), text(b, R.id.valeurbasse));
        assertEquals(gears(b, 12, 16, 12, "37.5"), text(b, R.id.valeuroption));
        assertTrue(shown(b, R.id.valeurbasse) && shown(b, R.id.resultatValeurOption) && shown(b, R.id.sauvegarde));
        assertEquals("50 " + b.getString(R.string.ferti_pignon_RadioButon0), text(b, R.id.radioButtonTourRoue));
    }

    @Test
    public void tfcUsesItsOwnTableReferencedOnItsSixthRatio() throws Exception {
        // ListeView_NG_P_5_MICRO_INSECT row 1.
        Activite_micro_TFC a = start(Activite_micro_TFC.class, "203", "50");
        assertEquals(a.getString(R.string.Liste_EntrainementAPignons) + " TFC", text(a, R.id.SousTitre));
        assertEquals(a.getString(R.string.micro_pignon_TFC_TextView1), text(a, R.id.text4));
        assertTrue(texts(click(a, R.id.aide_config).getWindow().getDecorView()).contains(a.getString(R.string.micro_pignon_TFC_TextView1)));
        calcul(a, "203", "50", "30");
        // Ideal = 30 / 20 x 0.240 = 0.36: 0.352 (12-25-22-30) 20 / 0.24 x 0.352 = 29.3; 0.400 twice,
        // the later row (25-25-12-30) is shown: 33.3. No option line.
        String d = " " + a.getString(R.string.dents) + "  ";
        // TFC lines differ from gears(): four gears, two spaces after every one including D, and a
        // space before the density.
        assertEquals("A: 12" + d + "B: 25" + d + "C: 22" + d + "D: 30" + d + "\n 29.3 Kg/Ha", text(a, R.id.valeurbasse));
        assertEquals("A: 25" + d + "B: 25" + d + "C: 12" + d + "D: 30" + d + "\n 33.3 Kg/Ha", text(a, R.id.valeurhaute));
        assertEquals(View.GONE, a.findViewById(R.id.valeuroption).getVisibility());
        save(a, "tfc");
        assertEquals("Activite_micro_tfc_203", saved(a, "tfc").getA1());
    }

    @Test
    public void msUsesItsFiveGearTableReferencedOnRatioOne() throws Exception {
        // ListeView_MS_P_5 row 2.
        Activite_micro_insecticide_pignon_MS a = start(Activite_micro_insecticide_pignon_MS.class, "203", "50");
        assertTrue(texts(click(a, R.id.aide_config).getWindow().getDecorView()).contains(a.getString(R.string.micro_pignon_ms_TextView1)));
        calcul(a, "203", "50", "24");
        // Ideal = 24 / 20 x 1 = 1.2: 1.167 (12-30-35-12-20) 20 x 1.167 = 23.3 and 1.25
        // (25-12-25(ou23)-25(ou23)-12) 25.0.
        String d = " " + a.getString(R.string.dents);
        // MS lines have five gears, "25(ou23)" kept as text, and no space before the density.
        assertEquals("A: 12" + d + "  B: 30" + d + "  C: 35" + d + "  D: 12" + d + "  E: 20" + d + "\n23.3 Kg/Ha",
                text(a, R.id.valeurbasse));
        assertEquals("A: 25" + d + "  B: 12" + d + "  C: 25(ou23)" + d + "  D: 25(ou23)" + d + "  E: 12" + d + "\n25.0 Kg/Ha",
                text(a, R.id.valeurhaute));
        save(a, "ms");
        assertEquals("Activite_micro_insecticide_pignon_ms_203", saved(a, "ms").getA1());
    }

    @Test
    public void importWritesTheScreensQuantityScaledToTheMeasuringMode() {
        // Helicide list; wheel turns: 50 x 203 cm x 0.01 / 100 = 1.015 -> 200 g x 1.015 = 203.0.
        Activite_micro_helicide_pignon h = start(Activite_micro_helicide_pignon.class, "203", "50");
        // Each screen kind lists its own products, and position 0 picks the first.
        assertEquals(Arrays.asList("Anti-limaces D", "Anti-limaces E"), importer(h, 0));
        // The weight is shown with one decimal.
        assertEquals("203.0", text(h, R.id.PoidsMesure));
        // 100 m: the quantity as it is (250).
        ((RadioGroup) h.findViewById(R.id.group)).check(R.id.radioButtonDistance);
        importer(h, 1);
        assertEquals("250.0", text(h, R.id.PoidsMesure));
        // 280 variant: wheel turns keep the quantity (factor 1); six-pans scale by 210 / 280.
        Activite_micro_helicide_pignon h280 = start(Activite_micro_helicide_pignon.class, "280", "100");
        importer(h280, 0);
        assertEquals("200.0", text(h280, R.id.PoidsMesure));
        ((RadioGroup) h280.findViewById(R.id.group)).check(R.id.radioButtonTourSixPans);
        type(h280, R.id.Developpe, "210");
        importer(h280, 0);
        // In six-pans mode the quantity scales as 200 x 210 / 280 = 150.
        assertEquals("150.0", text(h280, R.id.PoidsMesure));

        // Insecticide list, each screen its own quantity, x 1.015: pinion 80 -> 81.2,
        // TFC 140 -> 142.1, MS 95 -> 96.425 -> 96.4.
        List<String> insecticides = Arrays.asList("Insecticide granulé A", "Insecticide granulé B", "Insecticide microgranulé C");
        Activite_micro_insecticide_pignon i = start(Activite_micro_insecticide_pignon.class, "203", "50");
        assertEquals(insecticides, importer(i, 2));
        assertEquals("81.2", text(i, R.id.PoidsMesure));
        Activite_micro_TFC t = start(Activite_micro_TFC.class, "203", "50");
        assertEquals(insecticides, importer(t, 1));
        assertEquals("142.1", text(t, R.id.PoidsMesure));
        Activite_micro_insecticide_pignon_MS m = start(Activite_micro_insecticide_pignon_MS.class, "203", "50");
        assertEquals(insecticides, importer(m, 0));
        // Rounded to one decimal, 96.425 shows as 96.4.
        assertEquals("96.4", text(m, R.id.PoidsMesure));
    }

    /** The five micro screens, as their menus open them (203 cm, 50 turns). */
    static final List<Class<? extends Activity>> MICRO = Arrays.asList(Activite_micro_TFC.class,
            Activite_micro_helicide_pignon.class, Activite_micro_insecticide_pignon_MS.class,
            Activite_micro_helicide_variateur.class, Activite_micro_insecticide_variateur.class);

    @Test
    public void aLoneDecimalPointTypedFirstCountsAsEmptyText() {
        // Finds 23 (TFC) and 24 (helicide pinion), and the same watchers of the other screens.
        for (Class<? extends Activity> c : MICRO) {
            Activity a = start(c, "203", "50");
            // A lone "." must not count as a typed distance, so the circumference keeps its
            // default hint.
            type(a, R.id.Distance, ".");
            assertEquals(c.getSimpleName(), a.getString(R.string.hint_Developpe), ((EditText) a.findViewById(R.id.Developpe)).getHint().toString());
            // The same holds the other way: "." as circumference leaves the distance hint as it
            // was.
            type(a, R.id.Developpe, ".");
            assertEquals(c.getSimpleName(), a.getString(R.string.hint_distance), ((EditText) a.findViewById(R.id.Distance)).getHint().toString());
        }
    }

    @Test
    public void aProductPickedBeforeAnyDistanceOrCircumferenceIsIgnored() {
        // Finds 2 (TFC) and 3 (helicide pinion), and the other screens' same import.
        for (Class<? extends Activity> c : MICRO) {
            Activity a = start(c, "203", "50");
            // With no circumference and no distance the import has nothing to scale by, so it
            // leaves the weight empty.
            type(a, R.id.Developpe, "");
            importer(a, 0);
            assertEquals(c.getSimpleName(), "", text(a, R.id.PoidsMesure));
        }
    }

    @Test
    public void aSavedSettingWhoseFileIsMissingOpensTheEmptyForm() {
        // Find 13 (helicide pinion), and the other screens' same restore.
        for (Class<? extends Activity> c : MICRO) {
            // "absent" names no file. The screen opens empty, without results or save button,
            // instead of failing.
            Activity a = reopen(c, "absent", null);
            assertEquals(c.getSimpleName(), "", text(a, R.id.PoidsMesure));
            assertTrue(c.getSimpleName(), !shown(a, R.id.sauvegarde));
        }
    }

    @Test
    public void msCalculatesInWheelTurnsWhateverTheTurnCount() throws Exception {
        // Find 4: 56 turns, wheel-turn mode; the screen keeps its one tag.
        Activite_micro_insecticide_pignon_MS a = start(Activite_micro_insecticide_pignon_MS.class, "203", "56");
        calcul(a, "203", "50", "24");
        assertTrue(shown(a, R.id.valeurbasse) && shown(a, R.id.sauvegarde));
        save(a, "ms56");
        // The tag comes from the circumference only, not from the turn count.
        assertEquals("Activite_micro_insecticide_pignon_ms_203", saved(a, "ms56").getA1());
    }
}
