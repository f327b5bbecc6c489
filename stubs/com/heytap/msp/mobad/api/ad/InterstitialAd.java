// Stand-in for the HeyTap ads SDK: the interstitial ad, shown when the app asks once it is ready.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends AdRequest {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    public void showAd() {
        post(() -> listener.onAdShow());
    }

    @Override
    void onServed() {
        listener.onAdReady();
    }

    @Override
    void onRefused(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
