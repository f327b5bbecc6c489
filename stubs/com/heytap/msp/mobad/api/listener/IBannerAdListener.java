// Stand-in for the HeyTap ads SDK: the banner ad's listener.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
    void onAdReady();

    void onAdClose();
}
