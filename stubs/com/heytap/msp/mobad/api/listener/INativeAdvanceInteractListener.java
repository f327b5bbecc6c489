// Stand-in for the HeyTap ads SDK: what a bound template native ad reports.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
    void onClick();

    void onShow();

    void onError(int code, String msg);
}
