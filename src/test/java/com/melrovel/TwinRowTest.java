/*
 * Robolectric tests of the twin lateral distance-box screens, driven through their views. One test
 * traces a MONOBLOC2 calculation into its twelve result lines and the 3D link. Others check a save
 * and reopen through the "ListOfStrings" preference and a serialized Etat file in the private
 * "ToutMesFichiers" directory, a save under a name that cannot be a file, and a lone decimal
 * point. The private helpers type into fields, fill and confirm the save dialog, and read view
 * text.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TwinRowTest {

    /**
     * Twelve result views in screen order, as triples of setting, population and sync row for the
     * low value, the high value, option 1 and option 2. The expected array and the saved snapshot
     * are both indexed in this order, so reordering it breaks both tests.
     */
    private static final int[] RESULTATS = {R.id.valeurbasse, R.id.valeurbasse1, R.id.valeurbassesync,
            R.id.valeurhaute, R.id.valeurhaute1, R.id.valeurhautesync, R.id.valeuroption, R.id.valeuroption1,
            R.id.valeuroption1sync, R.id.valeuroption2, R.id.valeuroption21, R.id.valeuroption2sync};

    /**
     * MONOBLOC2 twin, opened as its menu opens it; the theoretical circumference fills 203, 30 holes,
     * 12.9 cm wanted, row spacing 75. R = 0.66666667, so R*30 = 20.
     * Wanted ratio z = 203/(20*12.9) = 0.7868 -> 0.787: below it 0.731 (19/26), at/above 0.792 (19/24).
     * Distances 203/(20*r): 0.731 -> 13.885 -> 13.9, 0.792 -> 12.816 -> 12.8.
     * Options in [0.731, 0.792]: 0.783 (18/23) first -> 12.963 -> 13.0, then 0.760 (19/25) -> 13.355 -> 13.4.
     * Population 20*2e8*r/(203*75) = 4e9*r/15225: 192052.5 -> 192053, 208078.8 -> 208079,
     * 205714.3 -> 205714, 199671.6 -> 199672.
     * Sync round((360/(30d)*(1.5d-45)+200)/2)*2 % 20: 13.9 -> 179.15 -> 180 -> 0;
     * 12.8 -> 175.81 -> 176 -> 16; 13.0 -> 176.46 -> 176 -> 16; 13.4 -> 177.70 -> 178 -> 18.
     */
    @Test
    public void monobloc2TwinGivesSettingsDistancesPopulationsAndSyncRows() {
        // "TutoListView" marks an opening from the menu; the reopen tests instead pass
        // "TutoListViewMesReglages" with NomSauvegarde.
        Intent intent = new Intent().putExtra("PreviousActivity", "TutoListView");
        Activity a = Robolectric.buildActivity(Boite_de_distances_laterale_MONOBLOC2_twin.class, intent).setup().get();

        // Opens the theoretical-circumference dialog; confirming it and idling the looper is what
        // puts 203 into Developpe.
        a.findViewById(R.id.developpe_theorique).performClick();
        AlertDialog theo = ShadowAlertDialog.getLatestAlertDialog();
        theo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("203", text(a, R.id.Developpe));

        type(a, R.id.Trous_du_disque, "30");
        type(a, R.id.Distance_souhaitee, "12.9");
        type(a, R.id.Inter_rangs, "75");
        a.findViewById(R.id.calcul).performClick();

        // The expected lines are built from the app's strings so they follow its resources; the
        // single space before "dents" and the two after it must match the screen's format exactly.
        String d = " " + a.getString(R.string.dents) + "  ";
        String dist = a.getString(R.string.hint_distance) + " ";
        String pop = a.getString(R.string.hint_Population) + ": ";
        String grha = " " + a.getString(R.string.grha);
        String[] attendus = {
                "A: 19" + d + "B: 26" + d + dist + "13.9cm", pop + "192053" + grha, "Sync Row : 0",
                "A: 19" + d + "B: 24" + d + dist + "12.8cm", pop + "208079" + grha, "Sync Row : 16",
                "A: 18" + d + "B: 23" + d + dist + "13.0cm", pop + "205714" + grha, "Sync Row : 16",
                "A: 19" + d + "B: 25" + d + dist + "13.4cm", pop + "199672" + grha, "Sync Row : 18"};
        // Each result must match its text and also be VISIBLE, not merely filled in.
        for (int i = 0; i < RESULTATS.length; i++) {
            assertEquals(attendus[i], text(a, RESULTATS[i]));
            assertEquals(View.VISIBLE, a.findViewById(RESULTATS[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.sauvegarde).getVisibility());

        // Td opens the 3D view, and nom_boite names the box it draws.
        a.findViewById(R.id.Td).performClick();
        Intent vue3d = shadowOf(a).getNextStartedActivity();
        assertEquals(Affichage_3D_ldpi.class.getName(), vue3d.getComponent().getClassName());
        assertEquals("boite_monobloc_2", vue3d.getStringExtra("nom_boite"));
    }

    /**
     * Lateral twin box in population mode with a distance measured over 20 turns: the save is stored
     * under its name with the key "my settings" routes on, reopening it restores mode, inputs and
     * every result line, and the same name is then refused.
     */
    @Test
    public void reopeningASaveRestoresIt() throws Exception {
        Intent intent = new Intent().putExtra("PreviousActivity", "TutoListView");
        ActivityController<Boite_de_distances_laterale_twin> c =
                Robolectric.buildActivity(Boite_de_distances_laterale_twin.class, intent).setup();
        Activity a = c.get();
        ((RadioGroup) a.findViewById(R.id.group)).check(R.id.radio2);
        type(a, R.id.Distance, "40.6");
        type(a, R.id.Trous_du_disque, "24");
        type(a, R.id.Population_souhaitee, "180000");
        type(a, R.id.Inter_rangs, "75");
        a.findViewById(R.id.calcul).performClick();
        assertTrue(text(a, R.id.valeurbasse).startsWith("A: "));
        // Snapshot of the lines shown before saving, compared line by line after reopening.
        String[] montres = new String[RESULTATS.length];
        for (int i = 0; i < RESULTATS.length; i++) montres[i] = text(a, RESULTATS[i]);

        sauver(a, "twin1");
        // The stored names are read only after the pause, and the assertions rely on the list
        // being in preferences by then.
        c.pause();
        Context ctx = a.getApplicationContext();
        // "ListOfStrings" holds the ArrayList of save names, serialized by ObjectSerializer into a
        // single string.
        ArrayList<?> noms = (ArrayList<?>) ObjectSerializer.deserialize(
                PreferenceManager.getDefaultSharedPreferences(ctx).getString("ListOfStrings", ""));
        assertTrue(noms.contains("twin1"));
        // Each save is a Java-serialized Etat file named after the save. Its A8 must be
        // "Boite_de_distances_laterale_TR", not the class name of the twin screen.
        File f = new File(ctx.getDir("ToutMesFichiers", Context.MODE_PRIVATE), "twin1");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            assertEquals("Boite_de_distances_laterale_TR", ((Etat) in.readObject()).getA8());
        }

        Intent reouvre = new Intent().putExtra("NomSauvegarde", "twin1")
                .putExtra("PreviousActivity", "TutoListViewMesReglages");
        Activity b = Robolectric.buildActivity(Boite_de_distances_laterale_twin.class, reouvre).setup().get();
        assertEquals(R.id.radio2, ((RadioGroup) b.findViewById(R.id.group)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, b.findViewById(R.id.Population_souhaitee).getVisibility());
        // The unused wanted-distance field is INVISIBLE rather than GONE in population mode.
        assertEquals(View.INVISIBLE, b.findViewById(R.id.Distance_souhaitee).getVisibility());
        assertEquals("40.6", text(b, R.id.Distance));
        // Developpe stays empty on reopen because only the measured distance was typed before
        // saving.
        assertEquals("", text(b, R.id.Developpe));
        assertEquals("24", text(b, R.id.Trous_du_disque));
        assertEquals("180000", text(b, R.id.Population_souhaitee));
        assertEquals("75", text(b, R.id.Inter_rangs));
        for (int i = 0; i < RESULTATS.length; i++) {
            assertEquals(montres[i], text(b, RESULTATS[i]));
            // A result text of at most one character counts as empty and must be GONE; longer
            // texts must be VISIBLE.
            assertEquals(montres[i].length() > 1 ? View.VISIBLE : View.GONE,
                    b.findViewById(RESULTATS[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, b.findViewById(R.id.sauvegarde).getVisibility());

        // A second save under an existing name is refused with the Erreur1 message.
        sauver(b, "twin1");
        AlertDialog refus = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(b.getString(R.string.Erreur1), shadowOf(refus).getMessage().toString());
    }

    /** A name that cannot be a file is not kept, and a saved name whose file is missing opens the empty form. */
    @Test
    public void aFailedSaveKeepsNoNameAndAMissingFileOpensTheEmptyForm() throws Exception {
        Intent intent = new Intent().putExtra("PreviousActivity", "TutoListView");
        ActivityController<Boite_de_distances_laterale_twin> c =
                Robolectric.buildActivity(Boite_de_distances_laterale_twin.class, intent).setup();
        Activity a = c.get();
        type(a, R.id.Developpe, "203");
        type(a, R.id.Trous_du_disque, "30");
        type(a, R.id.Distance_souhaitee, "12.9");
        a.findViewById(R.id.calcul).performClick();
        // The slash keeps "a/b" from naming a file in the save directory, so the name must not
        // reach the list.
        sauver(a, "a/b");
        c.pause();
        ArrayList<?> noms = (ArrayList<?>) ObjectSerializer.deserialize(PreferenceManager
                .getDefaultSharedPreferences(a.getApplicationContext()).getString("ListOfStrings", ""));
        assertFalse(noms.contains("a/b"));

        Intent reouvre = new Intent().putExtra("NomSauvegarde", "a/b")
                .putExtra("PreviousActivity", "TutoListViewMesReglages");
        // The reopened name has no file, so the form stays empty and both the results and the save
        // button stay GONE.
        Activity b = Robolectric.buildActivity(Boite_de_distances_laterale_twin.class, reouvre).setup().get();
        assertEquals("", text(b, R.id.Developpe));
        assertEquals(View.GONE, b.findViewById(R.id.valeurbasse).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.sauvegarde).getVisibility());
    }

    /** A lone "." typed first in the distance or the development counts as nothing typed yet. */
    @Test
    public void aLoneDecimalPointLeavesTheOtherFieldsHintAsItWas() {
        Intent intent = new Intent().putExtra("PreviousActivity", "TutoListView");
        Activity a = Robolectric.buildActivity(Boite_de_distances_laterale_twin.class, intent).setup().get();
        // Typing "." in one field must leave the other field's hint unchanged.
        type(a, R.id.Distance, ".");
        assertEquals(a.getString(R.string.hint_Developpe), ((EditText) a.findViewById(R.id.Developpe)).getHint().toString());
        type(a, R.id.Developpe, ".");
        assertEquals(a.getString(R.string.hint_distance), ((EditText) a.findViewById(R.id.Distance)).getHint().toString());
    }

    /**
     * Clicks save, types the name into the first EditText in the dialog, confirms, and idles the
     * looper so the posted save work runs. It does not check that a dialog appeared.
     */
    private static void sauver(Activity a, String nom) {
        a.findViewById(R.id.sauvegarde).performClick();
        AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
        editText(boite.getWindow().getDecorView()).setText(nom);
        boite.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree that returns the first EditText found, or null; a null
     * here makes sauver fail with an exception.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    // Typing happens in the focused field; Robolectric's activity reports focus only when told.
    private static void type(Activity a, int id, String s) {
        EditText e = (EditText) a.findViewById(id);
        shadowOf(a).setCurrentFocus(e);
        e.setText(s);
    }

    /**
     * Works for any TextView subclass, including EditText and RadioButton.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
