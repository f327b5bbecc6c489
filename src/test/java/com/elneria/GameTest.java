package com.elneria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adkit.callback.AdEventCallback;
import com.adsdk.callback.AdCallback;
import com.adsdk.callback.ReturnCallback;
import com.elneria.ajxoxe.ChggManager;
import com.elneria.ajxoxe.GameSplashActivity;
import com.elneria.ajxoxe.opctValueDeal;
import com.opos.mobaddemo.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as a player does: from the launcher, through the splash and its ad, to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Context app;
    protected GameSplashActivity splash;

    /**
     * Every manager instance is cleared before each test, so no test sees the ads, views or flags
     * left by an earlier one. appInit then runs on the new McSdkManager.
     */
    @Before
    public void freshManagers() {
        app = RuntimeEnvironment.getApplication();
        ChggManager.instance = null;
        opctValueDeal.instance = null;
        McUIManager.instance = null;
        McSdkManager.instance = null;
        McSdkManager.getInstance().appInit(RuntimeEnvironment.getApplication());
    }

    protected void setPreference(String key, String value) {
        // commit writes before it returns, so a launch right after this reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    protected static void idle(long millis) {
        // This moves the main looper's clock forward and runs every task due within it. The ad
        // stubs answer on the main looper, so nothing from an ad arrives until this is called.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Builds the activity that the intent names and runs it to resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. An implicit intent has none and fails here with a
        // NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so it is visible when
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the splash from the launcher's intent until its ad is over; returns what it opened, or null. */
    protected Intent runSplash(Intent intent) throws ClassNotFoundException {
        // Two seconds are allowed for the splash ad to show and be dismissed.
        splash = start(intent);
        idle(2000);
        // This reads the started intent and removes it, so a second call returns null.
        return shadowOf(splash).getNextStartedActivity();
    }

    protected MainActivity launch() throws ClassNotFoundException {
        return start(runSplash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** What was logged under the tag since the last call, each message ended by ';'. */
    protected static String log(String tag) {
        StringBuilder log = new StringBuilder();
        // Only messages under this tag are kept.
        ShadowLog.getLogsForTag(tag).forEach(item -> log.append(item.msg).append(';'));
        // reset clears the logs of every tag, so a later call for another tag sees nothing logged
        // before this one.
        ShadowLog.reset();
        return log.toString();
    }

    /** The texts that the activity shows, in the order of its views. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree. Buttons are TextViews, so
        // their labels count too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Writes down what the ad jobs report to the game, in order. */
    public static class Events extends ArrayList<String> implements AdCallback, AdEventCallback, ReturnCallback {
        public void onGgShow() {
            add("show");
        }

        public void onFailed(String msg) {
            add("failed");
        }

        public void onClose(boolean isFinish) {
            add("close " + isFinish);
        }

        public void onClick() {
            add("click");
        }

        public void onCompleteAward() {
            add("award");
        }

        public void onLoad() {
            add("load");
        }

        public void uiCallBack(String str) {
            add("return " + str);
        }
    }
}
