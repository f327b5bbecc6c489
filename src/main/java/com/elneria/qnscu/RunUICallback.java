/*
 * No-argument callback that signals an event without passing back data.
 */
package com.elneria.qnscu;

public interface RunUICallback {
    void uiCallBack();
}
