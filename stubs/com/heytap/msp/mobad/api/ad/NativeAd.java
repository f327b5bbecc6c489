// Stand-in for the HeyTap ads SDK: the self-drawn native ad, delivered as one NativeAdData.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;

public class NativeAd extends AdRequest {
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    @Override
    void onServed() {
        // Always delivers exactly one ad built from the placement id, with no request to the ad
        // service.
        listener.onAdSuccess(Collections.singletonList(new NativeAdData(posId)));
    }

    @Override
    void onRefused(int code, String msg) {
        listener.onAdFailed(new NativeAdError(code, msg));
    }
}
