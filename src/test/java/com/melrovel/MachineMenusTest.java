/*
 * Walks every menu breadth-first, starting at ListeView. Each row of each menu is clicked, and the
 * intent it starts, rendered by describe() as text, is compared with the expected entry in TREE.
 * Intents for ListeView_ sub-menus are queued, and each sub-menu is opened once with the intent
 * that reached it, so its extras apply. The walk ends by checking that the menus reached are
 * exactly TREE's keys. A second test checks that the home button of a sub-menu returns to the main
 * menu.
 */
package com.melrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MachineMenusTest {

    /**
     * Each line: a menu, then what each of its rows starts, as read from its CallFunc.
     * "_X" stands for ListeView_X ("" is the main menu ListeView, whose rows 1..8 are listed);
     * after a class: P = PreviousActivity "TutoListView", then DeveloppeRoue and NombreDeTours.
     */
    private static final String[] TREE = {
        "|_NG_P_5|_NX_T_7|_NX_P_7|_NX_T_7|_NG_P_5|_MECA_P_5|_MS_P_5|_NG_TR_P_5",
        "_NG_P_5|_NG_P_5_BOITE|_NG_P_5_FERTI|_NG_P_5_MICRO_INSECT|_NG_P_5_MICRO_HELI",
        "_NG_P_5_BOITE|Boite_de_distances_standard_5 P|Boite_de_distances_laterale_MONOBLOC2 P"
            + "|_NG_P_5_BOITE_EXTEND P|Boite_de_distances_laterale_TFC P|Brbdi P|Boite_de_distances_NG_engrenages P",
        "_NG_P_5_BOITE_EXTEND|Boite_de_distances_laterale_EXTEND_270H P|Boite_de_distances_laterale_EXTEND_210H P",
        "_NG_P_5_FERTI|_NG_P_5_FERTI_PIGNON P|Activite_fertiliseur_variateur P 203 50",
        "_NG_P_5_FERTI_PIGNON|Activite_fertiliseur_pignon P 203 50|Activite_fertiliseur_pignon P 180 56",
        "_NG_P_5_MICRO_INSECT|Activite_micro_insecticide_pignon P 203 50|Activite_micro_TFC P 203 50"
            + "|_NG_P_5_MICRO_INSECT_VARIATEUR P",
        "_NG_P_5_MICRO_INSECT_VARIATEUR|Activite_micro_insecticide_variateur P 203 50"
            + "|Activite_micro_insecticide_variateur P 180 56",
        "_NG_P_5_MICRO_HELI|Activite_micro_helicide_pignon P 203 50|_NG_P_5_MICRO_HELI_VARIATEUR P",
        "_NG_P_5_MICRO_HELI_VARIATEUR|Activite_micro_helicide_variateur P 203 50|Activite_micro_helicide_variateur P 180 56",
        "_NX_T_7|_NX_T_7_BOITE|_NX_T_7_FERTI|_NX_T_7_MICRO_INSECT|_NX_T_7_MICRO_HELI",
        "_NX_T_7_BOITE|Boite_de_distances_NX_standard P|_NX_T_7_BOITE_ENGRENAGES P",
        "_NX_T_7_BOITE_ENGRENAGES|Boite_de_distances_NX_engrenages P|Boite_de_distances_NX_engrenages_WF8rgs P",
        "_NX_T_7_FERTI|Activite_fertiliseur_pignon P 280 100|_NX_T_7_FERTI_VARIATEUR",
        "_NX_T_7_FERTI_VARIATEUR|Activite_fertiliseur_variateur P 280 100|Activite_fertiliseur_variateur P 241 100",
        "_NX_T_7_MICRO_INSECT|Activite_micro_insecticide_pignon P 280 100|_NX_T_7_MICRO_INSECT_VARIATEUR P",
        "_NX_T_7_MICRO_INSECT_VARIATEUR|Activite_micro_insecticide_variateur P 280 100"
            + "|Activite_micro_insecticide_variateur P 241 100",
        "_NX_T_7_MICRO_HELI|Activite_micro_helicide_pignon P 280 100|_NX_T_7_MICRO_HELI_VARIATEUR P",
        "_NX_T_7_MICRO_HELI_VARIATEUR|Activite_micro_helicide_variateur P 280 100|Activite_micro_helicide_variateur P 241 100",
        "_NX_P_7|Boite_de_distances_NX_standard_porte P|Activite_fertiliseur_pignon P 235 42"
            + "|Activite_micro_insecticide_pignon P 235 42|Activite_micro_helicide_pignon P 235 42",
        "_MECA_P_5|Boite_de_distances_std_meca P|Activite_fertiliseur_pignon P 203 50"
            + "|Activite_micro_insecticide_pignon P 203 50|Activite_micro_helicide_pignon P 203 50",
        "_MS_P_5|_MS_P_5_BOITE|Activite_fertiliseur_pignon P 203 50|Activite_micro_insecticide_pignon_MS P 203 50",
        "_MS_P_5_BOITE|Boite_de_distances_etroite_ms P|Boite_de_distances_bloc_roue_combine_ms P"
            + "|Boite_de_distances_etroite_arriere_ms P",
        "_NG_TR_P_5|_NG_TR_P_5_BOITE",
        "_NG_TR_P_5_BOITE|Boite_de_distances_laterale_MONOBLOC2_twin P|Boite_de_distances_laterale_twin P",
    };

    /** The started intent in the table's words: short class name, then its extras. */
    private static String describe(Intent intent) {
        // Removing the package and "ListeView" turns the main menu into "" and ListeView_NG_P_5
        // into "_NG_P_5", which are TREE's keys.
        String s = intent.getComponent().getClassName().replace("com.melrovel.", "").replace("ListeView", "");
        Bundle extras = intent.getExtras();
        int known = 0;
        // The keys are appended in a fixed order, so a row with all three reads, for example,
        // "Activite_fertiliseur_pignon P 203 50".
        for (String key : new String[] {"PreviousActivity", "DeveloppeRoue", "NombreDeTours"}) {
            if (extras != null && extras.containsKey(key)) {
                known++;
                // A key present with no string value prints as "null" and so fails the comparison
                // with TREE.
                s += " " + String.valueOf(extras.getString(key)).replace("TutoListView", "P");
            }
        }
        // Any extra beyond the three known keys makes the bundle size differ from the count, and
        // the message names the intent.
        assertEquals(s + ": unexpected extras", known, extras == null ? 0 : extras.size());
        return s;
    }

    /** Walks the tree from the main menu, clicking every row and opening each sub-menu reached. */
    @Test
    public void everyRowOfEveryMenuStartsItsScreenWithItsExtras() throws Exception {
        Map<String, String[]> tree = new HashMap<>();
        for (String line : TREE) {
            // A leading "|" makes the first field empty, so the main menu's line is stored under
            // "".
            String[] parts = line.split("\\|");
            tree.put(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        }
        // Only the main menu is queued at first; sub-menus are queued as rows that start them are
        // clicked.
        ArrayDeque<Intent> todo = new ArrayDeque<>();
        todo.add(new Intent(RuntimeEnvironment.getApplication(), ListeView.class));
        Map<String, String[]> walked = new HashMap<>();
        while (!todo.isEmpty()) {
            Intent in = todo.poll();
            // The key is the class name alone, before any extras.
            String menu = describe(in).split(" ")[0];
            // Several rows lead to the same sub-menu, such as "_NG_P_5" twice on the main menu, so
            // a menu already walked is skipped.
            if (walked.containsKey(menu)) continue;
            String[] rows = tree.get(menu);
            walked.put(menu, rows);
            // Built from the intent's own class and extras, as a device would start it.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
            ListView list = (ListView) activity.findViewById(R.id.malistview);
            int first = menu.isEmpty() ? 1 : 0; // main-menu row 0 is "my settings"
            // With the main menu's unlisted row 0, it has 1 + 8 = 9 rows; each sub-menu has
            // exactly as many rows as its TREE entry.
            assertEquals(menu, first + rows.length, list.getAdapter().getCount());
            for (int i = first; i < list.getCount(); i++) {
                // Clicks row i with a freshly built row view, so no layout pass is needed.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Takes the intent the click started off the shadow's queue, so each row is
                // checked against what it alone started.
                Intent out = shadowOf(activity).getNextStartedActivity();
                assertEquals(menu + " row " + i, rows[i - first], describe(out));
                // Only sub-menus are queued; leaf screens are checked by their intent and never
                // opened.
                if (out.getComponent().getClassName().contains("ListeView_")) todo.add(out);
            }
            if (!menu.isEmpty()) { // back closes a sub-menu
                // Back on a sub-menu must finish it without any confirmation.
                activity.onBackPressed();
                assertTrue(menu, activity.isFinishing());
            }
        }
        // Every menu in TREE was reached, and no menu missing from TREE was opened.
        assertEquals(tree.keySet(), walked.keySet());
        assertEquals(25, walked.size()); // main menu + the 24 sub-menus
    }

    @Test
    public void homeFromASubMenuStartsTheMainMenu() {
        // The deepest sub-menu, started without extras, is enough to reach its home button.
        Activity menu = Robolectric.buildActivity(ListeView_NX_T_7_MICRO_HELI_VARIATEUR.class).setup().get();
        menu.findViewById(R.id.home).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ListeView.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP and SINGLE_TOP, so the existing main menu is brought
        // back rather than a new one stacked on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        // The sub-menu also finishes itself after starting the main menu.
        assertTrue(menu.isFinishing());
    }
}
