/*
 * Application subclass that runs the base class setup, then initializes the SDK manager singleton
 * with this application.
 */
package com.elneria;

import com.elneria.jblexp.ChBaseApplication;

public class McSdkApplication extends ChBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        McSdkManager.getInstance().appInit(this);
    }
}
