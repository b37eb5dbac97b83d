/*
 * Checks the launch menu under Robolectric: after setup() of First the app-wide interstitial must
 * be loaded, and each menu button must start its screen. assertStorePage is shared with the other
 * test classes to check any intent that should open the game's store listing.
 */
package com.elvara.carlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {
    /** Asserts that the intent opens the game's store page. */
    static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elvara.carlogo", intent.getDataString());
    }

    @Test
    public void appStartsAndTheMenuOpensEachScreen() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        // The interstitial is held by the App singleton, so loading it is expected from First's
        // setup.
        assertTrue(App.getInstance().getInterstitial().isLoaded());

        first.findViewById(R.id.play).performClick();
        assertEquals(MainActivity.class.getName(), ScreensTest.started(first));
        first.findViewById(R.id.table).performClick();
        assertEquals(Table.class.getName(), ScreensTest.started(first));
        first.findViewById(R.id.help).performClick();
        assertEquals(Help.class.getName(), ScreensTest.started(first));
        first.findViewById(R.id.rateButton).performClick();
        // The rate button leaves the app, so its action and URL are checked instead of a class
        // name.
        assertStorePage(shadowOf(first).getNextStartedActivity());
    }
}
