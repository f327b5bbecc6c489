/*
 * Single-method callback handing a string result back to its caller.
 */
package com.adsdk.callback;

public interface ReturnCallback {
    void uiCallBack(String str);
}
