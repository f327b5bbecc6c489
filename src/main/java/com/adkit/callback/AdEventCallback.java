/*
 * Receives ad events: show, failure message, close with finish flag, click, load.
 */
package com.adkit.callback;

public interface AdEventCallback {
    void onGgShow();

    void onFailed(String msg);

    void onClose(boolean isFinish);

    void onClick();

    void onLoad();
}
