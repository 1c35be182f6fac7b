package com.melrovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrovel.model.Produits;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as the launcher does (README: the start command), lets the splash
 * time pass, and saves each screen reached as target/screens/NAME.png with its texts printed.
 * Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melrovel");
        // setup() runs create, start and resume, as a real launch would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show("1_splash", splash.getWindow().getDecorView());
        // Moves the main looper clock 3 s on, so work the splash posted with a delay runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The product download of the start runs on OkHttp's thread; give it a moment.
        Thread.sleep(2000);
        // Runs whatever was queued on the main thread during the wait.
        ShadowLooper.idleMainLooper();
        // The product list the micro screens import now (the kept download, else the bundled file).
        Produits produits = Produits.getProduits(RuntimeEnvironment.getApplication());
        System.out.println("== products: insecticide " + produits.getInsecticideNameList()
                + ", helicide " + produits.getHelicideNameList());

        // Null when the splash started nothing in the time allowed; the next line then fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show("2_" + menu.getClass().getSimpleName(), menu.getWindow().getDecorView());
        // Catches a dialog the menu opened at start, but only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("3_dialog", dialog.getWindow().getDecorView());
        }
    }

    private static void show(String name, View root) throws Exception {
        // Runs pending layout and posted work before the view is drawn.
        ShadowLooper.idleMainLooper();
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view never laid out measures 0, and createBitmap rejects a size of 0; a minimum of 1
        // pixel keeps the capture possible.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " -> " + file.getPath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Skips INVISIBLE and GONE views along with all their children, so only texts on screen
        // are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
