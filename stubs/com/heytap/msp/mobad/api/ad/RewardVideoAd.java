// Stand-in for the HeyTap ads SDK: the reward video, which plays through once shown.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Ignores the Context and the load params; showAd plays no video and posts start, complete and
 * close together, never onReward.
 */
public class RewardVideoAd extends AdRequest {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        request();
    }

    public void showAd() {
        long start = SystemClock.uptimeMillis();
        post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onVideoPlayClose(SystemClock.uptimeMillis() - start);
        });
    }

    @Override
    void onServed() {
        listener.onAdSuccess();
    }

    @Override
    void onRefused(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
