/*
 * Starts the launcher activity, Menu, and drives it through its engine's surface view, reading
 * Menu's private sprites and music by reflection. Touches are given in the 480x320 base layout and
 * scaled to the surface. The stubs' log lines under "Ads" and "Sound" are the proof of banners and
 * sounds. The static controller keeps the last start(), and time moves by idling the main looper,
 * which runs the Engine stub's frames.
 */
package com.fennovel.labyrinth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The land qualifier gives each test a landscape configuration, matching the orientation Menu
 * requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuTest {
    /**
     * The exact line the Sound stub logs when button.ogg is played at full volume, with the base
     * path already joined to the name.
     */
    static final String BUTTON_SOUND = "play sounds/button.ogg at volume 1.0";
    /**
     * Set only by start(), so pause, stop and destroy act on the Menu started last.
     */
    static ActivityController<Menu> controller;

    @Before
    public void setUp() {
        G.hdpi = false; // Menu only ever turns it on, and the tests share one process
    }

    /** Starts the launcher activity as the launcher does. */
    static Menu start() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; the assert below fails if that entry is not
        // Menu.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Menu.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the scene is loaded and
        // the music started before any test reads them.
        controller = Robolectric.buildActivity(Menu.class, launch).setup();
        return controller.get();
    }

    static ViewGroup root(Menu menu) {
        // The content view's first child is the activity's layout; its child 0 is the engine
        // surface and child 1 the banner.
        return (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Touches the engine's surface view at a point of the 480x320 layout. */
    static void touch(Menu menu, int action, float baseX, float baseY) {
        View surface = root(menu).getChildAt(0);
        // With an 800 pixel wide surface, baseX 240 becomes 400 px; the Engine stub maps that to
        // 400 * cameraWidth / 800, half the camera, which is G.getX(240) when the camera spans
        // G.getX(480).
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                baseX * surface.getWidth() / 480, baseY * surface.getHeight() / 320, 0));
    }

    static void tapStart(Menu menu) {
        // A down touch at 240,236 in the base layout, the point these tests use for the play
        // button.
        touch(menu, MotionEvent.ACTION_DOWN, 240, 236);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Menu menu, String name) throws Exception {
        // getDeclaredField sees only fields declared in Menu itself, so a renamed or inherited
        // field throws NoSuchFieldException.
        Field field = Menu.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(menu);
    }

    static int tile(Menu menu, String name) throws Exception {
        return MenuTest.<TiledSprite>field(menu, name).getCurrentTileIndex();
    }

    static void idle(long millis) {
        // Moves the main looper's clock and runs every task that falls due, including each 16 ms
        // frame of the Engine stub.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startShowsTheMenu() throws Exception {
        Menu menu = start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
        assertEquals(G.width, menu.getEngine().getEngineOptions().getCamera().getWidth(), 0.01);
        assertEquals(4, menu.getEngine().getScene().getLayer(0).getEntityCount());
        // The TextureRegion stub keeps the asset's real width, so 480 shows that the normal
        // background was loaded and not the hdpi one.
        assertEquals(480, MenuTest.<Sprite>field(menu, "mBackgroundSp").getTextureRegion().getWidth());
        Music music = field(menu, "mMusic");
        assertTrue(music.isPlaying() && music.isLooping());
        assertEquals(1, music.getVolume(), 0);
        assertEquals(1, tile(menu, "mVolumeSp"));
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The banner lies over the game view at the top; onResume loads it once more.
        AdView banner = (AdView) root(menu).getChildAt(1);
        assertEquals(menu.getString(R.string.banner_id), banner.getAdUnitId());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        System.out.println("Started " + menu.getLocalClassName() + ": menu scene up, music playing");
    }

    @Test
    @Config(qualifiers = "w900dp-h480dp-land")
    public void wideScreenTakesTheHdpiAssets() throws Exception {
        Menu menu = start();
        assertTrue(G.hdpi);
        assertEquals(960, MenuTest.<Sprite>field(menu, "mBackgroundSp").getTextureRegion().getWidth());
    }

    @Test
    public void ratIdlesWalksToFourHundredTurnsAndWalksBack() throws Exception {
        Menu menu = start();
        TiledSprite rat = field(menu, "mRatSp");
        idle(4000); // the timer runs from 1 s on, 30 frames a second: 20 idle, then about 70 walking
        // From x 80, about 70 walking frames of 2 base units each give 80 + 140 - 31 = 189; the
        // G.getX(4) tolerance allows two frames either way.
        assertEquals(G.getX(80 + 2 * 70 - 31), rat.getX(), G.getX(4));
        assertTrue(rat.getCurrentTileIndex() >= 8 && rat.getCurrentTileIndex() <= 11);
        assertFalse(rat.getTextureRegion().isFlippedHorizontal());
        idle(3300); // about 189 frames: idle at x 400
        assertEquals(G.getX(400 - 31), rat.getX(), 0.01);
        assertTrue(rat.getCurrentTileIndex() >= 20);
        idle(1000); // about 219 frames: turned and walking back
        assertTrue(rat.getTextureRegion().isFlippedHorizontal());
        assertTrue(rat.getX() < G.getX(400 - 31));
        idle(5000); // about 369 frames: back at x 80
        assertEquals(G.getX(80 - 31), rat.getX(), 0.01);
    }

    @Test
    public void startButtonPlaysTheSoundAndOpensTheMap() throws Exception {
        Menu menu = start();
        tapStart(menu);
        // ShadowLog starts empty for each test, so get(0) is the first sound this Menu played.
        assertEquals(BUTTON_SOUND, ShadowLog.getLogsForTag("Sound").get(0).msg);
        assertEquals(1, tile(menu, "mPlaySp"));
        assertEquals(Map.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyATouchDownOnAButtonActs() throws Exception {
        Menu menu = start();
        // An up touch on the play button and a down touch away from the buttons must both leave it
        // unpressed and play nothing.
        touch(menu, MotionEvent.ACTION_UP, 240, 236);
        touch(menu, MotionEvent.ACTION_DOWN, 240, 100);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(0, tile(menu, "mPlaySp"));
        assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
    }

    @Test
    public void volumeButtonMutesUnmutesAndIsStored() throws Exception {
        Menu menu = start();
        Music music = field(menu, "mMusic");
        // In the base layout, 442,282 is the volume button; the first press mutes.
        touch(menu, MotionEvent.ACTION_DOWN, 442, 282);
        assertEquals(0, tile(menu, "mVolumeSp"));
        assertEquals(0, music.getVolume(), 0);
        // The -1 default shows that the value was written, under the key volume in the SUPER_RAT
        // preferences.
        assertEquals(0, menu.getSharedPreferences("SUPER_RAT", 0).getInt("volume", -1));
        touch(menu, MotionEvent.ACTION_DOWN, 442, 282);
        assertEquals(1, tile(menu, "mVolumeSp"));
        assertEquals(1, music.getVolume(), 0);
        // Because get(0) is at volume 1.0, muting logged no sound before the unmute did.
        assertEquals(BUTTON_SOUND, ShadowLog.getLogsForTag("Sound").get(0).msg);
        // A third press mutes again, so the restarted Menu must read 0 back from the preferences.
        touch(menu, MotionEvent.ACTION_DOWN, 442, 282);
        controller.pause().stop().destroy();
        Menu next = start();
        assertEquals(0, MenuTest.<Music>field(next, "mMusic").getVolume(), 0);
        assertEquals(0, tile(next, "mVolumeSp"));
    }

    private static void pressOnExitDialog(Menu menu, int button) {
        menu.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    @Test
    public void backShowsTheExitDialog() {
        Menu menu = start();
        pressOnExitDialog(menu, DialogInterface.BUTTON_NEGATIVE);
        Intent rate = shadowOf(menu).getNextStartedActivity();
        // The negative button opens the store page and shows a thank-you toast, and the neutral
        // one opens the developer page; neither finishes Menu, but the positive one does.
        assertEquals("https://play.google.com/store/apps/details?id=com.fennovel.labyrinth", rate.getDataString());
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
        pressOnExitDialog(menu, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().contains("/developer?id="));
        assertFalse(menu.isFinishing());
        pressOnExitDialog(menu, DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void musicPausesAndResumesWithTheScreenAndTheBannerReloads() throws Exception {
        Menu menu = start();
        Music music = field(menu, "mMusic");
        // pause() alone stops the music, and resume() brings it back without a new start.
        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());
        // The third Ads line is the banner loading again on this resume.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
    }
}
