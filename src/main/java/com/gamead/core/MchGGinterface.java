/*
 * Contract for an ad manager: appInit takes the Application, activityInit takes an Activity, the
 * on* methods mirror activity lifecycle callbacks, and the show methods report ad outcomes through
 * AdCallback.
 */
package com.gamead.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.adsdk.callback.AdCallback;
import com.adsdk.callback.ReturnCallback;

// 广告管理的接口
public interface MchGGinterface {
    void appInit(Application context);

    void onDestroy();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onRestart();

    void onNewIntentInvoked(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The result is handed to callBack as a string rather than returned from the method.
     */
    void getMessage(String msg, ReturnCallback callBack);

    void activityInit(Activity context);

    void showBanner(AdCallback callback);

    void showInsert(AdCallback callback);

    void showVideo(AdCallback callback);

    void nativeCpingObg(int x, int y, int b, AdCallback callback);

    void hideNativeCpingObg();

    void hideHengfObg();

    void fsSpingObj(AdCallback callback);

    void preloadSping();

    boolean isSpingReady();
}
