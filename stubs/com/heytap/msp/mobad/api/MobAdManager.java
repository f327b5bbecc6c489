// Stand-in for the HeyTap ads SDK (com.heytap.msp.mobad.api), which no registry serves: it keeps the app id
// that init gives and, in place of the ad service, answers every request on the main looper, with no network.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();
    private String appId;

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
        if (params.debug) {
            Log.d("MobAdManager", "init " + appId);
        }
    }

    public void exit(Context context) {
        appId = null;
    }

    /** Why the service refuses an ad for this placement, or null when it serves one. */
    public String refusal(String posId) {
        if (appId == null || appId.isEmpty()) {
            return "the SDK is not initialised";
        }
        if (posId == null || posId.isEmpty()) {
            return "no placement id";
        }
        return null;
    }
}
