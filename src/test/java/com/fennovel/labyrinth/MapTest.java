/*
 * Opens Map with the intent Menu starts when its play button is tapped, then checks the scene, the
 * camera width and that back finishes it, and counts interstitial shows in the Ads stub's log.
 */
package com.fennovel.labyrinth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MapTest {

    /**
     * Starts a full Menu first, as a user would, and returns the intent its start tap queued, or
     * null if the tap queued none.
     */
    private static Intent mapIntentFromTheMenu() throws Exception {
        Menu menu = MenuTest.start();
        MenuTest.tapStart(menu);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void mapOpensFromTheMenuAndBackReturns() throws Exception {
        Map map = Robolectric.buildActivity(Map.class, mapIntentFromTheMenu()).setup().get();
        assertNotNull(map.getEngine().getScene());
        assertEquals(G.getX(480), map.getEngine().getEngineOptions().getCamera().getWidth(), 0.01);
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }

    @Test
    public void everyThirdMapOpeningShowsOneInterstitial() throws Exception {
        Intent intent = mapIntentFromTheMenu();
        String shown = "interstitial " + RuntimeEnvironment.getApplication().getString(R.string.inters_id) + " shown";
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(Map.class, intent).setup();
        }
        // The expected text is the Ads stub's show() message with the real unit id; three builds
        // with one intent must give exactly one such line.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(shown)).count());
    }
}
