package com.melrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensTheMainMenuWithItsNineRows() {
        // The start's product download goes to this machine, where nothing answers on port 9.
        System.setProperty("produits.url", "http://127.0.0.1:9/produits.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work posted on the main looper within the next 3 seconds; the splash is
        // expected to have started the menu by then.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ListeView.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // Builds the menu from the exact intent the splash sent, so any extras it passed reach
        // ListeView.
        ListeView menu = Robolectric.buildActivity(ListeView.class, next).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.malistview);
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void backDuringTheSplashOpensNoMenuAfterwards() {
        System.setProperty("produits.url", "http://127.0.0.1:9/produits.json");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Pauses, stops and destroys the splash before the looper is idled, so any pending start
        // must see the finished activity and open nothing.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
