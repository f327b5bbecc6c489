// Stand-in for the HeyTap ads SDK: the template native ad, delivered as one NativeAdData.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;

import java.util.Collections;

/**
 * Ignores the Context; a served request answers with one NativeAdData that carries only the
 * position id.
 */
public class NativeAdvanceAd extends AdRequest {
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    @Override
    void onServed() {
        listener.onAdSuccess(Collections.singletonList(new NativeAdData(posId)));
    }

    @Override
    void onRefused(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
