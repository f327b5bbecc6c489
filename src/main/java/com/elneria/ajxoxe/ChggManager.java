/*
 * Drives the mobad SDK and a set of native-ad helper classes behind the MchGGinterface contract,
 * for banner, insert, reward video and native image ads. appInit reads ad slot ids and timing
 * values from string resources and manifest meta-data, initSdk starts the SDK, and activityInit
 * stores the Activity that the show methods later cast context to, so those calls must come first.
 * Banner and insert requests each run a chain of fallbacks, where a failed step starts the next
 * slot or ad type. Caller callbacks sit in the shared bannerCallback and adCallback fields, which
 * each new request overwrites. onPause and onResume start and stop a polling thread that counts
 * background seconds to decide whether the splash screen is relaunched, and getMessage parses
 * comma-separated commands into native image actions.
 */
package com.elneria.ajxoxe;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.gamead.core.MchGGinterface;
import com.adsdk.callback.ReturnCallback;
import com.adsdk.callback.AdCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

// OPPO 广告管理
public class ChggManager implements MchGGinterface {

    /**
     * Assigned by the constructor as well as by getInstance, so it always holds the most recently
     * constructed manager.
     */
    public static ChggManager instance = null;
    /**
     * Every slot id stays an empty string until appInit copies it from a string resource of the
     * matching name; appInit fills all twelve.
     */
    public static String oppo_ad_appId = "";
    public static String oppo_ad_splashPoId = "";//oppo开屏广告
    /**
     * First banner slot, used by showNativeBanner. On failure the banner chain runs
     * showNativeBanner (this id), then showNativeBanner1 (oppo_ad_bannerPosId_2), then
     * bannerAdPorit (oppo_ad_bannerPosId_1) in portrait or bannerAd in landscape, then
     * bannerAdPorit1 (oppo_ad_bannerPosId_2_1).
     */
    public static String oppo_ad_bannerPosId = "";//banner广告
    public static String oppo_ad_bannerPosId_1 = "";//banner广告
    /**
     * First insert slot, used by showNative. On failure the insert chain runs showNative (this
     * id), then showNative2 (oppo_ad_insertPosId_2), then showInterstitial
     * (oppo_ad_insertPosId_1), then showFallbackInterstitial (oppo_ad_insertPosId_2_1).
     */
    public static String oppo_ad_insertPosId = "";//插屏id
    public static String oppo_ad_insertPosId_1 = "";//插屏id
    public static String oppo_ad_native_icon = "";//原生id
    public static String oppo_ad_videoPosId = "";//视频播放id
    public static String oppo_ad_bannerPosId_2 = "";//banner广告
    public static String oppo_ad_bannerPosId_2_1 = "";//banner广告
    public static String oppo_ad_insertPosId_2 = "";//插屏id
    public static String oppo_ad_insertPosId_2_1 = "";//插屏id
    /**
     * View of the SDK BannerAd, added to the activity content by bannerAdPorit and bannerAdPorit1.
     * Every banner path detaches it from its parent before showing another banner, so only one
     * such view is on screen at a time.
     */
    View adView;
    static boolean initOnce = false;


    /**
     * Set to the current time whenever a native, insert or native banner ad reports close.
     */
    long jgestatime = 0;
    int screenWidth;
    int screenHeight;
    /**
     * 0 when the display is taller than wide, otherwise 1; set in activityInit and read by the
     * banner fallback in showNativeBanner1.
     */
    int screenOrientation = 0;
    /**
     * Parsed from the OPPO_BannerAD_Y string with Integer.valueOf, so a non-numeric resource
     * throws out of appInit.
     */
    public int BannerAD_Y = 0;
    FrameLayout.LayoutParams bannerLayoutParams;

    //插屏原生
    opNativeAd insertNativeAd;
    opNativeAd_Image imageNativeAd;
    opNativeAd_Image_selfRend imageSelfRendNativeAd;
    opNativeAd_icon iconNativeAd;
    //banner
    opNativeAd_banner bannerNativeAd;
    /**
     * Holds the ReturnCallback from the latest getMessage call; each call replaces it.
     */
    public ReturnCallback imageReturnCallback;
    private InterstitialAd mInterstitialAd;
    RewardVideoAd mRewardVideoAd;
    /**
     * The Activity passed to activityInit. Show methods cast it to Activity and call runOnUiThread
     * on it, so it must be set before any of them run.
     */
    Context context;
    /**
     * The Application from appInit, used for resource lookups in getResId and for SDK init.
     */
    Context appcon;
    String managerTag = "OPPOADManager";
    /**
     * Number of one-second ticks between banner refreshes in flushbanner. Defaults to 60 and is
     * replaced by the bannerFlushtime meta-data value; a value of 0 would make the tick's modulo
     * throw ArithmeticException.
     */
    public int bannerFlushtime = 60;
    /**
     * Time of the last showBanner call that passed the interval check. It starts at 0, so the
     * first call always passes.
     */
    long bannerJGStartTime;
    /**
     * Minimum seconds between accepted showBanner calls. It is 0 when the meta-data key is absent,
     * which turns the interval check off and keeps flushbanner from starting.
     */
    int bannerJGTime;
    /**
     * Shared per ad kind: a new request overwrites the earlier caller's callback, and many close
     * and failure paths set it to null after reporting once.
     */
    AdCallback bannerCallback, adCallback;
    /**
     * From meta-data; only the value 1 turns on the splash relaunch in onResume.
     */
    int splashRepeat;
    String tempInsertAdid;

    /**
     * Registers each new manager as the static instance.
     */
    public ChggManager() {
        instance = this;
    }

    /**
     * Creates the manager on first use only; since the constructor also writes instance, a later
     * new ChggManager() replaces what this returns.
     */
    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }

    /**
     * SDK BannerAd used by bannerAdPorit and bannerAdPorit1; each of them, and hideBanner,
     * destroys the previous one before anything else.
     */
    private BannerAd mBannerAd;

    String TAG = "OPPOAD";


    /**
     * Starts a thread that checks about once a second whether the app's main process is foreground
     * or visible and stores the answer in the isqiantai field. isruning is never set to false, so
     * the thread keeps polling for the life of the process. Needs context from activityInit.
     */
    public void isqiantai() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isruning = true;
                long qttime = System.currentTimeMillis();
                while (isruning) {


                    // Re-reads the clock until at least 1000 ms have passed since the last check,
                    // which spaces the process lookups about one second apart.
                    if (System.currentTimeMillis() - qttime < 1000) {
                        continue;
                    }

                    qttime = System.currentTimeMillis();
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> runnings = am.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo running : runnings) {

                        // Only the process whose name equals the package name counts; the loop
                        // stops at the first match.
                        if (running.processName.equals(context.getPackageName())) {
                            // Both the foreground and visible importance levels count as being in
                            // front.
                            if (running.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND || running.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                                isqiantai = true;
                            } else {
                                isqiantai = false;
                            }

                            break;
                        }
                    }

                }

            }

        }).start();
    }

    /**
     * Written only by the thread started in isqiantai(); true while the main process is foreground
     * or visible.
     */
    boolean isqiantai;

    /**
     * Third banner step, reached from showNativeBanner1 in portrait. It tears down every current
     * banner, builds an SDK BannerAd for oppo_ad_bannerPosId_1, attaches its view, and loads it.
     * Either failure overload moves on to bannerAdPorit1.
     */
    public void bannerAdPorit() {
        Log.i(managerTag, "=====oppo_ad_bannerPosId_1====+" + oppo_ad_bannerPosId_1);
        // Teardown comes first so the old SDK banner, the native banner and the old view cannot
        // stay on screen next to the new one.
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (bannerNativeAd != null) {
            bannerNativeAd.hidebanner();
        }

        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }

        // The cast needs context to be an Activity, set by activityInit.
        mBannerAd = new BannerAd((Activity) context, oppo_ad_bannerPosId_1);
        mBannerAd.setAdListener(new IBannerAdListener() {

            @Override
            public void onAdShow() {
                Log.i(managerTag, "++++++++++++++++onAdShow");
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }

            }

            @Override
            public void onAdFailed(String msg) {
                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (bannerCallback != null) {
                    bannerCallback.onFailed(msg);
                }

                // Shows the message as a Toast or prints it, depending on the flag read in
                // debugLog.
                debugLog(msg);

                // Only the String overload tells bannerCallback about the failure; the int
                // overload below falls back without notifying it.
                bannerAdPorit1();
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(managerTag, "onAdFailed:errMsg=" + code + "," + msg);

                bannerAdPorit1();
            }

            @Override
            public void onAdReady() {
                Log.i(managerTag, "++++++++++++++++onAdReady");

            }

            @Override
            public void onAdClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }
                // new Handler() binds to the calling thread's Looper, so this callback must arrive
                // on a Looper thread; the banner is destroyed two seconds after a click.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mBannerAd.destroyAd();
                    }
                }, 2000);
            }

            @Override
            public void onAdClose() {
                Log.i(managerTag, "++++++++++++++++onAdClose");
                if (bannerCallback != null) {
                    bannerCallback.onClose(false);
                }
            }
        });
        // The view is attached before loadAd, so it is already in the layout while the ad loads.
        // If the SDK returns no view, nothing is attached but the load still runs.
        adView = mBannerAd.getAdView();
        if (adView != null) {
            // Wrap-content size; only the gravity below changes between top and bottom placement.
            bannerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // BannerAD_Y 为 0 时放在顶部，否则放在底部
            if (BannerAD_Y == 0) {
                bannerLayoutParams.gravity = Gravity.TOP;
            } else {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            }

            ((Activity) context).addContentView(adView, bannerLayoutParams);
        }
        mBannerAd.loadAd();
    }

    /**
     * Last banner step, using oppo_ad_bannerPosId_2_1. Its failure handlers only report and log,
     * so the banner chain ends here.
     */
    public void bannerAdPorit1() {
        Log.i(managerTag, "=====oppo_ad_bannerPosId_2_1====+" + oppo_ad_bannerPosId_2_1);
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (bannerNativeAd != null) {
            bannerNativeAd.hidebanner();
        }

        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }

        mBannerAd = new BannerAd((Activity) context, oppo_ad_bannerPosId_2_1);
        mBannerAd.setAdListener(new IBannerAdListener() {

            @Override
            public void onAdShow() {
                Log.i(managerTag, "++++++++++++++++onAdShow");
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }

            }

            @Override
            public void onAdFailed(String msg) {
                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (bannerCallback != null) {
                    bannerCallback.onFailed(msg);
                }

                // No further fallback follows this step.
                debugLog(msg);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(managerTag, "onAdFailed:errMsg=" + code + "," + msg);
            }

            @Override
            public void onAdReady() {
                Log.i(managerTag, "++++++++++++++++onAdReady");

            }

            @Override
            public void onAdClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mBannerAd.destroyAd();
                    }
                }, 2000);
            }

            @Override
            public void onAdClose() {
                Log.i(managerTag, "++++++++++++++++onAdClose");
                if (bannerCallback != null) {
                    bannerCallback.onClose(false);
                }
            }
        });
        adView = mBannerAd.getAdView();
        if (adView != null) {
            bannerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // BannerAD_Y 为 0 时放在顶部，否则放在底部
            if (BannerAD_Y == 0) {
                bannerLayoutParams.gravity = Gravity.TOP;
            } else {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            }

            ((Activity) context).addContentView(adView, bannerLayoutParams);
        }
        mBannerAd.loadAd();
    }

    /**
     * Has an empty body, so in landscape the banner chain stops at this step and nothing is
     * loaded.
     */
    public void bannerAd() {
    }

    /**
     * Resolves a resource id by name and type in appcon's package. A missing name gives 0, and
     * getString(0) then throws Resources.NotFoundException. It needs appcon, which appInit sets
     * first.
     */
    public int getResId(String variableName, String resName) {
        return appcon.getResources().getIdentifier(variableName, resName, appcon.getPackageName());
    }

    @Override
    public void appInit(Application context) {
        // Must come before the lookups below, because getResId reads appcon.
        appcon = context;
        System.out.println("===初始化===");

        // These lookups are outside any try, so a missing string resource aborts appInit before
        // the meta-data step and closeAndroidPDialog run.
        oppo_ad_appId = context.getResources().getString(getResId("OPPO_APPID", "string"));
        oppo_ad_bannerPosId = context.getResources().getString(getResId("OPPO_BannerID", "string"));
        oppo_ad_insertPosId = context.getResources().getString(getResId("OPPO_InsertADID", "string"));
        oppo_ad_bannerPosId_1 = context.getResources().getString(getResId("OPPO_BannerID_1", "string"));
        oppo_ad_insertPosId_1 = context.getResources().getString(getResId("OPPO_InsertADID_1", "string"));

        oppo_ad_videoPosId = context.getResources().getString(getResId("OPPO_VIDEO_POS_ID", "string"));
        oppo_ad_splashPoId = context.getResources().getString(getResId("OPPO_SPLASH_POS_ID", "string"));
        // Integer.valueOf turns the resource text into the placement flag; for example "0" puts
        // the banner at the top and "1" at the bottom.
        BannerAD_Y = Integer.valueOf(context.getResources().getString(getResId("OPPO_BannerAD_Y", "string")));

        System.out.println("oppo_ad_appId:" + oppo_ad_appId + "," + oppo_ad_appId + "," + oppo_ad_bannerPosId + "," + oppo_ad_insertPosId + "," + oppo_ad_videoPosId + "," + "");

        oppo_ad_bannerPosId_2 = context.getResources().getString(getResId("OPPO_BannerID_2", "string"));
        oppo_ad_insertPosId_2 = context.getResources().getString(getResId("OPPO_InsertADID_2", "string"));

        oppo_ad_bannerPosId_2_1 = context.getResources().getString(getResId("OPPO_BannerID_2_1", "string"));
        oppo_ad_insertPosId_2_1 = context.getResources().getString(getResId("OPPO_InsertADID_2_1", "string"));

        oppo_ad_native_icon = context.getResources().getString(getResId("oppo_ad_native_icon", "string"));


        ApplicationInfo info;
        try {
            // Reads manifest meta-data. If the app has none, metaData is null and the exception is
            // caught, leaving bannerFlushtime 60, bannerJGTime 0 and splashRepeat 0.
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);


            // Uses the current value (60) as the default when the key is missing.
            bannerFlushtime = info.metaData.getInt("bannerFlushtime", bannerFlushtime);
            // Without a default, a missing key yields 0 for both bannerJGTime and splashRepeat.
            bannerJGTime = info.metaData.getInt("bannerJGTime");
            splashRepeat = info.metaData.getInt("splashRepeat");


            System.out.println("===bannerFlushtime======" + bannerFlushtime);
            System.out.println("===bannerJGTime======" + bannerJGTime);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Runs last and only if every resource lookup above succeeded.
        closeAndroidPDialog();

    }

    /**
     * Kept apart from appInit and must run after it, since oppo_ad_appId and appcon are filled
     * there. The SDK starts with debug mode off.
     */
    public void initSdk() {

        System.out.println("===initSdk化===");
        System.out.println(oppo_ad_appId);

        InitParams initParams = new InitParams.Builder().setDebug(false).build();
        // 初始化
        MobAdManager.getInstance().init(appcon, oppo_ad_appId, initParams);

    }

    /**
     * Sets the private mHiddenApiWarningShown field of the current ActivityThread to true through
     * reflection. Any failure, such as the class or field being absent, is caught and only
     * printed.
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the SDK exit with the stored Activity context.
     */
    @Override
    public void onDestroy() {
        MobAdManager.getInstance().exit(context);
    }

    @Override
    public void onStart() {
    }

    /**
     * True from onPause until onResume. It is volatile so the polling thread in
     * countBackgroundTime sees onResume's write and leaves its loop.
     */
    volatile boolean isrun;

    long lastCheckTime;
    /**
     * Number of one-second checks during which the main process was neither foreground nor
     * visible; reset on every pause.
     */
    int backgroundCount;

    /**
     * Sets the flag and resets the timer and the counter before starting the thread, so each pause
     * counts from zero.
     */
    @Override
    public void onPause() {

        isrun = true;

        // Starting from now means the first check happens at least one second after the pause.
        lastCheckTime = System.currentTimeMillis();
        backgroundCount = 0;
        countBackgroundTime(context.getApplicationContext());
    }

    /**
     * Stops the polling thread. When splashRepeat is 1 and at least three background seconds were
     * counted, it starts GameSplashActivity with extra data=start_splash. For example, about 4 s
     * in the background gives a count near 4 and the splash shows; about 2 s gives at most 2 and
     * nothing happens.
     */
    @Override
    public void onResume() {


        isrun = false;

        if (splashRepeat == 1) {
            if (backgroundCount >= 3) {
                Intent intent = new Intent(context, GameSplashActivity.class);
                intent.putExtra("data", "start_splash");
                context.startActivity(intent);
            }
        }

    }


    /**
     * The context parameter shadows the field, so the thread uses the application context passed
     * in by onPause.
     */
    public void countBackgroundTime(Context context) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isrun) {
                    // Re-reads the clock until a second has passed since lastCheckTime, so each
                    // count stands for about one second.
                    if (System.currentTimeMillis() - lastCheckTime < 1000) {
                        continue;
                    }

                    lastCheckTime = System.currentTimeMillis();
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> runnings = am.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo running : runnings) {

                        if (running.processName.equals(context.getPackageName())) {
                            // Seconds spent foreground or visible are skipped; only background
                            // seconds raise the count.
                            if (running.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND || running.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                            } else {


                                System.out.println("qt--" + backgroundCount);
                                backgroundCount++;
                            }

                            break;
                        }
                    }
                }

            }

        }).start();
    }


    @Override
    public void onStop() {
    }


    @Override
    public void onRestart() {

    }


    @Override
    public void onNewIntentInvoked(Intent intent) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Expects at least three comma-separated fields and uses the text after the first colon of
     * fields two and three. For example "t:x,cmd:insert,n:100" gives command "insert" and value
     * "100". Malformed input throws inside the try, the trace is printed, and callBack is not
     * called.
     */
    @Override
    public void getMessage(final String msg, final ReturnCallback callBack) {
        try {
            String[] cont = msg.split(",");

            String msgCon = cont[1].split(":")[1];
            String num = cont[2].split(":")[1];

            // Stored before dispatch, so the latest caller's callback is the one kept.
            imageReturnCallback = callBack;

            if (msgCon.equals("insert")) {

                // The value is an ad size, and the insert is shown with no AdCallback.
                int size = Integer.parseInt(num);
                showNative(null, size);
            } else if (msgCon.equals("nativeinsert")) {
                // The value holds three numbers split on '-'; for example "10-20-3" gives sx 10,
                // sy 20 and ss 3.
                String[] xydata = num.split("-");
                int sx = Integer.parseInt(xydata[0]);
                int sy = Integer.parseInt(xydata[1]);
                int ss = Integer.parseInt(xydata[2]);

                System.out.println(sx + "," + sy + "," + ss);

                nativeCpImageObg(sx, sy, ss, null, callBack);
            } else if (msgCon.equals("hideImage")) {
                // Hides the image ad if one exists, then answers the caller with an empty string.
                hideNativeImage();
                if (callBack != null) {
                    callBack.uiCallBack("");
                }
            } else if (msgCon.equals("clickAd")) {
                // Needs an image ad from an earlier nativeinsert; without one the call throws, the
                // catch prints it, and no uiCallBack is sent.
                clickImageBtn();
                if (callBack != null) {
                    callBack.uiCallBack("");
                }
            } else if (msgCon.equals("nativeinsert_self")) {
                // The callback goes to the self-rendered loader, which answers instead of this
                // method.
                nativeSelfRendImg(callBack);
            } else if (msgCon.equals("clickAd_self")) {
                clickImageBtn_self();
                if (callBack != null) {
                    callBack.uiCallBack("");
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the Activity, works out orientation from the default display size, and starts the
     * banner refresh timer when appInit read a positive bannerJGTime.
     */
    @Override
    public void activityInit(Activity context) {

        this.context = context;
        System.out.println("=====init===");
        screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
//        屏幕横竖
        if (screenHeight > screenWidth) {
//            竖屏
            screenOrientation = 0;
        } else {
            // Equal width and height also lands here, so a square display counts as 1.
            screenOrientation = 1;
        }
        // Relies on appInit having run first; otherwise bannerJGTime is still 0 and the timer
        // never starts.
        if (bannerJGTime > 0) {
            flushbanner();
        }

    }

    /**
     * A 24-hour CountDownTimer ticking each second calls showBanner with the current
     * bannerCallback every bannerFlushtime ticks. That call still faces the bannerJGTime check.
     * With bannerFlushtime 60 and bannerJGTime 90, the call at 60 s passes, the one at 120 s is
     * only 60 s later and is dropped, and the one at 180 s passes, so banners change every 120 s.
     */
    public void flushbanner() {
        new CountDownTimer(24 * 60 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Counts every tick since the timer started and is never reset; onFinish is empty,
                // so refreshes stop after 86,400 ticks.
                bannerStarFlushtime++;
                if (bannerStarFlushtime % bannerFlushtime == 0) {

                    System.out.println("======flush=banner==");


                    showBanner(bannerCallback);

                }
            }

            public void onFinish() {
            }
        }.start();
    }


    int bannerStarFlushtime;

    /**
     * Stores the callback, drops the call if fewer than bannerJGTime seconds have passed since the
     * last accepted one, then starts the banner chain on the UI thread. A dropped call still
     * replaces bannerCallback but invokes nothing on it.
     */
    @Override
    public void showBanner(AdCallback callback) {
        bannerCallback = callback;

        //读秒判断 过滤掉太频繁的广告
        if (System.currentTimeMillis() - bannerJGStartTime < bannerJGTime * 1000) {
            System.out.println("banner jiange shijian mei dao");
            return;
        }
        // Only accepted calls move the timestamp. For example, with bannerJGTime 30, accepted
        // calls at 0 s and 30 s allow a call at 45 s to be dropped, and one at 60 s to pass.
        bannerJGStartTime = System.currentTimeMillis();

        System.out.println("oppo_ad_bannerPosId:" + oppo_ad_bannerPosId);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeBanner();
            }
        });
    }

    /**
     * First banner step. On the UI thread it hides the previous native banner, detaches any SDK
     * banner view, and loads an opNativeAd_banner for oppo_ad_bannerPosId. Its adapter callback
     * forwards events to bannerCallback, and a failure moves on to showNativeBanner1.
     */
    public void showNativeBanner() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("===oppo_ad_bannerPosId---" + oppo_ad_bannerPosId);
                        if (bannerNativeAd != null) {
                            bannerNativeAd.hidebanner();
                        }
                        if (adView != null) {
                            if (adView.getParent() != null) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                        }

                        // Each call replaces bannerNativeAd, and the adapter reads bannerCallback
                        // when an event fires, so a newer showBanner call receives the events.
                        bannerNativeAd = new opNativeAd_banner(context, oppo_ad_bannerPosId, new AdCallback() {
                            @Override
                            public void onGgShow() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onGgShow();
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onFailed(String msg) {

                                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                                if (bannerCallback != null) {
                                    bannerCallback.onFailed(msg);
                                    // The caller hears of a failure once. Once the field is
                                    // cleared, later steps in the chain have no caller to notify
                                    // unless showBanner is called again.
                                    bannerCallback = null;
                                }
                                // Next step of the banner chain, using oppo_ad_bannerPosId_2.
                                showNativeBanner1();

                                debugLog(msg);
                            }

                            @Override
                            public void onClose(boolean isFinish) {
                                if (bannerCallback != null) {
                                    bannerCallback.onClose(isFinish);
                                    bannerCallback = null;
                                }
                                jgestatime = System.currentTimeMillis();
                                Log.i(managerTag, "++++++++++++++++onAdClose");
                            }

                            @Override
                            public void onClick() {
                                Log.i(managerTag, "++++++++++++++++onAdClick");
                                if (bannerCallback != null) {
                                    bannerCallback.onClick();
                                }
                            }

                            @Override
                            public void onCompleteAward() {

                            }
                        });
                        bannerNativeAd.loadAd();
                    }
                });

            }
        });

    }

    /**
     * Second banner step, the same as showNativeBanner but for oppo_ad_bannerPosId_2. Its failure
     * picks the next step by screenOrientation.
     */
    public void showNativeBanner1() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("===oppo_ad_bannerPosId_2---" + oppo_ad_bannerPosId_2);
                        if (bannerNativeAd != null) {
                            bannerNativeAd.hidebanner();
                        }
                        if (adView != null) {
                            if (adView.getParent() != null) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                        }

                        bannerNativeAd = new opNativeAd_banner(context, oppo_ad_bannerPosId_2, new AdCallback() {
                            @Override
                            public void onGgShow() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onGgShow();
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onFailed(String msg) {

                                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                                if (bannerCallback != null) {
                                    bannerCallback.onFailed(msg);
                                    bannerCallback = null;
                                }

                                // 0 为竖屏
                                if (screenOrientation == 0) {
                                    // Portrait continues with the SDK banner steps; landscape
                                    // calls bannerAd, whose body is empty.
                                    bannerAdPorit();
                                } else {
                                    bannerAd();
                                }

                                debugLog(msg);
                            }

                            @Override
                            public void onClose(boolean isFinish) {
                                if (bannerCallback != null) {
                                    bannerCallback.onClose(isFinish);
                                    bannerCallback = null;
                                }
                                jgestatime = System.currentTimeMillis();
                                Log.i(managerTag, "++++++++++++++++onAdClose");
                            }

                            @Override
                            public void onClick() {
                                Log.i(managerTag, "++++++++++++++++onAdClick");
                                if (bannerCallback != null) {
                                    bannerCallback.onClick();
                                }
                            }

                            @Override
                            public void onCompleteAward() {

                            }
                        });
                        bannerNativeAd.loadAd();
                    }
                });

            }
        });

    }


    /**
     * Tears down all three banner kinds on the calling thread. Unlike hideHengfObg, it also
     * destroys the SDK BannerAd.
     */
    public void hideBanner() {
        Log.i(managerTag, "=====hideBanner====+");
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (bannerNativeAd != null) {
            bannerNativeAd.hidebanner();
        }

        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
    }

    /**
     * Stores the callback and starts the insert chain on the UI thread with size 100. The runnable
     * reads adCallback when it runs, so a second showInsert before then makes both runs use the
     * newer callback.
     */
    @Override
    public void showInsert(AdCallback callback) {
        adCallback = callback;

        System.out.println("oppo_ad_insertPosId:" + oppo_ad_insertPosId);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNative(adCallback, 100);
                    }
                });

            }
        });
    }

    /**
     * Second insert step: a native insert for oppo_ad_insertPosId_2 with size 100. A failure moves
     * on to showInterstitial.
     */
    public void showNative2(final AdCallback callback) {

        System.out.println("showNative---0");

        adCallback = callback;


        // Only one native insert is kept; the previous one is closed before the field is replaced.
        if (insertNativeAd != null) {
            insertNativeAd.closeNative();
        }


        insertNativeAd = new opNativeAd(context, oppo_ad_insertPosId_2, new AdCallback() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });

            }

            @Override
            public void onFailed(String msg) {

                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (adCallback != null) {
                    adCallback.onFailed(msg);
                    adCallback = null;
                }

                // Next step of the insert chain, the SDK interstitial for oppo_ad_insertPosId_1.
                showInterstitial(adCallback);
                debugLog(msg);
            }

            @Override
            public void onClose(boolean isFinish) {
                if (adCallback != null) {
                    adCallback.onClose(isFinish);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(managerTag, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onCompleteAward() {

            }
        }, 100);

        insertNativeAd.loadAd();
    }

    /**
     * Same flow as showNative(callback, size), but it also passes imageCallback to the opNativeAd
     * constructor.
     */
    public void showNative(final AdCallback callback, int size, final ReturnCallback imageCallback) {
        System.out.println("showNative---0");
        adCallback = callback;


        if (insertNativeAd != null) {
            insertNativeAd.closeNative();
        }


        insertNativeAd = new opNativeAd(context, oppo_ad_insertPosId, new AdCallback() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });


            }

            @Override
            public void onFailed(String msg) {

                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (adCallback != null) {
                    adCallback.onFailed(msg);
                    adCallback = null;
                }

                showNative2(adCallback);


                debugLog(msg);
            }

            @Override
            public void onClose(boolean isFinish) {
                if (adCallback != null) {
                    adCallback.onClose(isFinish);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(managerTag, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onCompleteAward() {

            }
        }, size, imageCallback);
        insertNativeAd.loadAd();
    }

    /**
     * First insert step: closes any earlier native insert, loads one for oppo_ad_insertPosId at
     * the given size, and forwards its events to adCallback. A failure reports once, clears the
     * callback, and moves on to showNative2.
     */
    public void showNative(final AdCallback callback, int size) {
        System.out.println("showNative---0");
        adCallback = callback;


        if (insertNativeAd != null) {
            insertNativeAd.closeNative();
        }


        insertNativeAd = new opNativeAd(context, oppo_ad_insertPosId, new AdCallback() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });


            }

            @Override
            public void onFailed(String msg) {

                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (adCallback != null) {
                    adCallback.onFailed(msg);
                    adCallback = null;
                }

                // Falls back to the second insert slot.
                showNative2(adCallback);


                debugLog(msg);
            }

            @Override
            public void onClose(boolean isFinish) {
                if (adCallback != null) {
                    adCallback.onClose(isFinish);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(managerTag, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onCompleteAward() {

            }
        }, size);
        insertNativeAd.loadAd();
    }

    /**
     * Shows msg as a long Toast on context when opctValueDeal reports getGDOpen() == 1; otherwise
     * it prints msg to standard output.
     */
    public void debugLog(String msg) {

        if (opctValueDeal.getInstance().getGDOpen() == 1) {

            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            System.out.println(msg);
        }


    }


    /**
     * Third insert step. On the UI thread it builds an SDK InterstitialAd for
     * oppo_ad_insertPosId_1 and loads it. The listener shows the ad as soon as it is ready, and
     * both failure overloads move on to showFallbackInterstitial.
     */
    public void showInterstitial(final AdCallback callback) {
        adCallback = callback;

        System.out.println("oppo_ad_insertPosId_1:" + oppo_ad_insertPosId_1);
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Shared with showFallbackInterstitial, which replaces this instance when it runs.
                mInterstitialAd = new InterstitialAd((Activity) context, oppo_ad_insertPosId_1);
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {

                    @Override
                    public void onAdShow() {
                        Log.i(managerTag, "++++++++++++++++onAdShow");
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }

                    }

                    @Override
                    public void onAdFailed(String msg) {
                        Log.i(managerTag, "onAdFailed:errMsg=" + msg);
                        showFallbackInterstitial(adCallback);

                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        Log.i(managerTag, "onAdFailed:errMsg=" + code + "," + msg);
                        showFallbackInterstitial(adCallback);
                    }

                    @Override
                    public void onAdReady() {
                        Log.i(managerTag, "++++++++++++++++onAdReady");
                        // Showing from onAdReady makes load-and-show a single request.
                        mInterstitialAd.showAd();

                    }

                    @Override
                    public void onAdClick() {
                        Log.i(managerTag, "++++++++++++++++onAdClick");
                        if (adCallback != null) {
                            adCallback.onClick();
                        }

                        // A click is reported as onClick followed by onCompleteAward, so callers
                        // treat a click as completion.
                        if (adCallback != null) {
                            adCallback.onCompleteAward();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adCallback != null) {
                            // The SDK close gives no finish flag, so false is always reported, and
                            // the callback is then cleared.
                            adCallback.onClose(false);
                            adCallback = null;
                        }
                        Log.i(managerTag, "++++++++++++++++onAdClose");
                        jgestatime = System.currentTimeMillis();
                    }
                });
                mInterstitialAd.loadAd();
            }
        });
    }

    /**
     * Last insert step, using oppo_ad_insertPosId_2_1. It works like showInterstitial, but its
     * failure handlers only log, so the caller is not told of this final failure.
     */
    public void showFallbackInterstitial(final AdCallback callback) {

        adCallback = callback;

        System.out.println("oppo_ad_insertPosId_2_1:" + oppo_ad_insertPosId_2_1);
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {

                mInterstitialAd = new InterstitialAd((Activity) context, oppo_ad_insertPosId_2_1);
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {

                    @Override
                    public void onAdShow() {
                        Log.i(managerTag, "++++++++++++++++onAdShow");
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }

                    }

                    @Override
                    public void onAdFailed(String msg) {
                        Log.i(managerTag, "onAdFailed:errMsg=" + msg);
                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        Log.i(managerTag, "onAdFailed:errMsg=" + code + "," + msg);
                    }

                    @Override
                    public void onAdReady() {
                        Log.i(managerTag, "++++++++++++++++onAdReady");
                        mInterstitialAd.showAd();

                    }

                    @Override
                    public void onAdClick() {
                        Log.i(managerTag, "++++++++++++++++onAdClick");
                        if (adCallback != null) {
                            adCallback.onClick();
                        }

                        if (adCallback != null) {
                            adCallback.onCompleteAward();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adCallback != null) {
                            adCallback.onClose(false);
                            adCallback = null;
                        }
                        Log.i(managerTag, "++++++++++++++++onAdClose");
                        jgestatime = System.currentTimeMillis();
                    }
                });
                mInterstitialAd.loadAd();
            }
        });
    }

    /**
     * Loads a reward video for oppo_ad_videoPosId with a 3000 ms fetch timeout and shows it as
     * soon as it loads. A finished play sends onCompleteAward, and closing sends onClose with
     * whether play finished: closing early gives onClose(false), while playing to the end gives
     * onCompleteAward and then onClose(true). onAdFailed(String) and onAdClick call iVideoback
     * without a null check, so a non-null callback is required.
     */
    @Override
    public void showVideo(final AdCallback iVideoback) {

        System.out.println("VIDEO_POS_ID:" + oppo_ad_videoPosId);
        mRewardVideoAd = new RewardVideoAd(context, oppo_ad_videoPosId, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {

                mRewardVideoAd.showAd();
                if (iVideoback != null) {
                    iVideoback.onGgShow();
                }
                // Reset at each show so an earlier completed video does not carry over.
                videofinsih = false;

            }

            @Override
            public void onAdFailed(String msg1) {
                iVideoback.onFailed(msg1);
                debugLog(msg1);
            }

            @Override
            public void onAdFailed(int code, String msg1) {
                Log.i(managerTag, "onAdFailed:errMsg=" + code + "," + msg1);
                if (iVideoback != null) {
                    iVideoback.onFailed(msg1);
                }
                debugLog("onAdFailed:errMsg=" + code + "," + msg1);
            }

            @Override
            public void onAdClick(long aLong) {
                iVideoback.onClick();
            }

            @Override
            public void onReward(Object... args) {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayError(String errMsg) {
                if (iVideoback != null) {
                    iVideoback.onFailed(errMsg);
                }
                Log.i(managerTag, "onAdFailed:errMsg=" + ((errMsg != null) ? errMsg : ""));
                debugLog(errMsg);
            }

            @Override
            public void onVideoPlayComplete() {
                // Marks the play as finished; the close handler passes this flag on.
                videofinsih = true;
                //====完成一次完整的视频
                if (videofinsih) {
                    if (iVideoback != null) {
                        iVideoback.onCompleteAward();
                    }
                }

                System.out.println("===========onVideoPlayComplete==");

            }

            @Override
            public void onVideoPlayClose(long aLong) {
                System.out.println("===========reward==");
                if (iVideoback != null) {
                    iVideoback.onClose(videofinsih);
                }

            }

            @Override
            public void onLandingPageOpen() {
            }

            @Override
            public void onLandingPageClose() {
            }
        });
        // Limits the ad fetch to 3000 ms, after which the SDK reports a failure.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();

        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    /**
     * Set false when a video shows and true when it plays to the end; read when the video closes.
     */
    boolean videofinsih;

    /**
     * Creates the icon native ad once and reuses it, wrapping callback with null checks. The local
     * adCallback shadows the field, so these events never touch the insert callback. onGgShow is
     * posted to the UI thread, and close stamps jgestatime.
     */
    @Override
    public void nativeCpingObg(int x, int y, int b, final AdCallback callback) {

        System.out.println("nativeCpingObg===" + oppo_ad_native_icon);
        if (iconNativeAd == null) {
            iconNativeAd = new opNativeAd_icon(context, oppo_ad_native_icon);
        }
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onGgShow();
                        }
                    }
                });

            }

            @Override
            public void onFailed(String msg) {
                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (callback != null) {
                    callback.onFailed(msg);
                }
                debugLog(msg);
            }

            @Override
            public void onClose(boolean isFinish) {
                if (callback != null) {
                    callback.onClose(isFinish);
                }
                jgestatime = System.currentTimeMillis();
                Log.i(managerTag, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onCompleteAward() {

            }
        };
        // x, y and b go to the icon ad unchanged.
        iconNativeAd.loadAd(x, y, b, adCallback);
    }

    /**
     * Same pattern as nativeCpingObg, using a reused opNativeAd_Image and passing imageCallback
     * through. The nativeinsert command calls it with a null AdCallback.
     */
    public void nativeCpImageObg(int x, int y, int b, final AdCallback callback, final ReturnCallback imageCallback) {

        System.out.println("nativeCpingObg==img=" + oppo_ad_native_icon);
        if (imageNativeAd == null) {
            imageNativeAd = new opNativeAd_Image(context, oppo_ad_native_icon);
        }
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onGgShow();
                        }
                    }
                });

            }

            @Override
            public void onFailed(String msg) {
                Log.i(managerTag, "++++++++++++++++onAdFailed:errMsg=" + ((msg != null) ? msg : ""));
                if (callback != null) {
                    callback.onFailed(msg);
                }
                debugLog(msg);
            }

            @Override
            public void onClose(boolean isFinish) {
                if (callback != null) {
                    callback.onClose(isFinish);
                }
                jgestatime = System.currentTimeMillis();
                Log.i(managerTag, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(managerTag, "++++++++++++++++onAdClick");
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onCompleteAward() {

            }
        };
        imageNativeAd.loadAd(x, y, b, adCallback, imageCallback);
    }

    /**
     * Requires imageNativeAd from an earlier nativeCpImageObg; before that, the field is null and
     * this throws.
     */
    public void clickImageBtn() {
        imageNativeAd.onClickedAd();

    }

    /**
     * Does nothing if no image ad has been created yet.
     */
    public void hideNativeImage() {
        if (imageNativeAd != null) {
            imageNativeAd.hideNativeCping();
        }

    }

    /**
     * Creates the self-rendered image ad once on the native icon slot; each call loads again with
     * the given callback.
     */
    public void nativeSelfRendImg(ReturnCallback icallback) {

        if (imageSelfRendNativeAd == null) {
            imageSelfRendNativeAd = new opNativeAd_Image_selfRend(context, oppo_ad_native_icon);
        }


        imageSelfRendNativeAd.loadAd(icallback);
    }

    /**
     * Requires an earlier nativeSelfRendImg; until then imageSelfRendNativeAd is null.
     */
    public void clickImageBtn_self() {
        imageSelfRendNativeAd.onClickedAd();

    }

    /**
     * Does nothing if no icon ad has been created yet.
     */
    @Override
    public void hideNativeCpingObg() {

        if (iconNativeAd != null) {
            iconNativeAd.hideNativeCping();
        }
    }

    /**
     * Runs on the UI thread and hides the native banner and the SDK banner view. Unlike
     * hideBanner, it leaves mBannerAd undestroyed.
     */
    @Override
    public void hideHengfObg() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bannerNativeAd != null) {
                    bannerNativeAd.hidebanner();
                }
                if (adView != null) {
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                }
            }
        });

    }

    /**
     * Empty body: a call does nothing and never invokes callback.
     */
    @Override
    public void fsSpingObj(AdCallback callback) {

    }

    /**
     * Empty body: nothing is preloaded.
     */
    @Override
    public void preloadSping() {

    }

    /**
     * Returns true on every call; no load state is checked.
     */
    @Override
    public boolean isSpingReady() {
        return true;
    }

}
