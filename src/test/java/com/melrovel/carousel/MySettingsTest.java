/*
 * Robolectric tests for the saved-settings carousel screen. Each test first seeds two things: the
 * app's private "ToutMesFichiers" folder, with one serialized Etat per name, and the default
 * preferences, with the serialized name list under "ListOfStrings". It then launches MainActivity
 * and either inspects the carousel or acts on it. The name list sets the carousel order and item
 * indices, while each file supplies the data behind a name, so rename and delete are checked
 * against both. Taps and long presses are simulated with motion events at the carousel centre and
 * main-looper advances, and dialogs and toasts are read back through shadows.
 */
package com.melrovel.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrovel.Activite_fertiliseur_variateur;
import com.melrovel.Activite_micro_TFC;
import com.melrovel.Boite_de_distances_NX_standard;
import com.melrovel.Boite_de_distances_laterale_twin;
import com.melrovel.Etat;
import com.melrovel.ObjectSerializer;
import com.melrovel.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** "Mes réglages" : le carrousel liste, ouvre, renomme et supprime les réglages sauvegardés. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    /**
     * Application context used for the folder, the default preferences and the launch intents, so
     * the screen under test sees the same storage the tests seed.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Each file in this folder is named exactly as its entry in the name list, which is how the
     * tests check a rename or delete on disk.
     */
    private File dossier;
    /**
     * Holds the controller of the most recent screen opened, so a test can drive that screen's
     * lifecycle itself.
     */
    private ActivityController<MainActivity> ecran;

    /**
     * Trois sauvegardes comme les écrivent les écrans : une boîte (Activite_parente : Activite_sauvee
     * en A8), un entraînement (Activite_fertiliseur_variateur : Activite_sauvee en A1) et un twin
     * row (Activite_twin_row : A8 "Boite_de_distances_laterale_TR").
     */
    @Before
    public void sauvegardes() throws Exception {
        dossier = ctx.getDir("ToutMesFichiers", Context.MODE_PRIVATE);
        ecrire("Mais", new Etat("100", "20", "203", "15", "", "75", "1", "Boite_de_distances_NX_standard",
                "23", "12", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        ecrire("Engrais", new Etat("Activite_fertiliseur_variateur_241", "100", "241", "1", "2.5", "75", "150",
                "12", "14", "1.5", "A", "", "", "", "", "", "", "", "", "", "", "", ""));
        ecrire("Twin", new Etat("100", "20", "203", "15", "", "75", "0", "Boite_de_distances_laterale_TR",
                "23", "12", "", "", "", "", "", "", "45", "", "", "", "", "", ""));
        // commit() writes synchronously, so the list is stored before any screen reads it. The
        // order fixes the indices the tests rely on: Mais 0, Engrais 1, Twin 2.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<>(Arrays.asList("Mais", "Engrais", "Twin"))))
                .commit();
    }

    /**
     * Any earlier file of the same name is overwritten. The try-with-resources closes the stream,
     * so the object is fully on disk before the screen deserializes it.
     */
    private void ecrire(String nom, Etat etat) throws Exception {
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(new File(dossier, nom)))) {
            os.writeObject(etat);
        }
    }

    /** Ouvre l'écran comme la ligne 0 du menu principal, sur la dernière position retenue. */
    private MainActivity ouvrir(int position) {
        // Position and id are seeded with the same number. The screen is expected to bring that
        // index to the front, where a centre touch lands.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt("derniere_position", position).putLong("dernier_id", position).commit();
        // setup() takes the activity through create, start and resume, and idling the looper then
        // runs work posted during startup before the test inspects views.
        ecran = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        return ecran.get();
    }

    /**
     * Only the panel's direct children are searched, and the first CarouselView wins. Failing with
     * an AssertionError keeps a layout change from surfacing later as a null pointer.
     */
    private static CarouselView carrousel(MainActivity a) {
        ViewGroup panel = (ViewGroup) a.findViewById(R.id.panel);
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof CarouselView) return (CarouselView) panel.getChildAt(i);
        }
        throw new AssertionError("pas de carrousel dans le panel");
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String> liste() throws Exception {
        // Reads the list back through the same serializer that wrote it, so tests compare the
        // persisted order, not what the adapter shows.
        return (ArrayList<String>) ObjectSerializer.deserialize(
                PreferenceManager.getDefaultSharedPreferences(ctx).getString("ListOfStrings", ""));
    }

    @Test
    public void listeUnElementParNomAvecLImageDeSonGenre() {
        MainActivity a = ouvrir(2);
        CarouselView c = carrousel(a);
        assertEquals(3, c.getAdapter().getCount());
        String[] noms = {"Mais", "Engrais", "Twin"};
        // boîte : A8 NX_standard ; entraînement : A1 variateur_241 ; twin : A8 laterale_TR
        int[] images = {R.drawable.bnxstdcw, R.drawable.fev3d_241_cw, R.drawable.bltr_cw};
        // Adapter index i must match list index i, so the order of the names in preferences is
        // also the display order.
        for (int i = 0; i < 3; i++) {
            CarouselDataItem item = (CarouselDataItem) c.getAdapter().getItem(i);
            assertEquals(noms[i], item.m_szDocName);
            assertEquals(images[i], item.m_nImageId);
        }
        // l'élément choisi en dernier (derniere_position) revient devant
        assertEquals(2, c.getSelectedItemPosition());
    }

    /** Touche le centre du carrousel, là où est l'élément de devant ; long : appui long. */
    private static void toucher(View v, boolean long_) {
        // Both events share the down time t. The up event's time is taken after the looper
        // advance, so the gesture lasts about 50 ms for a tap and 1000 ms for a long press, well
        // past Android's default long-press timeout.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(long_ ? 1000 : 50, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void toucherLElementDevantRouvreSonCalculateur() {
        // boîte : choisie par A8 ; entraînement : par A1, avec la variante en Activite_sauvee ;
        // A8 "Boite_de_distances_laterale_TR" ouvre l'écran twin
        Class<?>[] ecrans = {Boite_de_distances_NX_standard.class, Activite_fertiliseur_variateur.class,
                Boite_de_distances_laterale_twin.class};
        String[] noms = {"Mais", "Engrais", "Twin"};
        // Each pass opens a fresh screen with index i in front. getNextStartedActivity consumes
        // the recorded intent, so one pass cannot see another's launch.
        for (int i = 0; i < 3; i++) {
            MainActivity a = ouvrir(i);
            toucher(carrousel(a), false);
            Intent lance = shadowOf(a).getNextStartedActivity();
            assertEquals(ecrans[i].getName(), lance.getComponent().getClassName());
            assertEquals(noms[i], lance.getStringExtra("NomSauvegarde"));
            assertEquals("TutoListViewMesReglages", lance.getStringExtra("PreviousActivity"));
            // Only the training entry carries the Activite_sauvee extra, holding its variant name;
            // the box and twin entries leave it absent, so the lookup returns null.
            assertEquals(i == 1 ? "Activite_fertiliseur_variateur_241" : null, lance.getStringExtra("Activite_sauvee"));
        }
    }

    @Test
    public void appuiLongRenommerRefuseLeVideEtLePrisPuisRenomme() throws Exception {
        MainActivity a = ouvrir(1);
        toucher(carrousel(a), true);
        AlertDialog choix = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.Do), shadowOf(choix).getTitle().toString());
        // 0 supprimer, 1 renommer, 2 ouvrir, 3 rien ; le menu (menu_renommer) mène au même alerter()
        shadowOf(choix).clickOnItem(1);
        ShadowLooper.idleMainLooper();

        // Tried in order: the empty string must fail with Erreur2, "Twin" with Erreur1 because the
        // name is already in the list, and "Colza" must succeed. erreurs is read only for k = 0
        // and 1.
        String[] saisies = {"", "Twin", "Colza"};
        int[] erreurs = {R.string.Erreur2, R.string.Erreur1};
        for (int k = 0; k < 3; k++) {
            AlertDialog renommer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(a.getString(R.string.Boite_Renommer), shadowOf(renommer).getTitle().toString());
            ((EditText) shadowOf(renommer).getView()).setText(saisies[k]);
            renommer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // After each rejected input, a new dialog shows the error while the stored list stays
            // exactly as seeded.
            if (k < 2) {
                AlertDialog erreur = ShadowAlertDialog.getLatestAlertDialog();
                assertNotSame(renommer, erreur);
                assertEquals(a.getString(erreurs[k]), shadowOf(erreur).getMessage().toString());
                assertEquals(Arrays.asList("Mais", "Engrais", "Twin"), liste());
                // OK rouvre la boîte de renommage
                erreur.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                ShadowLooper.idleMainLooper();
                // The rename dialog must come back as a new instance, so the next pass types into
                // the current dialog and not a dismissed one.
                assertNotSame(erreur, ShadowAlertDialog.getLatestAlertDialog());
            }
        }
        // A successful rename keeps the entry's index. Moving the file is checked by the old file
        // being gone and the new one holding the same Etat, first field included.
        assertEquals(Arrays.asList("Mais", "Colza", "Twin"), liste());
        assertFalse(new File(dossier, "Engrais").exists());
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dossier, "Colza")))) {
            assertEquals("Activite_fertiliseur_variateur_241", ((Etat) in.readObject()).getA1());
        }
        // The screen finishes and relaunches itself, presumably so the carousel is rebuilt from
        // the updated list.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a.getString(R.string.Renamed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSupprimerRetireLeNomEtReconstruitLEcran() throws Exception {
        MainActivity a = ouvrir(1);
        // sans barre d'action, le menu se crée à la touche Menu : le système appelle onCreateOptionsMenu
        Menu menu = new RoboMenu(a);
        assertTrue(a.onCreateOptionsMenu(menu));
        assertEquals(4, menu.size());
        assertEquals(a.getString(R.string.Suppress), menu.findItem(R.id.menu_supprimer).getTitle().toString());
        // l'appui long (choix 0) prend le même chemin que le menu
        assertTrue(shadowOf(a).clickMenuItem(R.id.menu_supprimer));
        assertEquals(Arrays.asList("Mais", "Twin"), liste());
        assertEquals("Engrais " + a.getString(R.string.Deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        Intent relance = shadowOf(a).getNextStartedActivity();
        // Destroying the old screen before building the new one mirrors finish(), so both never
        // run at once.
        ecran.pause().stop().destroy(); // finish() : l'ancien écran s'en va avant que le nouveau démarre
        assertEquals(MainActivity.class.getName(), relance.getComponent().getClassName());
        MainActivity b = Robolectric.buildActivity(MainActivity.class, relance).setup().get();
        assertEquals(2, carrousel(b).getAdapter().getCount());
        // The rebuilt screen lists the two remaining names and has index 0 in front.
        assertEquals(0, carrousel(b).getSelectedItemPosition());
    }

    @Test
    public void unFichierIllisibleNeBloquePasLEcranEtLeTfc180SOuvre() throws Exception {
        // Only the first field is set; the screen is expected to pick the TFC 180 image and
        // activity from it alone.
        ecrire("Micro", new Etat("Activite_micro_tfc_180", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""));
        // "Perdu" is listed but has no saved file in the folder; "Micro" does.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("ListOfStrings", ObjectSerializer.serialize(new ArrayList<>(Arrays.asList("Perdu", "Micro"))))
                .commit();
        MainActivity a = ouvrir(0);
        // "Perdu" n'a pas de fichier : le cadre seul, sous son nom
        CarouselDataItem perdu = (CarouselDataItem) carrousel(a).getAdapter().getItem(0);
        assertEquals("Perdu", perdu.m_szDocName);
        assertEquals(R.drawable.cadre, perdu.m_nImageId);
        toucher(carrousel(a), false);
        // Touching an entry with no readable data starts nothing, and the screen stays usable for
        // the next open.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Reopening at index 1 puts "Micro" in front, after the unreadable "Perdu" at index 0.
        MainActivity b = ouvrir(1);
        assertEquals(R.drawable.meptfccw, ((CarouselDataItem) carrousel(b).getAdapter().getItem(1)).m_nImageId);
        toucher(carrousel(b), false);
        Intent lance = shadowOf(b).getNextStartedActivity();
        assertEquals(Activite_micro_TFC.class.getName(), lance.getComponent().getClassName());
        assertEquals("Micro", lance.getStringExtra("NomSauvegarde"));
    }

    @Test
    public void renommerEnUnNomQueLeFichierNePeutPrendreGardeLAncien() throws Exception {
        MainActivity a = ouvrir(1);
        toucher(carrousel(a), true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        AlertDialog renommer = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(renommer).getView()).setText("Colza/2026");
        renommer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The list, the old file and the absence of any toast together show that neither the list
        // nor the folder was touched.
        assertEquals(Arrays.asList("Mais", "Engrais", "Twin"), liste());
        assertTrue(new File(dossier, "Engrais").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
