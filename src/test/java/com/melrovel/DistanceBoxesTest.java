/*
 * Robolectric tests for the distance-box screens. Each test builds a screen from an intent, types
 * into fields the way a user does, presses calculate, and checks the formatted results and which
 * views are visible. They also cover the screen's dialogs, the 3D hand-off and the save flow.
 * Clicks are followed by idling the main looper, so any dialog a click opens exists before the
 * test reads it. Saves are checked in two places: the serialized Etat file in the private
 * "ToutMesFichiers" directory, and the list of names stored as a serialized string under
 * "ListOfStrings" in the default preferences.
 */
package com.melrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Distance-box screens (Activite_parente and its boxes), started as the menus and "my settings"
 * start them. No language is chosen, so the screens run in French.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceBoxesTest {

    /**
     * A null save opens the screen as the menu does. A save name opens it as the saved-settings
     * list does and adds NomSauvegarde so the screen loads that save. setup() drives the activity
     * through create, start and resume.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> box, String save) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), box);
        intent.putExtra("PreviousActivity", save == null ? "TutoListView" : "TutoListViewMesReglages");
        if (save != null) {
            intent.putExtra("NomSauvegarde", save);
        }
        return Robolectric.buildActivity(box, intent).setup();
    }

    /** Types into a field as the user does, the field holding the focus. */
    private static void type(Activity a, int id, String text) {
        EditText field = (EditText) a.findViewById(id);
        // The focus is recorded on the shadow before setText, so the field's watchers run while
        // the activity reports this field as focused; the clearing of the other field depends on
        // this.
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the most recent alert dialog, which may be an older one if this click opened none.
     */
    private static AlertDialog click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks the save icon, types the name and presses OK; returns the dialog shown next. */
    private static AlertDialog save(Activity a, String name) {
        AlertDialog prompt = click(a, R.id.sauvegarde);
        ((EditText) shadowOf(prompt).getView()).setText(name);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After OK, the latest dialog is whatever the save showed next: an error, or another
        // dialog if the save went through.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static File saved(String name) {
        // Each save is a file named exactly after the save name, inside the app's private
        // "ToutMesFichiers" directory.
        return new File(RuntimeEnvironment.getApplication().getDir("ToutMesFichiers", Context.MODE_PRIVATE), name);
    }

    @SuppressWarnings("unchecked")
    private static List<String> savedNames() throws Exception {
        // The saved names live as one serialized list in the default preferences; the test
        // deserializes it back into a List.
        return (List<String>) ObjectSerializer.deserialize(PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("ListOfStrings", ""));
    }

    @Test
    public void nxStandardBoxGivesTheSettingsAroundTheWantedRatioAndSavesThem() throws Exception {
        ActivityController<Boite_de_distances_NX_standard> c = open(Boite_de_distances_NX_standard.class, null);
        Boite_de_distances_NX_standard a = c.get();
        // The theoretical-development dialog's OK button fills Developpe with the box's wheel
        // development, 280 here.
        AlertDialog dev = click(a, R.id.developpe_theorique);
        dev.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("280", text(a, R.id.Developpe));
        type(a, R.id.Trous_du_disque, "20");
        type(a, R.id.Distance_souhaitee, "15");
        type(a, R.id.Inter_rangs, "75");
        a.findViewById(R.id.calcul).performClick();

        // R = 0.933, wheel 280 cm, 20 holes, 15 cm: ratio 280/(0.933*20*15) = 1.00036 -> 1.000.
        // Main table: largest below 1.000 is 0.958 (23/24), smallest at or above is 1.043 (24/23).
        // Distances 280/(18.66*0.958) = 15.66 -> 15.7 and 280/(18.66*1.043) = 14.39 -> 14.4.
        // Populations 18.66e8*0.958/(280*75) = 85125.1 and 18.66e8*1.043/21000 = 92678.
        // Options in [0.958, 1.043]: only 1.0 (24/24): 280/18.66 = 15.005 -> 15.0, 18.66e8/21000 = 88857.1.
        assertEquals("A: 23 dents  B: 24 dents  Distance 15.7cm", text(a, R.id.valeurbasse));
        assertEquals("Population: 85125 grains/ha", text(a, R.id.valeurbasse1));
        assertEquals("A: 24 dents  B: 23 dents  Distance 14.4cm", text(a, R.id.valeurhaute));
        assertEquals("Population: 92678 grains/ha", text(a, R.id.valeurhaute1));
        assertEquals("A: 24 dents  B: 24 dents  Distance 15.0cm", text(a, R.id.valeuroption));
        assertEquals("Population: 88857 grains/ha", text(a, R.id.valeuroption1));
        // Only one option fits between the two main settings, so the option block shows a single
        // line and the second option line stays hidden.
        assertTrue(shown(a, R.id.resultatValeurStd) && shown(a, R.id.resultatValeurOption) && shown(a, R.id.valeurhaute1));
        assertFalse(shown(a, R.id.valeuroption2));

        // Each icon opens its own explanation dialog, checked by title; the warning icon's message
        // starts with the first alert string.
        assertEquals(a.getString(R.string.Pop_up_Pignon_Std_titre), shadowOf(click(a, R.id.IV_ic_pignon_std)).getTitle());
        assertEquals(a.getString(R.string.Pop_up_Pignon_Option_titre), shadowOf(click(a, R.id.IV_ic_pignon_option)).getTitle());
        assertTrue(shadowOf(click(a, R.id.alerte_resultats)).getMessage().toString()
                .startsWith(a.getString(R.string.Pop_up_Alerte_msg1)));
        // The 3D button passes the box's key as "nom_boite" to the 3D screen.
        a.findViewById(R.id.Td).performClick();
        Intent td = shadowOf(a).getNextStartedActivity();
        assertEquals(Affichage_3D_ldpi.class.getName(), td.getComponent().getClassName());
        assertEquals("boite_nx_std", td.getStringExtra("nom_boite"));

        save(a, "Parcelle nord");
        // The name list is read only after pause, so the check covers what the screen has stored
        // by then.
        c.pause();
        assertEquals(Arrays.asList("Parcelle nord"), savedNames());
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(saved("Parcelle nord")))) {
            Etat etat = (Etat) in.readObject();
            // A2 to A4 and A6 hold the typed holes, development, wanted distance and row spacing.
            // A1 and A5 are empty because those fields were not typed. A7 is "1", seen here with
            // the distance mode, and A8 is the screen's class name.
            assertEquals(Arrays.asList("", "20", "280", "15", "", "75", "1", "Boite_de_distances_NX_standard"),
                    Arrays.asList(etat.getA1(), etat.getA2(), etat.getA3(), etat.getA4(), etat.getA5(), etat.getA6(),
                            etat.getA7(), etat.getA8()));
            // A11 stores the displayed high-setting text as it is.
            assertEquals(text(a, R.id.valeurhaute), etat.getA11());
        }
    }

    @Test
    public void populationNeedsTheRowSpacingAndAReopenedSaveShowsItAgain() {
        Boite_de_distances_standard_5 a = open(Boite_de_distances_standard_5.class, null).get();
        ((RadioGroup) a.findViewById(R.id.group)).check(R.id.radio2);
        assertTrue(shown(a, R.id.Population_souhaitee) && !shown(a, R.id.Distance_souhaitee));
        assertEquals(a.getString(R.string.hint_Inter_rangs), ((EditText) a.findViewById(R.id.Inter_rangs)).getHint());
        type(a, R.id.Distance, "40");
        type(a, R.id.Trous_du_disque, "20");
        type(a, R.id.Population_souhaitee, "100000");
        a.findViewById(R.id.calcul).performClick();
        // The population needs a row spacing, so without one no result and no save icon appear.
        assertFalse(shown(a, R.id.valeurbasse) || shown(a, R.id.sauvegarde));

        type(a, R.id.Inter_rangs, "50");
        a.findViewById(R.id.calcul).performClick();
        // 40 m over 20 turns = 200 cm; R = 0.667, 20 holes: ratio 200*100000*50/(13.34e8) = 0.7496 -> 0.750.
        // Largest below: 0.737 = C2 (14/19), smallest at or above: 0.769 = A4 (10/13).
        // Distances 200/(13.34*0.737) = 20.34 -> 20.3 and 200/(13.34*0.769) = 19.50 -> 19.5.
        // Populations 13.34e8*0.737/(200*50) = 98315.8 and 13.34e8*0.769/10000 = 102584.6.
        String low = "C2 (14 dents - 19 dents)   Distance 20.3cm", high = "A4 (10 dents - 13 dents)   Distance 19.5cm";
        assertEquals(low, text(a, R.id.valeurbasse));
        assertEquals("Population: 98316 grains/ha", text(a, R.id.valeurbasse1));
        assertEquals(high, text(a, R.id.valeurhaute));
        assertEquals("Population: 102585 grains/ha", text(a, R.id.valeurhaute1));
        // This box lists no option between 0.737 and 0.769, so the option block stays hidden.
        assertFalse(shown(a, R.id.resultatValeurOption));
        save(a, "pop");

        // Reopening the save restores the mode and the typed fields. Developpe stays empty because
        // only the distance over turns was typed. The results and the save icon are shown again.
        Boite_de_distances_standard_5 b = open(Boite_de_distances_standard_5.class, "pop").get();
        assertEquals(R.id.radio2, ((RadioGroup) b.findViewById(R.id.group)).getCheckedRadioButtonId());
        assertEquals(Arrays.asList("40", "", "20", "100000", "50"), Arrays.asList(text(b, R.id.Distance),
                text(b, R.id.Developpe), text(b, R.id.Trous_du_disque), text(b, R.id.Population_souhaitee),
                text(b, R.id.Inter_rangs)));
        assertEquals(low, text(b, R.id.valeurbasse));
        assertEquals(high, text(b, R.id.valeurhaute));
        assertTrue(shown(b, R.id.valeurbasse1) && shown(b, R.id.valeurhaute1) && shown(b, R.id.sauvegarde));
    }

    @Test
    public void typingTheDevelopmentClearsTheDistanceAndTheReverse() {
        Brbdi a = open(Brbdi.class, null).get();
        EditText distance = (EditText) a.findViewById(R.id.Distance);
        EditText dev = (EditText) a.findViewById(R.id.Developpe);
        // Development typed first, then the distance: the distance wins, the typed development is
        // cleared and its value becomes a hint.
        type(a, R.id.Developpe, "150");
        type(a, R.id.Distance, "40");
        // 40 m over 20 turns: 40*100/20 = 200 cm, shown as the development's hint.
        assertEquals("", dev.getText().toString());
        assertEquals("200 cm", dev.getHint().toString());
        type(a, R.id.Developpe, "203");
        // 203 cm per turn: 203*20/100 = 40.6 m over 20 turns.
        assertEquals("", distance.getText().toString());
        assertEquals("40.6 m", distance.getHint().toString());
    }

    @Test
    public void aSaveNeedsANameNotAlreadyTaken() throws Exception {
        // Seeds the name list with "pris" so saving under that name must be refused.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<>(Arrays.asList("pris")))).commit();
        Boite_de_distances_NG_engrenages a = open(Boite_de_distances_NG_engrenages.class, null).get();
        type(a, R.id.Developpe, "203");
        type(a, R.id.Trous_du_disque, "18");
        type(a, R.id.Distance_souhaitee, "12");
        a.findViewById(R.id.calcul).performClick();

        // An empty name is refused with Erreur2 and nothing is saved.
        AlertDialog empty = save(a, "");
        assertEquals(a.getString(R.string.Erreur2), shadowOf(empty).getMessage().toString());
        // Pressing this dialog's negative button leaves the name prompt as the latest dialog.
        empty.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Its OK asks for the name again.
        assertEquals(a.getString(R.string.Nom_Sauvegarde),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A name already in the list gives Erreur1, and no file is written for it.
        assertEquals(a.getString(R.string.Erreur1), shadowOf(save(a, "pris")).getMessage().toString());
        assertFalse(saved("pris").exists());
    }

    /** A lone "." typed first in the distance or the development counts as nothing typed yet. */
    @Test
    public void aLoneDecimalPointLeavesTheOtherFieldsHintAsItWas() {
        Brbdi a = open(Brbdi.class, null).get();
        type(a, R.id.Distance, ".");
        assertEquals(a.getString(R.string.hint_Developpe), ((EditText) a.findViewById(R.id.Developpe)).getHint().toString());
        type(a, R.id.Developpe, ".");
        assertEquals(a.getString(R.string.hint_distance), ((EditText) a.findViewById(R.id.Distance)).getHint().toString());
    }

    /** A name that cannot be a file is not kept, and a saved name whose file is missing opens the empty form. */
    @Test
    public void aFailedSaveKeepsNoNameAndAMissingFileOpensTheEmptyForm() throws Exception {
        ActivityController<Brbdi> c = open(Brbdi.class, null);
        Brbdi a = c.get();
        type(a, R.id.Developpe, "203");
        type(a, R.id.Trous_du_disque, "20");
        type(a, R.id.Distance_souhaitee, "22");
        a.findViewById(R.id.calcul).performClick();
        save(a, "a/b");
        c.pause();
        // Checked after pause, once the screen has stored its name list.
        assertFalse(savedNames().contains("a/b"));

        Brbdi b = open(Brbdi.class, "a/b").get();
        assertEquals("", text(b, R.id.Developpe));
        assertFalse(shown(b, R.id.valeurbasse) || shown(b, R.id.sauvegarde));
    }

    /**
     * Brbdi: R*20 holes = 11.92, wheel 203. Seed distance 22: 203/(11.92*22) = 0.774, between 0.73 and
     * 0.79, options 0.78 (18/23) and 0.76 (19/25). Population 102000 at 50 cm: 203*102000*50/11.92e8
     * = 0.869, between 0.86 and 0.88, no option; the first mode's options must not be saved with it.
     */
    @Test
    public void aModeSwitchLeavesNoOldResultToSave() {
        Brbdi a = open(Brbdi.class, null).get();
        RadioGroup group = (RadioGroup) a.findViewById(R.id.group);
        // A population is typed in population mode, and the test then goes back to distance mode,
        // so a value from the other mode is still on the screen.
        group.check(R.id.radio2);
        type(a, R.id.Population_souhaitee, "102000");
        group.check(R.id.radio1);
        type(a, R.id.Developpe, "203");
        type(a, R.id.Trous_du_disque, "20");
        type(a, R.id.Distance_souhaitee, "22");
        type(a, R.id.Inter_rangs, "50");
        a.findViewById(R.id.calcul).performClick();
        // In distance mode, 0.774 has two options between its settings, so both option lines are
        // visible.
        assertTrue(shown(a, R.id.valeuroption) && shown(a, R.id.valeuroption2));
        group.check(R.id.radio2);
        a.findViewById(R.id.calcul).performClick();
        // Recalculating in population mode shows the main settings and hides the option block,
        // which has no option for 0.869.
        assertTrue(shown(a, R.id.valeurbasse) && !shown(a, R.id.resultatValeurOption));
        save(a, "bascule");

        Brbdi b = open(Brbdi.class, "bascule").get();
        assertTrue(shown(b, R.id.valeurbasse));
        // The reopened save shows none of the option lines, so the distance-mode options were not
        // stored with the population result.
        assertFalse(shown(b, R.id.resultatValeurOption) || shown(b, R.id.valeuroption2) || shown(b, R.id.valeuroption21));
    }

    @Test
    public void threeDScreenShowsTheImageOfTheBoxNamed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Affichage_3D_ldpi.class);
        Affichage_3D_ldpi a = Robolectric.buildActivity(Affichage_3D_ldpi.class,
                intent.putExtra("nom_boite", "boite_TFC")).setup().get();
        RelativeLayout layout = (RelativeLayout) a.findViewById(R.id.relative_layout_aff_3d_ldpi);
        // A known box name adds exactly one ImageView, built from the box's drawable.
        assertEquals(1, layout.getChildCount());
        assertEquals(R.drawable.boitetfc3,
                shadowOf(((ImageView) layout.getChildAt(0)).getDrawable()).getCreatedFromResId());

        a = Robolectric.buildActivity(Affichage_3D_ldpi.class, intent.putExtra("nom_boite", "inconnue")).setup().get();
        // An unknown name adds no view at all.
        assertEquals(0, ((RelativeLayout) a.findViewById(R.id.relative_layout_aff_3d_ldpi)).getChildCount());
    }
}
