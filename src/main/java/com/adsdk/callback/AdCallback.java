/*
 * Receives ad show, failure, close, click and award-completion events.
 */
package com.adsdk.callback;

public interface AdCallback {
    void onGgShow();

    void onFailed(String msg);

    void onClose(boolean isFinish);

    void onClick();

    void onCompleteAward();
}
