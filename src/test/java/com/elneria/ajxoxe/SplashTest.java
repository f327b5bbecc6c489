/*
 * Runs GameSplashActivity from its entries: from the launcher it opens the next activity even when
 * its ad fails, from inside the game it only finishes, and it swallows the back key. It also
 * checks that realNum is parsed into opctValueDeal's flags, and that MainActivity sends the player
 * back through the splash after a long enough stay in the background.
 */
package com.elneria.ajxoxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.elneria.GameTest;
import com.opos.mobaddemo.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import java.util.Collections;

public class SplashTest extends GameTest {

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void aFailedSplashAdStillOpensTheGameOrTheClassThatThePreferenceNames() throws Exception {
        ChggManager.oppo_ad_splashPoId = "";
        // Set before the splash runs, this names the activity opened next in place of the game; a
        // framework class serves because only its name is checked.
        setPreference("mainGame_Activity", "android.app.ListActivity");

        Intent next = runSplash(launcher());

        assertTrue(log("SplashActivity").contains("onAdFailed"));
        assertEquals("android.app.ListActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void reopenedFromTheGameTheSplashOnlyFinishes() throws Exception {
        // The start_splash extra marks a splash reopened from the game, which starts nothing and
        // finishes.
        Intent next = runSplash(new Intent(app, GameSplashActivity.class).putExtra("data", "start_splash"));

        assertNull(next);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theBackKeyIsKeptFromTheSplash() throws Exception {
        splash = start(launcher());

        // onKeyDown returns true for back, consuming it, and the splash stays open.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theSplashParsesTheFlagsOfRealNum() throws Exception {
        runSplash(launcher());
        assertEquals(0, opctValueDeal.getInstance().getGDOpen());
        assertEquals(0, opctValueDeal.getInstance().getGGType());

        // GD1 sets GDOpen to 1 and GG3 sets GGType to 3; the leading 12 disturbs neither, and with
        // no preference both read 0.
        setPreference("realNum", "12GD1GG3");
        runSplash(launcher());
        assertEquals(1, opctValueDeal.getInstance().getGDOpen());
        assertEquals(3, opctValueDeal.getInstance().getGGType());
    }

    @Test
    public void afterThreeSecondsInTheBackgroundTheSplashComesBack() throws Exception {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        // Marking the app's only process as cached makes ActivityManager report the app as out of
        // the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));

        game.pause();
        // Real sleeps of 1.5 s and 4.5 s lie either side of the three seconds the test name gives;
        // the shorter starts nothing on resume.
        Thread.sleep(1500);
        game.resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        game.pause();
        Thread.sleep(4500);
        game.resume();
        Intent next = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash comes back with the same start_splash extra on which it only finishes.
        assertEquals("start_splash", next.getStringExtra("data"));
    }
}
