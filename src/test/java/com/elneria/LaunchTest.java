/*
 * Walks the launch path once, printing each step: the launcher intent opens the splash, two idle
 * seconds let its ad run, and the activity the splash then starts is built to resumed. The splash
 * must show only the app name and a logo, log its ad shown then dismissed, and finish.
 */
package com.elneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.R;

import org.junit.Test;

/** The app as a player starts it: mvn test -Dtest=LaunchTest prints each step that it reaches. */
public class LaunchTest extends GameTest {

    @Test
    public void theLauncherOpensTheSplashItsAdThenTheGame() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launcher.getComponent().getClassName());
        Intent next = runSplash(launcher);
        System.out.println("splash shows: " + texts(splash));
        // Read before later steps, because log clears every captured log.
        String ad = log("SplashActivity");
        System.out.println("splash ad: " + ad);
        MainActivity game = start(next);
        System.out.println("reached: " + game.getClass().getName());

        assertEquals("[" + app.getString(R.string.app_name) + "]", texts(splash).toString());
        assertNotNull(splash.findViewById(R.id.logoImg).getBackground());
        assertTrue(ad, ad.contains("onAdShow;onAdDismissed;"));
        assertTrue(splash.isFinishing());
        assertEquals(game, McUIManager.actContext);
    }
}
