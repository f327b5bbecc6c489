/*
 * Game main screen that wires the ad manager into the activity lifecycle: UI setup and activity
 * init on create, then pause, resume and destroy forwarded to the ChggManager singleton.
 */
package com.opos.mobaddemo;

import android.app.Activity;
import android.os.Bundle;

import com.elneria.McUIManager;
import com.elneria.ajxoxe.ChggManager;

// 游戏主界面
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UI manager setup runs before the ad manager receives this activity.
        McUIManager.getInstance().init(this);
        ChggManager.getInstance().activityInit(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChggManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChggManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        // Ad teardown runs before the framework's own destroy handling.
        ChggManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
