// Stand-in for the HeyTap ads SDK: the banner ad, drawn in a view of its own that names its placement.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends AdRequest {
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = new TextView(activity);
        adView.setText(posId);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        request();
    }

    @Override
    void onServed() {
        listener.onAdReady();
        listener.onAdShow();
    }

    @Override
    void onRefused(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
