/*
 * Drives the main menu activity ListeView under Robolectric through the first-launch language
 * dialog and terms, a later language change from the flag view, a recreated language dialog, the
 * legal notice, the web link, the back-key exit and the "my settings" row. Tests share the app's
 * default preferences: they seed MSG_PREMIER_LANCEMENT and FAVORITE_LANGUAGE before starting the
 * menu, then read back what the menu wrote. A finished menu's restart intent is fed back into
 * start() to play the next launch. Helpers idle the main looper after each click, so dialogs and
 * fragment transactions posted by a handler exist before the asserts run.
 */
package com.melrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrovel.carousel.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListeViewTest {

    /**
     * The default preferences of the test application, which the activity also reads and writes. A
     * test that writes nothing here starts on a first launch.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Starts the menu with the intent SplashActivity puts. */
    private static ListeView start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the menu and any dialog
        // it shows at launch are built.
        ListeView menu = Robolectric.buildActivity(ListeView.class, intent).setup().get();
        // Runs posted work, such as the language dialog's fragment commit, so findFragmentByTag
        // can see the dialog when the menu is returned.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private static ListeView start() {
        // An intent with no extras, as a plain launch of the menu.
        return start(new Intent(RuntimeEnvironment.getApplication(), ListeView.class));
    }

    /** A menu that is past its first launch, in the given saved language. */
    private ListeView startAfterFirstLaunch(String language) {
        // commit() writes synchronously, so both keys are stored before onCreate reads them. The
        // false flag is what makes the menu skip the language dialog.
        prefs.edit().putBoolean("MSG_PREMIER_LANCEMENT", false).putString("FAVORITE_LANGUAGE", language).commit();
        return start();
    }

    private static DialogFragment languagesDialog(ListeView menu) {
        // Returns null when no language dialog was added; tests rely on that null after the first
        // launch.
        return (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("LanguagesDialogFragment");
    }

    private static ListView languagesList(DialogFragment dialog) {
        // The language list is a ListFragment nested in the dialog's child fragment manager, in
        // R.id.container, so it is reached through the dialog rather than the activity.
        return ((ListFragment) dialog.getChildFragmentManager().findFragmentById(R.id.container)).getListView();
    }

    private static void clickOk(DialogFragment dialog) {
        // Clicks the dialog's own OK button, then idles so the dismissal and whatever the handler
        // posts, such as the terms dialog or a restart, have run.
        dialog.getView().findViewById(R.id.button_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String row(ListeView menu, int position) {
        ListView list = (ListView) menu.findViewById(R.id.malistview);
        // With a null convertView the adapter inflates a fresh row, so its text can be read
        // without laying out the ListView.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.textV)).getText().toString();
    }

    private static int flagOf(ImageView view) {
        // Gives the resource id the shadow recorded for the drawable, for comparison with an
        // R.drawable constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchChoosesFrenchAcceptsTheTermsAndRestartsInFrench() {
        // No preferences are written, so this is a first launch and the language dialog shows.
        ListeView menu = start();
        DialogFragment languages = languagesDialog(menu);
        assertTrue(languages.getDialog().isShowing());
        ListView list = languagesList(languages);
        assertEquals(15, list.getAdapter().getCount());
        // device language "en" is COUNTRY_CODES[1]
        assertEquals(1, list.getCheckedItemPosition());
        CheckedTextView france = (CheckedTextView) list.getAdapter().getView(2, null, list);
        // Row 2 is France, with its flag as the left compound drawable.
        assertEquals(" France", france.getText().toString());
        assertEquals(R.drawable.france, shadowOf(france.getCompoundDrawables()[0]).getCreatedFromResId());

        // Picking France changes the terms text: the terms dialog that follows OK is in French.
        shadowOf(list).performItemClick(2);
        clickOk(languages);
        assertFalse(languages.isAdded());
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        assertTrue(shadowOf(terms).getMessage().toString()
                .startsWith("Les réglages fournis par cette application sont théoriques"));
        // Accepting the terms stores both preferences, then the menu finishes and starts itself
        // again.
        click(terms, AlertDialog.BUTTON_POSITIVE);

        assertFalse(prefs.getBoolean("MSG_PREMIER_LANCEMENT", true));
        assertEquals("fr", prefs.getString("FAVORITE_LANGUAGE", null));
        assertTrue(menu.isFinishing());
        Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals(ListeView.class.getName(), restart.getComponent().getClassName());

        // Relaunching from the recorded intent: the first-launch flag is now false, so there is no
        // dialog, and row 0 is in French.
        ListeView again = start(restart);
        assertNull(languagesDialog(again));
        assertEquals("Mes réglages", row(again, 0));
    }

    @Test
    public void quitOnTheTermsKeepsTheFirstLaunchAndFinishes() {
        ListeView menu = start();
        // OK keeps the preselected device language, then the terms dialog is refused.
        clickOk(languagesDialog(menu));
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

        // The getBoolean default is false, so this passes only if the flag is stored as true.
        assertTrue(prefs.getBoolean("MSG_PREMIER_LANCEMENT", false));
        assertFalse(prefs.contains("FAVORITE_LANGUAGE"));
        assertTrue(menu.isFinishing());
        // Quitting finishes the menu without a restart, unlike accepting.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // next launch: the language dialog again
        assertTrue(languagesDialog(start()).getDialog().isShowing());
    }

    @Test
    public void flagChangesTheLanguageToFrench() {
        // The saved "de" skips the language dialog and sets the German flag in R.id.drapeau.
        ListeView menu = startAfterFirstLaunch("de");
        assertNull(languagesDialog(menu));
        assertEquals(R.drawable.allemagne, flagOf((ImageView) menu.findViewById(R.id.drapeau)));

        // Clicking the flag is what opens the language dialog once past the first launch.
        menu.findViewById(R.id.drapeau).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment languages = languagesDialog(menu);
        ListView list = languagesList(languages);
        // saved "de" is COUNTRY_CODES[3]
        assertEquals(3, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(2);
        clickOk(languages);

        // no terms dialog after the first launch: the choice is saved and the menu restarts
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The new choice is saved before the restart.
        assertEquals("fr", prefs.getString("FAVORITE_LANGUAGE", null));
        assertTrue(menu.isFinishing());
        ListeView french = start(shadowOf(menu).getNextStartedActivity());
        assertEquals("Mes réglages", row(french, 0));
        assertEquals(R.drawable.france, flagOf((ImageView) french.findViewById(R.id.drapeau)));
    }

    @Test
    public void languagesDialogRecreatedByARotationShowsOneListThatStillAnswers() {
        // Written inline because this test needs the ActivityController to call recreate().
        prefs.edit().putBoolean("MSG_PREMIER_LANCEMENT", false).putString("FAVORITE_LANGUAGE", "de").commit();
        ActivityController<ListeView> controller = Robolectric.buildActivity(ListeView.class,
                new Intent(RuntimeEnvironment.getApplication(), ListeView.class)).setup();
        controller.get().findViewById(R.id.drapeau).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() destroys and rebuilds the activity as a rotation does; the fragment manager
        // restores the language dialog.
        ListeView menu = controller.recreate().get();
        ShadowLooper.idleMainLooper();

        DialogFragment languages = languagesDialog(menu);
        // One child in the container: the restored list fragment, with no second copy added over
        // it on recreation. The click that follows checks the restored list still saves the
        // choice.
        assertEquals(1, ((ViewGroup) languages.getView().findViewById(R.id.container)).getChildCount());
        shadowOf(languagesList(languages)).performItemClick(2);
        clickOk(languages);
        assertEquals("fr", prefs.getString("FAVORITE_LANGUAGE", null));
    }

    @Test
    public void infoOpensTheLegalNoticeOnTheAssetOfTheLanguage() throws Exception {
        // Each case pairs a saved language with the legal notice title expected in it.
        String[][] cases = {{"en", "Legal notice"}, {"fr", "Mentions légales"}};
        for (String[] c : cases) {
            ListeView menu = startAfterFirstLaunch(c[0]);
            menu.findViewById(R.id.imageView1).performClick();
            ShadowLooper.idleMainLooper();
            DialogFragment licences = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("LicensesDialog");
            AlertDialog dialog = (AlertDialog) licences.getDialog();
            assertTrue(dialog.isShowing());
            assertEquals(c[1], shadowOf(dialog).getTitle().toString());
            // The dialog's custom view is a WebView; the URL it last loaded shows which language's
            // asset was chosen.
            WebView page = (WebView) shadowOf(dialog).getView();
            String file = c[0] + "_open_source_licenses.html";
            assertEquals("file:///android_asset/" + file, shadowOf(page).getLastLoadedUrl());
            InputStream in = menu.getAssets().open(file);
            // The "\\A" delimiter makes the whole stream a single token, so next() returns the
            // full HTML file.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // Each listed library name must appear in the asset of each language.
            for (String name : new String[] {"support-v4", "Gson", "OkHttp", "Apache", "LICENSE-2.0"}) {
                assertTrue(file + " names " + name, html.contains(name));
            }
        }
    }

    @Test
    public void webHomeAndBackKey() {
        ListeView menu = startAfterFirstLaunch("en");
        // The home button is hidden on the main menu.
        assertEquals(View.GONE, menu.findViewById(R.id.home).getVisibility());
        // The web button starts an ACTION_VIEW intent on the site rather than an activity of the
        // app.
        menu.findViewById(R.id.Web).performClick();
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.melrovel.com", web.getDataString());

        // Back does not finish at once: it shows a confirmation. The negative button only closes
        // it, and the menu stays open.
        menu.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to quit the application?", shadowOf(exit).getMessage().toString());
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        // The positive button of a second confirmation finishes the menu.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void mySettingsWithNothingSavedShowsTheInformationDialog() {
        ListeView menu = startAfterFirstLaunch("en");
        // Row 0 with no saved list shows an information dialog.
        shadowOf((ListView) menu.findViewById(R.id.malistview)).performItemClick(0);
        ShadowLooper.idleMainLooper();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals("My settings", shadowOf(info).getTitle().toString());
        assertEquals("No settings have been saved yet.", shadowOf(info).getMessage().toString());
        // Nothing is started in that case.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void mySettingsOpensTheCarouselOnceSomethingIsSaved() throws Exception {
        ArrayList<String> saved = new ArrayList<String>();
        saved.add("Maïs");
        // A one-entry list, serialized with ObjectSerializer, is stored under ListOfStrings; with
        // it present, row 0 starts MainActivity instead of showing the dialog.
        prefs.edit().putString("ListOfStrings", ObjectSerializer.serialize(saved)).commit();
        ListeView menu = startAfterFirstLaunch("en");
        ListView list = (ListView) menu.findViewById(R.id.malistview);
        // Rows 1 to 8 are walked by MachineMenusTest.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
