// Stand-in for the HeyTap ads SDK: the splash ad's listener.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener extends IBaseAdListener {
    void onAdDismissed();

    void onAdShow(String msg);
}
