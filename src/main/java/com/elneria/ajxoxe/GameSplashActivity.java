/*
 * Launch screen that shows a full-screen splash ad and then hands control to a game activity.
 * onCreate initializes two singletons, reads an optional "data" extra, resolves the target
 * activity class from a stored value with a fixed default, and lays out the logo and title. It
 * then requests the ad after a one-second delay. Each ad outcome (dismissal, either failure
 * callback, or an exception while building the request) goes through next(), which works with
 * onPause and onResume through mCanJump so the jump happens only while the activity is in the
 * foreground.
 */
package com.elneria.ajxoxe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.opos.mobaddemo.R;
import com.elneria.util.AppUtils;
import com.elneria.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class GameSplashActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "SplashActivity";
    private static String APP_TITLE = "HEYTAP广告联盟";
    private static String APP_DESC = "让天下没有难做的广告";

    private SplashAd mSplashAd;

    private static final int FETCH_TIME_OUT = 3000;

    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private List<String> mNeedRequestPMSList = new ArrayList<String>();

    /**
     * Gate for next(): while false, a call only sets it to true; while true, a call performs the
     * jump. Example: an ad click pauses the activity (false), then the dismissal calls next()
     * (sets true), and on return onResume sees true and jumps.
     */
    private boolean mCanJump = false;
    /**
     * Activity started by next(); it stays null if the class lookup below fails.
     */
    Class actClass;
    int lh = 0;
    String TG = "Splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opctValueDeal.getInstance().init(this);
        ChggManager.getInstance().initSdk();
        intflag = getIntent().getStringExtra("data");
        System.out.println("===GameSplashActivity=intent=" + intflag);
        APP_TITLE = getApplicationName();
        APP_DESC = "娱乐休闲首选游戏";
        Log.d(TAG, "onCreate");
        System.out.println("SoppoplashActivity oncreate");

        try {
            // The target class name is read from SPUtil under "mainGame_Activity", falling back to
            // the default name when no value is stored.
            String lac = SPUtil.getValue(this,"mainGame_Activity",null);
            if (lac == null) {
                lac = "com.opos.mobaddemo.MainActivity";
            }
            actClass = Class.forName(lac);
            System.out.println("==actClass=="+actClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // From Android 9, short-edges cutout mode lets the window extend into the display cutout
        // area in portrait and landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_splash);
        // The logo is wrapped in a Throwable catch so a failure loading it does not stop the
        // splash from showing.
        try {
            System.out.println("===logo===");
            ImageView v = findViewById(R.id.logoImg);
            v.setBackground(AppUtils.getBitmap(this));
            System.out.println("===logo===" + AppUtils.getBitmap(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        titleTv.setText(AppUtils.getAppName(GameSplashActivity.this));
        Window window = getWindow();
        //更改系统UI UI(全屏) 《全屏》
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE // Set to keep the layout unchanged
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // Lay out as if the navigation bar were hidden
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // Lay out as if the status bar were hidden
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // Bars shown by a swipe hide again automatically
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Set to hide the Navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN; // Fullscreen effect.
        window.getDecorView().setSystemUiVisibility(uiOptions);
        //This attribute is only available on Android 10, to turn off automatic darkening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setForceDarkAllowed(false);
        }
        // The Handler is created on the main thread, so fetchSplashAd runs on it one second after
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchSplashAd();
            }
        }, 1000);
    }

    private void fetchSplashAd() {
        try {
            View bottomView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.splash_bottom_area, null);
            // When calling SplashAd(), set parameters using the SplashAdParams.
            SplashAdParams adParams = new SplashAdParams.Builder()
                    //Set the maximum request timeout, unit: ms
                    .setFetchTimeout(FETCH_TIME_OUT)
                    // Show the preload page
                    .setShowPreLoadPage(true)
                    .build();
            System.out.println("oppo_ad_splashPoId:"+ChggManager.oppo_ad_splashPoId);
            // Create the splash ad for the configured placement ID.
		 mSplashAd = new SplashAd(this, ChggManager.oppo_ad_splashPoId, this, adParams);
        } catch (Exception e) {
            Log.w(TAG, "", e);
            next();
        }
    }
    /**
     * Returns the label of this app's own package as declared in its manifest, read through
     * PackageManager.
     */
    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }
    String intflag;

    /**
     * Called from every ad outcome; see mCanJump for how the first call is deferred.
     */
    private void next() {
        System.out.println("===next==");
        if (mCanJump) {
            System.out.println("===next=111=");
            // With the "start_splash" extra the activity only finishes, returning to whatever
            // started it, instead of starting actClass.
            if (intflag != null&& intflag.equals("start_splash")){
                finish();
            }else {
                Intent intent = new Intent(this, actClass);
                startActivity(intent);
                finish();
            }
        } else {
            mCanJump = true;
        }
    }


    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String msg) {
        Log.d(TAG, "onAdFailed errMsg=" + (msg != null ? msg : "null"));
        // The failure toast appears only when getGDOpen() returns 1; the log line and the jump
        // happen either way.
        if (opctValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(GameSplashActivity.this, "onAdFailed errMsg=" + (msg != null ? msg : "null"), Toast.LENGTH_LONG).show();
        }
        next();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        next();
    }

    /**
     * Overload with a string argument; it only logs, like onAdShow() above.
     */
    @Override
	 public void onAdShow(String p0){
	 Log.d(TAG, "onAdShow:"+p0);
	 }

    /**
     * Failure overload carrying a code and message; handled the same way as onAdFailed(String),
     * ending in next().
     */
    @Override
    public void onAdFailed(int p0,String p1){
    Log.d(TAG, "onAdFailed"+p0+","+p1);
        if (opctValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(GameSplashActivity.this, "onAdFailed"+p0+","+p1, Toast.LENGTH_LONG).show();
        }
         next();
     }

    /**
     * The first resume only arms mCanJump; a later resume after a deferred next() performs the
     * jump.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes any next() call while paused only re-arm it, so no activity is
        // started from the background.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the splash ad held by the SDK before the activity is destroyed.
        if (null != mSplashAd) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key events, so these keys cannot leave the splash
        // before next() runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Intercept the physical button to return to the main interface.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
