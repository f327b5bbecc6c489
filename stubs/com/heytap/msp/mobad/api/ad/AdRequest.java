// Stand-in for the HeyTap ads SDK: what every ad shares. A request is answered on the main looper after the
// call has returned, as from the ad service; a destroyed ad hears nothing more.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;

abstract class AdRequest {
    static final int ERROR_NO_AD = 10003;
    final String posId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    AdRequest(String posId) {
        this.posId = posId;
    }

    void request() {
        String refusal = MobAdManager.getInstance().refusal(posId);
        post(() -> {
            if (refusal == null) {
                onServed();
            } else {
                onRefused(ERROR_NO_AD, refusal);
            }
        });
    }

    void post(Runnable answer) {
        handler.post(() -> {
            if (!destroyed) {
                answer.run();
            }
        });
    }

    abstract void onServed();

    abstract void onRefused(int code, String msg);

    public void destroyAd() {
        destroyed = true;
    }
}
