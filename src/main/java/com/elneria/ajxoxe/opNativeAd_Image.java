/*
 * Shows a native ad with a main image as a small floating card laid over the host Activity. loadAd
 * stores the position, width and callbacks and starts an SDK request. The SDK answers through the
 * INativeAdListener methods, and onAdSuccess keeps the first ad and calls showAd, which builds the
 * card, fills its image, logo, texts and button, and reports the exposure. A tap on the card or
 * its button reports the click to the SDK and to the AdCallback and removes the card, while the
 * close icon only removes it. Each failure path passes a message to AdCallback.onFailed when one
 * is set.
 */
package com.elneria.ajxoxe;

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
import com.adsdk.callback.ReturnCallback;
import com.adsdk.callback.AdCallback;

import java.util.List;

// 带主图的原生广告
public class opNativeAd_Image implements INativeAdListener {
    private static final String TAG = "NativeAdvance640X320Activity";
    String id;
    private AQuery mAQuery;
    private NativeAd mNativeAdvanceAd;

    public FrameLayout nativeAdContainer;
    /**
     * Given at construction; showAd, onClickedAd and hideNativeCping cast it to Activity, so it
     * must be an Activity.
     */
    private Context actcontext;
    /**
     * Set by onAdSuccess to the first ad of the answer; until then it is null, and showAd does
     * nothing while it is null or no longer valid.
     */
    private INativeAdData nativeAdData;
    private AdCallback adcb;
    ReturnCallback rcb;
    /**
     * Percentages of screen width and height, turned into the card's left and top margins in
     * showAd.
     */
    int x, y;  //位置坐标

    /**
     * Also initialises the shared ImageLoader singleton with its default configuration, which
     * showImage needs before it can display URLs.
     */
    public opNativeAd_Image(Context actcon, String id) {
        actcontext = actcon;
        this.id = id;
        mAQuery = new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
    }

    /**
     * Card width as a percentage of screen width; 0 makes showAd fall back to one sixth of the
     * screen.
     */
    int size; //宽度占屏幕百分比
    /**
     * Stores the layout values and both callbacks before the request, since onAdSuccess reads them
     * when the answer arrives; rcb later receives the ad's button text. Each call creates a new
     * NativeAd, so a later load replaces the earlier request object.
     */
    public void loadAd(int x, int y, int size, AdCallback acb, ReturnCallback rcb) {
        this.x = x;
        this.y = y;
        this.size = size;
        adcb = acb;
        this.rcb = rcb;
        mNativeAdvanceAd = new NativeAd(actcontext, id, this);
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    /**
     * Same as the other overload but clears rcb, so a ReturnCallback from an earlier load is not
     * called again.
     */
    public void loadAd(int x, int y, int size, AdCallback acb) {
        this.x = x;
        this.y = y;
        this.size = size;
        adcb = acb;
        rcb = null;
        mNativeAdvanceAd = new NativeAd(actcontext, id, this);
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    public void showAd() {
        System.out.println("==showAd==00");
        if (nativeAdData != null && nativeAdData.isAdValid()) {
            System.out.println("==showAd==1111");
            // A card from an earlier show is detached first, so repeated shows leave only one card
            // on screen.
            if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                nativeAdContainer.removeAllViews();
                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
            }
            nativeAdContainer = new FrameLayout(actcontext);
            int screenWidth = actcontext.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = actcontext.getResources().getDisplayMetrics().heightPixels;
            // Integer math with a fixed 3:2 shape, e.g. screenWidth 1080 with size 0 gives ww 180
            // and hh 120, and size 50 gives ww 540 and hh 360.
            int ww = screenWidth / 6;
            if (size != 0) {
                ww = screenWidth * size / 100;
            }
            int hh = ww * 2 / 3;

            FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(ww, hh);
            // Percentages become pixels, e.g. x 10 on a 1080 wide screen gives 108, and y 20 on a
            // 1920 high screen gives 384.
            vlp.leftMargin = x * screenWidth / 100;
            vlp.topMargin = y * screenHeight / 100;
            System.out.println("==showAd==2222");
            ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_img_640_320_3, null);
            View v = vg.findViewById(R.id.native_ad_container1_image);
            // The inner view is taken out of its inflated parent first, because a view that still
            // has a parent cannot be added to another.
            vg.removeView(v);
            nativeAdContainer.addView(v);
            // Next the card is laid over the Activity's own content using vlp, so it floats at the
            // computed size and margins.
            System.out.println("==showAd==3333");
            ((Activity) actcontext).addContentView(nativeAdContainer, vlp);
            v.setVisibility(View.VISIBLE);


            /*
            先拿大图，没有拿图标图片
             */
            System.out.println("==dnae.getImgFiles().size()==" + nativeAdData.getImgFiles());

            // The first main image is preferred; if there is none, the first icon fills the same
            // image view, and if neither exists the view is left untouched.
            if (nativeAdData.getImgFiles() != null && nativeAdData.getImgFiles().size() > 0) {

                INativeAdFile iNativeAdFile = nativeAdData.getImgFiles().get(0);
                System.out.println("url" + iNativeAdFile.getUrl());
                showImage(iNativeAdFile.getUrl(), (ImageView) ((Activity) actcontext).findViewById(R.id.img_iv1_image));//大图
            } else if (nativeAdData.getIconFiles() != null && nativeAdData.getIconFiles().size() > 0) {
                INativeAdFile iNativeAdFile = nativeAdData.getIconFiles().get(0);

                showImage(iNativeAdFile.getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.img_iv1_image));
            }

            //logo
            if (nativeAdData.getLogoFile() != null) {
                showImage(nativeAdData.getLogoFile().getUrl(), (ImageView) ((Activity) actcontext).findViewById(R.id.logo_iv1_image));
            }

            System.out.println(nativeAdData.getTitle());
            System.out.println(nativeAdData.getDesc());
            TextView title = (TextView) nativeAdContainer.findViewById(R.id.title_tv1_image);
            TextView desc = (TextView) nativeAdContainer.findViewById(R.id.desc_tv1_image);
            // A null title, description or button text is shown as an empty string.
            title.setText(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
            desc.setText(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");
            Button btn = (Button) nativeAdContainer.findViewById(R.id.btn_bn1_image);
            System.out.println(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");
            btn.setText(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");

            //点击触发
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    // A button tap tells AdCallback of the click, reports it to the SDK with the
                    // card as the clicked view, signals a close with false, then removes the card.
                    adcb.onClick();
                    nativeAdData.onAdClick(nativeAdContainer);
                    adcb.onClose(false);
                    hideNativeCping();
                }
            });

            // A tap anywhere else on the card is handled the same way as a button tap.
            nativeAdContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adcb.onClick();
                    nativeAdData.onAdClick(nativeAdContainer);
                    adcb.onClose(false);
                    hideNativeCping();
                }
            });

            //关闭
            View unlike = nativeAdContainer.findViewById(R.id.unlike_iv1_image);
            // The close icon removes the card and signals a close with false, but reports no
            // click.
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    hideNativeCping();
                    adcb.onClose(false);
                }
            });


            // mAQuery sets the same texts and click handlers again by looking views up by id; a
            // view keeps only its latest click listener.
            mAQuery.id(R.id.title_tv1_image).text(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");

            mAQuery.id(R.id.desc_tv1_image).text(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");

            mAQuery.id(R.id.unlike_iv1_image).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    hideNativeCping();
                    adcb.onClose(false);
                }
            });

            mAQuery.id(R.id.btn_bn1_image).text(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "")
                    .clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adcb.onClick();
                            // This handler passes the tapped button itself to onAdClick rather
                            // than the card.
                            nativeAdData.onAdClick(v);
                            adcb.onClose(false);
                            hideNativeCping();
                        }
                    });
            mAQuery.id(nativeAdContainer).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adcb.onClick();
                    nativeAdData.onAdClick(nativeAdContainer);
                    adcb.onClose(false);
                    hideNativeCping();
                }
            });

            // Exposure is reported to the SDK with the window's decor view once the card is
            // attached, then AdCallback.onGgShow is called.
            System.out.println("曝光");
            //通知原生广告已到达可见状态
            nativeAdData.onAdShow(((Activity) actcontext).getWindow().getDecorView());
            adcb.onGgShow();
        }
    }

    /**
     * Reports a click without a tap and needs showAd to have run, since it uses nativeAdData and
     * nativeAdContainer. Unlike hideNativeCping it detaches the card without clearing its
     * children; the removal is posted to the UI thread.
     */
    public void onClickedAd() {
        adcb.onClick();
        nativeAdData.onAdClick(nativeAdContainer);
        adcb.onClose(false);
        ((Activity) actcontext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdContainer.getParent() != null) {
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }
            }
        });
    }

    /*
   显示图片
    */
    private void showImage(String url, ImageView imageView) {
        // Loads the URL asynchronously through the shared ImageLoader into the given view.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public void onAdSuccess(List<INativeAdData> dataList) {
        // A null or empty list counts as a failed load.
        if (dataList == null || dataList.size() <= 0) {
            //加载不到广告
            if (adcb != null) {
                adcb.onFailed("加载原生广告失败");
            }
        } else {
            // Only the first ad is used; any others in the list are ignored.
            nativeAdData = dataList.get(0);
            System.out.println("加载原生广告成功");
            System.out.println(nativeAdData);
            System.out.println("dnae.isAdValid()" + nativeAdData.isAdValid());
            // rcb receives the button text before the card is built and shown.
            if (rcb != null) rcb.uiCallBack(nativeAdData.getClickBnText());
            showAd();
        }
    }

    /**
     * Removes the card if it is still attached. The work is posted with runOnUiThread because
     * views may only be changed on the UI thread, so it can be called from another thread. The
     * null and parent checks make it do nothing before the first show or after a removal.
     */
    public void hideNativeCping() {
        ((Activity) actcontext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }
            }
        });
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        // 加载原生广告失败
        if (adcb != null) {
            // The SDK error code and message are appended to the text passed to onFailed.
            adcb.onFailed("加载原生广告失败,错误码：" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        // 原生广告出错
        System.out.println("errror" + nativeAdError.code + "," + nativeAdError.msg);
        if (adcb != null) {
            adcb.onFailed("errror" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }
}
