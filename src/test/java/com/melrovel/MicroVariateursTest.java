package com.melrovel;

import static com.melrovel.MicroDrivesTest.calcul;
import static com.melrovel.MicroDrivesTest.click;
import static com.melrovel.MicroDrivesTest.importer;
import static com.melrovel.MicroDrivesTest.message;
import static com.melrovel.MicroDrivesTest.reopen;
import static com.melrovel.MicroDrivesTest.save;
import static com.melrovel.MicroDrivesTest.saved;
import static com.melrovel.MicroDrivesTest.shown;
import static com.melrovel.MicroDrivesTest.start;
import static com.melrovel.MicroDrivesTest.text;
import static com.melrovel.MicroDrivesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Micro-granulator variator screens: the setting for the 12- or 25-tooth range, the other range,
 * the out-of-range dialogs, save/reopen and product import. The code halves the measured density
 * and gives setting = desired / half density x 10 (10 = the calibration setting).
 */
@RunWith(RobolectricTestRunner.class)
public class MicroVariateursTest {

    /**
     * The expected line comes from the same format string the screen uses, with the value already
     * written as text (e.g. "7.5"), so the rounding is checked too and not just the number.
     */
    static String reglage(Activity a, String valeur, int dents) {
        return a.getString(R.string.ferti_variateur_valeur_calcule, valeur, dents);
    }

    /** Picks the range (which clears the weight), then types the inputs and calculates. */
    static void variateur(Activity a, int gamme, String poids, String densite) {
        ((RadioGroup) a.findViewById(R.id.groupGammeEntrainement)).check(gamme);
        // The "50" is the length in cm that the comments' formulas divide by (e.g. 200 g / 50 cm).
        // The range must be checked before the weight is typed, or the check would clear the
        // weight just entered.
        calcul(a, poids, "50", densite);
    }

    /**
     * This returns whichever dialog was shown last, so read it right after the calculation and
     * before anything else opens a dialog.
     */
    static String dialogue() {
        return message(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void helicideVariatorGivesTheSettingOnTheChosenRangeAndTheOtherOne() {
        // ListeView_NG_P_5_MICRO_HELI_VARIATEUR row 0: 50 turns, 203 cm.
        Activite_micro_helicide_variateur a = start(Activite_micro_helicide_variateur.class, "203", "50");
        // The subtitle follows the wheel variant chosen by the "203" argument.
        assertEquals(a.getString(R.string.Liste_BoiteDeDistance_Extend_270H_roue), text(a, R.id.SousTitre2));
        // The screen opens on the 12-tooth range, so the first calculation needs no range change.
        assertTrue(((RadioButton) a.findViewById(R.id.radioButton12dents)).isChecked());
        // 203 g, 50 turns x 2.03 m x 0.5 m = 50.75 m2 -> 40 kg/ha, halved 20. Desired 15:
        // 15 / 20 x 10 = 7.5 on the 12-tooth range; on 25 teeth 7.5 x 12 / 25 = 3.6 (> 1, shown).
        variateur(a, R.id.radioButton12dents, "203", "15");
        assertEquals(reglage(a, "7.5", 12), text(a, R.id.valeurCalcule));
        assertEquals(reglage(a, "3.6", 25), text(a, R.id.valeurCalcule2));
        // The red result and the save button appear only after a calculation gives a setting.
        assertTrue(shown(a, R.id.resultatValeurRouge) && shown(a, R.id.sauvegarde));
        // Same on the 25-tooth range: 7.5 there; 12 teeth would need 7.5 x 25 / 12 = 15.6 >= 10: hidden.
        variateur(a, R.id.radioButton25dents, "203", "15");
        assertEquals(reglage(a, "7.5", 25), text(a, R.id.valeurCalcule));
        // The other-range line is hidden here rather than left showing its 12-tooth value of 15.6
        // from this calculation.
        assertEquals(View.GONE, a.findViewById(R.id.valeurCalcule2).getVisibility());

        // Each help button opens a dialog, and the test only checks that its first text is
        // somewhere in the dialog's view tree.
        assertTrue(texts(click(a, R.id.aide_config).getWindow().getDecorView())
                .contains(a.getString(R.string.micro_variateur_aide_config_TextView1)));
        assertTrue(texts(click(a, R.id.aideConfig_GammeEntrainement).getWindow().getDecorView())
                .contains(a.getString(R.string.ferti_variateur_aide_config_gamme_TextView1)));
        assertEquals(a.getString(R.string.Pop_up_Pignon_12_25_noir_msg1), message(click(a, R.id.IV_ic_pignon_12_25_noir)));
        a.findViewById(R.id.Td).performClick();
        Intent td = shadowOf(a).getNextStartedActivity();
        // The 3D view is told which box to draw through "nom_boite".
        assertEquals("microsem_entrainement_variateur", td.getStringExtra("nom_boite"));
    }

    @Test
    public void outOfRangeDialogsSwitchTheRangeOrGiveTheReachableLimit() {
        Activite_micro_helicide_variateur a = start(Activite_micro_helicide_variateur.class, "203", "50");
        // 100 m: 200.5 g / 50 cm -> 0.2005 / 50 x 10000 = 40.1, halved 20.05, floored 20.0.
        ((RadioGroup) a.findViewById(R.id.group)).check(R.id.radioButtonDistance);

        // 12 teeth, desired 1: 1 / 20.05 x 10 = 0.499 < 1 -> minimum round(200 / 10) / 10 = 2.0.
        variateur(a, R.id.radioButton12dents, "200.5", "1");
        assertTrue(dialogue().contains(a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2, "2.0")));
        // The result is hidden when the dialog gives a limit, so no setting outside the range
        // stays on screen.
        assertEquals(View.GONE, a.findViewById(R.id.valeurCalcule).getVisibility());
        // 12 teeth, desired 30: 14.96 > 10; on 25 teeth 14.96 x 12 / 25 = 7.18 < 10 -> switches to
        // 25 teeth, weight 200.5 x 25 / 12 = 417.7, setting 7.2.
        variateur(a, R.id.radioButton12dents, "200.5", "30");
        assertTrue(((RadioButton) a.findViewById(R.id.radioButton25dents)).isChecked());
        // The switch rewrites the weight field as well as the range.
        assertEquals("417.7", text(a, R.id.PoidsMesure));
        assertEquals(reglage(a, "7.2", 25), text(a, R.id.valeurCalcule));
        // The dialog names both weights, the one typed (200.5) and the one now in the field
        // (417.7).
        assertTrue(dialogue().contains(a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_forte_msg4, "200.5", "417.7")));
        // 25 teeth, desired 30 > 20.0 measured: maximum 20.0.
        variateur(a, R.id.radioButton25dents, "200.5", "30");
        assertTrue(dialogue().contains(a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2, "20.0")));
        assertEquals(View.GONE, a.findViewById(R.id.valeurCalcule).getVisibility());
        // 25 teeth, desired 1: 0.499 < 1; 12 teeth 0.499 x 25 / 12 = 1.04 > 1 -> switches to 12
        // teeth, weight 200.5 x 12 / 25 = 96.24 -> 96.2, setting 1.0.
        variateur(a, R.id.radioButton25dents, "200.5", "1");
        assertTrue(((RadioButton) a.findViewById(R.id.radioButton12dents)).isChecked());
        assertEquals("96.2", text(a, R.id.PoidsMesure));
        assertEquals(reglage(a, "1.0", 12), text(a, R.id.valeurCalcule));
        assertTrue(dialogue().contains(a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_faible_msg4, "200.5", "96.2")));
        // 25 teeth, desired 0.4: 0.1995, on 12 teeth 0.416 <= 1 -> minimum 200 x 12 / 25 / 100 = 0.96.
        variateur(a, R.id.radioButton25dents, "200.5", "0.4");
        // This limit comes from the 25-tooth path and is expressed on 12 teeth, with two decimals
        // ("0.96"), not one.
        assertTrue(dialogue().contains(a.getString(R.string.ferti_variateur_gamme12_densite_souhaite_trop_faible_msg2, "0.96")));
    }

    @Test
    public void tooHighForBothRangesGivesTheMaximumOfThe25ToothRange() {
        // Mended parenthesis, both screens. 100 m, 200.5 g / 50 cm: floored half density 20.0;
        // desired 50: 24.9 on 12 teeth, 24.9 x 12 / 25 = 12.0 >= 10 on 25 teeth. Maximum on 25
        // teeth = round(20.0 x 25 / 12 x 10) / 10 = round(416.7) / 10 = 41.7 (the misplaced
        // parenthesis gave round(41.67) / 10 = 4.2).
        for (Class<? extends Activity> c : Arrays.asList(Activite_micro_helicide_variateur.class,
                Activite_micro_insecticide_variateur.class)) {
            // Each class gets a freshly started screen, so nothing carries over between the two.
            Activity a = start(c, "203", "50");
            ((RadioGroup) a.findViewById(R.id.group)).check(R.id.radioButtonDistance);
            variateur(a, R.id.radioButton12dents, "200.5", "50");
            // The class name is the assertion message, so a failure shows which screen gave the
            // wrong maximum.
            assertTrue(c.getSimpleName(), dialogue().contains(
                    a.getString(R.string.ferti_variateur_gamme25_densite_souhaite_trop_grande_msg2, "41.7")));
            assertEquals(View.GONE, a.findViewById(R.id.valeurCalcule).getVisibility());
        }
    }

    @Test
    public void insecticideVariatorSavesAndReopensWithItsWheelVariant() throws Exception {
        // ListeView_NX_T_7_MICRO_INSECT_VARIATEUR row 1: 100 turns, 241 cm -> variant 241, whose
        // formula takes "10" turns (two first characters) x 1000 x 0.01 = 100 m: 200 g / 50 cm ->
        // 0.2 / 50 x 10000 = 40, halved 20. Desired 15 -> 7.5 on 12 teeth, 3.6 on 25 teeth.
        Activite_micro_insecticide_variateur a = start(Activite_micro_insecticide_variateur.class, "241", "100");
        assertEquals(a.getString(R.string.Texte5_NX_Engrenages_235_75_roue), text(a, R.id.SousTitre2));
        variateur(a, R.id.radioButton12dents, "200", "15");
        assertEquals(reglage(a, "7.5", 12), text(a, R.id.valeurCalcule));
        assertEquals(reglage(a, "3.6", 25), text(a, R.id.valeurCalcule2));
        // The save is named "var241", and that name is what saved() looks up.
        save(a, "var241");
        Etat e = saved(a, "var241");
        // A1 carries the class name plus "_241", so reopening can recover the wheel variant from
        // the tag alone.
        assertEquals(Arrays.asList("Activite_micro_insecticide_variateur_241", "100", "0"),
                Arrays.asList(e.getA1(), e.getA10(), e.getA11()));

        // "My settings" passes the tag as Activite_sauvee; the screen computes with it again.
        Activite_micro_insecticide_variateur b = reopen(Activite_micro_insecticide_variateur.class, "var241", e.getA1());
        assertEquals(reglage(b, "7.5", 12), text(b, R.id.valeurCalcule));
        assertTrue(shown(b, R.id.valeurCalcule2) && shown(b, R.id.sauvegarde));
        // Only the start and end of the label are compared. The turn count must lead it.
        assertTrue(text(b, R.id.radioButtonTourRoue).startsWith("100 ") && text(b, R.id.radioButtonTourRoue).endsWith(" 4.10x6"));
        assertEquals("200", text(b, R.id.PoidsMesure));
        b.findViewById(R.id.calcul).performClick();
        // The second-range line is checked after a fresh calculation on the reopened screen.
        assertEquals(reglage(b, "3.6", 25), text(b, R.id.valeurCalcule2));
    }

    @Test
    public void importScalesTheVariatorQuantityToTheRangeAndTheMode() {
        // Insecticide, 50 turns x 203 cm: x 1.015. 12 teeth: 130 x 12 / 25 = 62.4 x 1.015 = 63.3;
        // 25 teeth: 160 x 1.015 = 162.4.
        Activite_micro_insecticide_variateur i = start(Activite_micro_insecticide_variateur.class, "203", "50");
        // importer returns the product names offered and picks the row at the given index, here
        // row 0.
        assertEquals(Arrays.asList("Insecticide granulé A", "Insecticide granulé B", "Insecticide microgranulé C"), importer(i, 0));
        assertEquals("63.3", text(i, R.id.PoidsMesure));
        ((RadioGroup) i.findViewById(R.id.groupGammeEntrainement)).check(R.id.radioButton25dents);
        // The range is switched before importing, so row 1 gets the 25-tooth scaling, which has no
        // 12/25 factor.
        importer(i, 1);
        assertEquals("162.4", text(i, R.id.PoidsMesure));
        // Helicide, variant 280 (ListeView_NX_T_7_MICRO_HELI_VARIATEUR row 0): wheel turns keep
        // the quantity, 12 teeth: 210 x 12 / 25 = 100.8.
        Activite_micro_helicide_variateur h = start(Activite_micro_helicide_variateur.class, "280", "100");
        assertEquals(Arrays.asList("Anti-limaces D", "Anti-limaces E"), importer(h, 0));
        assertEquals("100.8", text(h, R.id.PoidsMesure));
    }
}
