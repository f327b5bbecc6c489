/*
 * Callback interface whose single method receives an opADData configuration.
 */
package com.elneria.ajxoxe;

public interface opReadyCallback {
    void doCallBack(opADData adconfig);
}
