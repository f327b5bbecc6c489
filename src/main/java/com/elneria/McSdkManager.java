/*
 * Lazily created singleton that passes application-level initialization on to the ad manager
 * obtained from ChggManager.
 */
package com.elneria;

import android.app.Application;

import com.elneria.ajxoxe.ChggManager;
import com.gamead.core.MchGGinterface;

public class McSdkManager {
    public static McSdkManager instance;
    /**
     * Captured once per McSdkManager instance when it is constructed.
     */
    MchGGinterface adManager = ChggManager.getInstance();

    public static McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    public void appInit(Application context) {
        adManager.appInit(context);
    }
}
