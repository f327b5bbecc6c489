/*
 * Loads a native ad for one placement id and draws it as a centered overlay on an activity's
 * content. The constructors configure the image loader and create the NativeAd with this object as
 * its listener; loadAd sends the request. onAdSuccess keeps the first ad, passes its button text
 * to the optional ReturnCallback and calls showAd. showAd builds the overlay from a layout, fills
 * image, logo, title, description and button, and wires click and close listeners that report to
 * AdCallback and then detach the overlay. Failures are passed to AdCallback.onFailed, and the
 * context must be an Activity because showAd casts it.
 */
package com.elneria.ajxoxe;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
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
import com.adsdk.callback.AdCallback;
import com.adsdk.callback.ReturnCallback;

import java.util.List;

public class opNativeAd implements INativeAdListener {

    private static final String TAG = "NativeAdvance640X320Activity";
    private NativeAd mNativeAdvanceAd;
    /**
     * First ad from the most recent success; showAd and the click handlers read it.
     */
    private INativeAdData nativeAdData;
    /**
     * Overlay currently added to the activity; each showAd replaces it with a new FrameLayout.
     */
    public FrameLayout nativeAdContainer;
    private Context actcontext;
    private AQuery mAQuery;

    private AdCallback adCallback;

    /**
     * Percent scale for the close view: 100 gives 1.0, 50 gives 0.5.
     */
    int size;

    /**
     * Without a ReturnCallback, returnCallback stays null and onAdSuccess skips it.
     */
    public opNativeAd(Context actcon, String Ptid, AdCallback adCallback, int size) {
        this.size = size;
        actcontext = actcon;
        this.adCallback = adCallback;
        mAQuery = new AQuery(actcontext);
        // ImageLoader is a shared singleton; it has to be configured before showImage calls
        // displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
        initData(Ptid);
    }

    /**
     * Same as the other constructor, but also keeps a ReturnCallback that receives the ad's button
     * text on success.
     */
    public opNativeAd(Context actcon, String Ptid, AdCallback adCallback, int size, ReturnCallback returnCallback) {
        this.size = size;
        this.returnCallback = returnCallback;
        actcontext = actcon;
        this.adCallback = adCallback;
        mAQuery = new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
        initData(Ptid);
    }

    /**
     * Does nothing if the ad object is missing; results come back through onAdSuccess, onAdFailed
     * or onAdError.
     */
    public void loadAd() {
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    public void showAd() {
        System.out.println("==showAd==00");
        // Nothing is drawn unless an ad was received and the SDK still reports it valid.
        if (nativeAdData != null&&nativeAdData.isAdValid()) {
            System.out.println("==showAd==1111");
            // Detaches the previous overlay first, so repeated calls do not stack several ads on
            // screen.
            if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                nativeAdContainer.removeAllViews();
                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
            }

            nativeAdContainer = new FrameLayout(actcontext);

            int screenWidth = ((Activity) actcontext).getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度
            int screenHeight = ((Activity) actcontext).getWindowManager().getDefaultDisplay().getHeight();// 屏幕高度

            FrameLayout.LayoutParams vlp;

            // Portrait uses three quarters of the screen width, e.g. 1080x2340 gives 810 px;
            // landscape uses the screen height as width, e.g. 2340x1080 gives 1080 px.
            if (screenHeight > screenWidth) {
                int swh = 3 * screenWidth / 4;
                vlp = new FrameLayout.LayoutParams(swh, FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                vlp = new FrameLayout.LayoutParams(screenHeight, FrameLayout.LayoutParams.WRAP_CONTENT);

            }
            vlp.gravity = Gravity.CENTER;
            System.out.println("==showAd==2222");


            // The layout is inflated with no parent, and its inner container is removed from it
            // before being added to the new FrameLayout, because a view may have only one parent
            // at a time.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(actcontext)
                    .inflate(R.layout.activity_native_advance_text_img_640_320_1, null);
            View nativeAdContainer1 = viewGroup.findViewById(R.id.native_ad_container1);
            viewGroup.removeView(nativeAdContainer1);
            nativeAdContainer.addView(nativeAdContainer1);
            System.out.println("==showAd==3333");

            ((Activity) actcontext).addContentView(nativeAdContainer, vlp);
            nativeAdContainer1.setVisibility(View.VISIBLE);

            System.out.println("==dnae.getImgFiles().size()==" + nativeAdData.getImgFiles());

            // The first image file is preferred and the first icon file is the fallback; either
            // goes into img_iv1, and if neither exists the view keeps its layout default.
            if (nativeAdData.getImgFiles() != null && nativeAdData.getImgFiles().size() > 0) {
                INativeAdFile iNativeAdFile = nativeAdData.getImgFiles().get(0);
                System.out.println("url" + iNativeAdFile.getUrl());
                showImage(iNativeAdFile.getUrl(), (ImageView) ((Activity) actcontext).findViewById(R.id.img_iv1));
            } else if (nativeAdData.getIconFiles() != null && nativeAdData.getIconFiles().size() > 0) {
                INativeAdFile iNativeAdFile = nativeAdData.getIconFiles().get(0);
                showImage(iNativeAdFile.getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.img_iv1));
            }

            // The logo view is looked up through the activity, which finds it only after the
            // overlay has been added above.
            if (nativeAdData.getLogoFile() != null) {
                showImage(nativeAdData.getLogoFile().getUrl(), (ImageView) ((Activity) actcontext).findViewById(R.id.logo_iv1));
            }
            System.out.println(nativeAdData.getTitle());
            System.out.println(nativeAdData.getDesc());
            TextView title_tv1 = (TextView) nativeAdContainer.findViewById(R.id.title_tv1);
            TextView desc_tv1 = (TextView) nativeAdContainer.findViewById(R.id.desc_tv1);
            // A null title or description becomes an empty string.
            title_tv1.setText(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
            desc_tv1.setText(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");
            Button btn = nativeAdContainer.findViewById(R.id.btn_bn1);
            System.out.println(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");
            btn.setText(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");
            // Button and container clicks follow the same order: report onClick to the callback,
            // tell the SDK with the container, then remove the overlay on the UI thread.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    nativeAdData.onAdClick(nativeAdContainer);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            nativeAdContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    nativeAdData.onAdClick(nativeAdContainer);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            View unlike = nativeAdContainer.findViewById(R.id.unlike_iv1);
            // Example: size 80 draws the close view at 0.8 of its layout size on both axes.
            unlike.setScaleX(size / 100F);
            unlike.setScaleY(size / 100F);
            // Closing removes the overlay and reports onClose(false); the SDK gets no click for
            // it.
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                }
            });
            // AQuery looks the ids up from the activity and sets the same texts again; a view
            // holds one OnClickListener, so each clicked(...) below replaces the listener set
            // earlier on that view.
            mAQuery.id(R.id.title_tv1).text(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
            mAQuery.id(R.id.desc_tv1).text(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");
            mAQuery.id(R.id.unlike_iv1).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("===unlike=");
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                }
            });
            // This replacement button listener passes the clicked button, not the container, to
            // the SDK's onAdClick.
            mAQuery.id(R.id.btn_bn1).text(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adCallback.onClick();
                    nativeAdData.onAdClick(view);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            mAQuery.id(nativeAdContainer).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    nativeAdData.onAdClick(nativeAdContainer);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);

                        }
                    });

                }
            });
            // Exposure is reported to the SDK with the container, then to the callback through
            // onGgShow.
            nativeAdData.onAdShow(nativeAdContainer);
            adCallback.onGgShow();
        }
    }

    /**
     * Does nothing when no overlay exists or it is already detached.
     */
    public void closeNative() {
        if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
            nativeAdContainer.removeAllViews();
            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
        }
    }

    /**
     * The image is loaded and displayed by the shared ImageLoader configured in the constructor.
     */
    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    private void initData(String Ptid) {
        mNativeAdvanceAd = new NativeAd(actcontext, Ptid, this);
    }

    /**
     * Only the first ad of the list is used; a null or empty list is reported as a failure when a
     * callback is present.
     */
    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        if (list != null && list.size() > 0) {
            nativeAdData = list.get(0);
            System.out.println("加载原生广告成功");
            System.out.println(nativeAdData);
            System.out.println("dnae.isAdValid()" + nativeAdData.isAdValid());
            if (returnCallback != null) {
                returnCallback.uiCallBack(nativeAdData.getClickBnText());
            }
            showAd();
        } else if (adCallback != null) {
            adCallback.onFailed("加载原生广告失败");
        }
    }

    /**
     * Optional; set only by the five-argument constructor.
     */
    ReturnCallback returnCallback;

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        if (adCallback != null) {
            adCallback.onFailed("加载原生广告失败,错误码：" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        System.out.println("errror" + nativeAdError.code + "," + nativeAdError.msg);
        if (adCallback != null) {
            adCallback.onFailed("errror" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }
}
