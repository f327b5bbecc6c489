// Stand-in for the HeyTap ads SDK: the splash ad, asked for as soon as it is made.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd extends AdRequest {
    private final ISplashAdListener listener;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        this.listener = listener;
        request();
    }

    @Override
    void onServed() {
        listener.onAdShow();
        listener.onAdDismissed();
    }

    @Override
    void onRefused(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
