/*
 * Loads one native ad through the SDK's NativeAd and, once it arrives, floats it over the current
 * Activity as a small card placed by percentage of the screen size. loadAd stores the position and
 * callback and starts the request; the SDK then calls onAdSuccess, onAdFailed or onAdError on this
 * listener, and onAdSuccess keeps the first ad in adData and reports onLoad. showAd must run after
 * that: it builds nativeAdContainer from a layout, fills images and the button, wires click and
 * close handlers, and reports the impression. hidead and hideNativeCping detach that same shared
 * container on the UI thread, and the context passed in must be an Activity because those paths
 * cast it.
 */
package com.elneria.ajxoxe;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.opos.mobaddemo.R;
import com.adkit.callback.AdEventCallback;

import java.util.List;

public class opNativeAd_icon_1  implements INativeAdListener {
    private static final String TAG = "NativeAdvance640X320Activity";
    private Context actcontext;

    /**
     * 原生广告id
     */
    String id;
    private AQuery mAQuery;
    /**
     * Horizontal position as a percentage of screen width, turned into the card's left margin in
     * showAd; y does the same for height and top margin.
     */
    int x;
    int y;

    private NativeAd mNativeAdvanceAd;
    /**
     * The floating card; null until the first showAd, replaced by a new FrameLayout on every
     * showAd, and shared by the hide methods and all click handlers.
     */
    public FrameLayout nativeAdContainer;
    private AdEventCallback adCallback;

    /**
     * Initializes the global ImageLoader with its default configuration here, because showImage
     * relies on it being set up before any displayImage call.
     */
    public opNativeAd_icon_1(Context actcon,  String id) {
        actcontext = actcon;
        this.id = id;
        mAQuery = new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
    }

    public void hidead(){
        ((Activity)actcontext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null and parent checks make this a no-op before the first showAd or when the
                // card is already detached.
                if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }
            }
        });
    }

    /**
     * Each call builds a new NativeAd, so every call issues a fresh request whose success
     * overwrites adData.
     */
    public void loadAd(int x, int y, AdEventCallback adCallback){
        this.x = x;
        this.y = y;
        this.adCallback = adCallback;
        mNativeAdvanceAd = new NativeAd(actcontext, id, this);
        if(mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    /**
     * Latest ad delivered by onAdSuccess; showAd does nothing while it is null or the SDK reports
     * it invalid.
     */
    INativeAdData adData;
    public void showAd(){
        System.out.println("==showAd==00");
        if(adData != null && adData.isAdValid()){
            System.out.println("==showAd==1111");
            // Detaches any earlier card so that repeated showAd calls leave only one on screen.
            if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                nativeAdContainer.removeAllViews();
                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
            }
            nativeAdContainer = new FrameLayout(actcontext);

            int screenWidth = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getHeight();

            FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Integer math with the multiply first; for example x=10 on a 1080-pixel-wide screen
            // gives 1080*10/100 = 108, and y=80 on a 1920-pixel-high screen gives a top margin of
            // 1536.
            vlp.leftMargin = screenWidth * x / 100;
            vlp.topMargin = screenHeight * y / 100;
            System.out.println("==showAd==2222");

            // Inflated without a parent, then only the inner ad container is kept; it has to be
            // removed from vg first because an Android view can have only one parent and addView
            // would otherwise throw.
            ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_img_640_320_2, null);

            //加载原生广告容器
            View viewContainer = vg.findViewById(R.id.native_ad_container1_icon);
            //从原生广告容器移除
            vg.removeView(viewContainer);
            //添加到浮动框中
            nativeAdContainer.addView(viewContainer);

            //添加到页面中
            System.out.println("==showAd==3333");
            ((Activity)actcontext).addContentView(nativeAdContainer, vlp);
            viewContainer.setVisibility(View.VISIBLE);
            System.out.println("==dnae.getImgFiles().size()=="+adData.getImgFiles());

            //Image资源
            if (adData.getImgFiles() != null && adData.getImgFiles().size() > 0) {
                // The first image file is preferred; the first icon file is used only when there
                // are no image files, and nothing is loaded when both are empty.
                INativeAdFile file = adData.getImgFiles().get(0);
                System.out.println("url"+file.getUrl());

                //显示Image资源
                showImage(file.getUrl(), (ImageView) ((Activity)actcontext).findViewById(R.id.img1_icon));
            } else {
                System.out.println("==dnae.getIconFiles()="+adData.getIconFiles());
                if (adData.getIconFiles() != null && adData.getIconFiles().size() > 0) {
                    INativeAdFile file = adData.getIconFiles().get(0);
                    System.out.println("=iNativeAdFile.getUrl()=="+file.getUrl());

                    //显示小图标资源
                    showImage(file.getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.img1_icon));
                }
            }

            //显示Logo资源
            if (adData.getLogoFile() != null) {
                // The logo is optional and its view stays untouched when the ad has no logo file.
                showImage(adData.getLogoFile().getUrl(), (ImageView) ((Activity)actcontext).findViewById(R.id.logo_iv1_icon));
            }

            System.out.println(adData.getTitle());
            System.out.println(adData.getDesc());
            TextView titleText = (TextView) nativeAdContainer.findViewById(R.id.title_tv1_icon);
            TextView desText = (TextView) nativeAdContainer.findViewById(R.id.des_tv1_icon);
            Button btn = (Button) nativeAdContainer.findViewById(R.id.btn1_icon);
            // Defaults to empty so a null button text from the ad is never printed as null; the
            // value is only logged.
            String buttext = "";
            if(adData.getClickBnText()!=null){
                buttext = adData.getClickBnText();
            }
            System.out.println(buttext);
            // The type comes from opctValueDeal.init; with type 3 the button pulses on both axes
            // from 1 to 1.2 and back over 1500 ms, with a repeat count of 999, and its text is
            // cleared.
            if(opctValueDeal.getInstance().getGGType()==3) {
                ObjectAnimator obj = ObjectAnimator.ofFloat(btn, "scaleY",
                        new float[]{1f, 1.2f, 1f}
                );
                obj.setDuration(1500);
                obj.start();
                obj.setRepeatCount(999);

                ObjectAnimator obj2 = ObjectAnimator.ofFloat(btn, "scaleX",
                        new float[]{1f, 1.2f, 1f}
                );
                obj2.setDuration(1500);
                obj2.start();
                obj2.setRepeatCount(999);
                btn.setText("");
            }else{
                // GONE rather than INVISIBLE, so the hidden button also takes no layout space.
                btn.setVisibility(View.GONE);
            }

            // Order on click: tell the host, report the click to the SDK with the container, tell
            // the host the card closed, then detach the card on the UI thread.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    adData.onAdClick(nativeAdContainer);
                    adCallback.onClose(false);
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            // The ad body; this listener reports a click without onClose, but the AQuery
            // registration on the same view below replaces it, since a view holds one click
            // listener.
            View top_rl1 = nativeAdContainer.findViewById(R.id.top_rl1_icon);
            top_rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    adData.onAdClick(nativeAdContainer);
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });

            // Closing path: detaches the card and reports onClose(false) without any ad click
            // reaching the SDK.
            View unlike = nativeAdContainer.findViewById(R.id.native_unlike_icon);
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                }
            });

            // AQuery resolves the id from its root, the Activity, so these handlers attach to the
            // first matching view in the window and replace any listener set above on that view.
            mAQuery.id(R.id.native_unlike_icon).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                }
            });

            mAQuery.id(R.id.btn1_icon).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adCallback.onClick();
                    // Unlike the other click paths, this one passes the clicked button itself to
                    // the SDK instead of the container.
                    adData.onAdClick(v);
                    adCallback.onClose(false);
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });

            mAQuery.id(top_rl1).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    adData.onAdClick(nativeAdContainer);
                    adCallback.onClose(false);
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });

            //通知SDK原生广告已经显示
            adData.onAdShow(nativeAdContainer);
            // The SDK is told of the impression first, then the host through its callback.
            adCallback.onGgShow();

        }


    }

    /**
     * Loads the URL into the view asynchronously through the ImageLoader initialized in the
     * constructor.
     */
    private void showImage(String url, ImageView img) {
        ImageLoader.getInstance().displayImage(url, img);
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // Only the first ad is kept; a null or empty list is reported as a failure, and a null
        // callback is tolerated on both branches.
        if (list != null && list.size() > 0) {
           this.adData = list.get(0);
            System.out.println("加载原生广告成功");
            System.out.println(adData);
            System.out.println("dnae.isAdValid()"+adData.isAdValid());


            if(adCallback!=null) {
                adCallback.onLoad();
            }
        } else if(adCallback!=null){
            adCallback.onFailed("加载原生广告失败");
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        //广告获取失败
        if(adCallback!=null){
            // The failure text carries the SDK's error code and message.
            adCallback.onFailed( "加载原生广告失败,错误码："+nativeAdError.code+","+nativeAdError.msg);
        }
    }

    /**
     * Same detaching logic as hidead, run on the UI thread.
     */
    public void hideNativeCping(){
        ((Activity)actcontext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }

            }
        });
    }

    /**
     * Receives the failing ad data too, but only its error code and message are logged and
     * forwarded.
     */
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        //广告错误
        System.out.println("errror"+nativeAdError.code+","+nativeAdError.msg);
        if(adCallback!=null){
            adCallback.onFailed("errror"+nativeAdError.code+","+nativeAdError.msg);
        }

    }




}
