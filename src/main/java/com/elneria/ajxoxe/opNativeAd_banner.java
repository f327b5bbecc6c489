/*
 * Loads one native-advance ad through the ad SDK and shows it as a banner laid over the hosting
 * Activity's content. The constructor creates the ad object for the given slot id and registers
 * this instance as its load listener. loadAd requests an ad; onAdSuccess keeps the first result
 * and calls showAd, which builds a fresh FrameLayout, fills in text and images and binds the ad to
 * its views. Load results, impressions, clicks and closes are reported to the AdCallback. The
 * Context passed in must be an Activity, because showAd and hideBanner cast it to one.
 */
package com.elneria.ajxoxe;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.opos.mobaddemo.R;
import com.adsdk.callback.AdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板
 */

public class opNativeAd_banner implements INativeAdvanceLoadListener {

    private static final String TAG = "NativeAdvance640X320Activity";

    /**
     * Overlay currently added to the Activity; showAd replaces it on every call, and hidebanner or
     * hideBanner detach it.
     */
    public FrameLayout  nativeAdContainer;
    private Context actcontext;

    private NativeAdvanceAd mNativeAdvanceAd;
    private AdCallback adcb;

    /**
     * First ad from the last successful load; showAd renders only this one.
     */
    private INativeAdvanceData nativeAdData;

    private AQuery mAQuery;

    /**
     * The ad object is created here, so loadAd can be called right after construction; the shared
     * ImageLoader is initialized for showImage.
     */
    public opNativeAd_banner(Context actcon,String id,AdCallback acb) {
        actcontext=actcon;
        adcb=acb;
        mAQuery = new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));

        initData(id);
    }

    /**
     * Results arrive later through onAdSuccess or onAdFailed, not as a return value.
     */
    public void loadAd(){
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }
    /**
     * Clears and detaches the overlay on the calling thread, whereas hideBanner posts the same
     * work to the UI thread; the field still refers to the detached container afterwards.
     */
    public void hidebanner(){
        if(nativeAdContainer!=null){
            nativeAdContainer.removeAllViews();

            if(nativeAdContainer.getParent() !=null){
                ((ViewGroup)(nativeAdContainer.getParent())).removeView(nativeAdContainer);
            }
        }

    }

    public void showAd() {

        // Nothing is shown unless a loaded ad exists and the SDK still reports it valid.
        if (nativeAdData != null && nativeAdData.isAdValid()) {
            // Removes the banner from a previous call so that only one overlay is ever attached.
            if(nativeAdContainer!=null){
                nativeAdContainer.removeAllViews();

                if(nativeAdContainer.getParent() !=null){
                    ((ViewGroup)(nativeAdContainer.getParent())).removeView(nativeAdContainer);
                }

            }

            nativeAdContainer = new FrameLayout(actcontext);

            // The display size picks the layout: portrait spans the full width, landscape uses
            // half the width.
            int screenWidth = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getHeight();
            FrameLayout.LayoutParams vlp = null;
            if(screenHeight>screenWidth){
                vlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }else{
                // Example: a 1920-pixel-wide landscape screen gives swh = 960 and leftMargin =
                // 960*4/9 = 426, so the banner sits a little left of center.
                int swh = screenWidth*2/4;
                vlp = new FrameLayout.LayoutParams(swh, ViewGroup.LayoutParams.WRAP_CONTENT);
                vlp.leftMargin=swh*4/9;

            }

            // A negative BannerAD_Y is read as a percentage of screen height for topMargin; zero
            // pins the banner to the top and a positive value to the bottom. Example: -10 on a
            // 1080-pixel-high screen gives -10*1080/100 = -108.
            if(ChggManager.getInstance().BannerAD_Y<0){
                vlp.topMargin=ChggManager.getInstance().BannerAD_Y*screenHeight/100;
            }else if(ChggManager.getInstance().BannerAD_Y==0){
                vlp.gravity = Gravity.TOP;
            }else{
                vlp.gravity = Gravity.BOTTOM;
            }


            // The ad view is taken out of the inflated layout before it is added to the new
            // container, because Android rejects adding a view that still has a parent.
            ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(
                    R.layout.activity_native_advance_text_icon_512_512, null);
            View v = vg.findViewById(R.id.native_ad_container_banner);
            vg.removeView(v);
            nativeAdContainer.addView(v);
            ((Activity)actcontext).addContentView(nativeAdContainer,vlp);
            v.setVisibility(View.VISIBLE);

            // Kept in a second field so that the unlike handler can release the same ad data
            // later.
            mINativeAdData = nativeAdData;
            if (mINativeAdData.getLogoFile() != null) {

                showImage(mINativeAdData.getLogoFile().getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.logo_iv_banner));
            }
            System.out.println(mINativeAdData.getTitle());
            System.out.println(mINativeAdData.getDesc());
            System.out.println(mINativeAdData.getClickBnText());
            // Only the first icon file is displayed.
            if (mINativeAdData.getIconFiles() != null && mINativeAdData.getIconFiles().size() > 0) { //图标
                INativeAdFile iNativeAdFile = mINativeAdData.getIconFiles().get(0);
                showImage(iNativeAdFile.getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.icon_iv_banner));
            }


            mAQuery.id(R.id.title_tv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            mAQuery.id(R.id.desc_tv).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
            mAQuery.id(R.id.btn_bn).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
            // A null title, description or button text is shown as an empty string.
            TextView titleT = (TextView) nativeAdContainer.findViewById(R.id.title_tv_banner);
            TextView desc = (TextView) nativeAdContainer.findViewById(R.id.desc_tv_banner);
            TextView action_bn = (TextView) nativeAdContainer.findViewById(R.id.btn_bn_banner);
            titleT.setText(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
            desc.setText(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");
            action_bn.setText(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");


            // Unlike detaches the overlay on the UI thread, reports onClose(false), disables the
            // view with id show_native_ad_bn and releases the ad data.
            View unlike = nativeAdContainer.findViewById(R.id.unlike_iv_banner);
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
                    adcb.onClose(false);
                    mAQuery.id(R.id.show_native_ad_bn).enabled(false);
                    if (mINativeAdData != null) {
                        mINativeAdData.release();
                    }
                }
            });


            // Interaction events go to the AdCallback: clicks to onClick, impressions to onGgShow,
            // and errors to onFailed with the code and message.
            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    adcb.onClick();

                    System.out.println("===onclick=");
                }

                @Override
                public void onShow() {
                    adcb.onGgShow();
                    System.out.println("===onGgShow=");
                }

                @Override
                public void onError(int i, String s) {
                    adcb.onFailed("原生广告出错，ret:"+i+",msg:"+s);
                }
            });


            //添加原生模板的容器
            NativeAdvanceContainer container = nativeAdContainer.findViewById(R.id.native_ad_container_banner);

            //用来设置需要响应点击事件的view，可以设置多个view
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeAdContainer.findViewById(R.id.btn_bn_banner));
            clickViewList.add(container);

            // Binding hands the container and the click views to the SDK. The interact listener is
            // set before this call so that it is in place when the SDK begins reporting.
            mINativeAdData.bindToView(actcontext,container,clickViewList);
        }

    }
    /**
     * Posts the detach to the UI thread, so it can be called from any thread; it does nothing when
     * no overlay is attached.
     */
    public void hideBanner(){
        ((Activity)actcontext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(nativeAdContainer!=null && nativeAdContainer.getParent() !=null){
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup)(nativeAdContainer.getParent())).removeView(nativeAdContainer);
                }
            }
        });

    }

    /**
     * Package-visible copy of the ad data that showAd rendered last.
     */
    INativeAdvanceData mINativeAdData;


    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }


    /**
     * Passes this instance as the listener, so the SDK answers through onAdSuccess or onAdFailed.
     */
    private void initData(String id) {
        mNativeAdvanceAd = new NativeAdvanceAd(actcontext, id, this);
    }

    /**
     * Only the first ad is used, and showAd runs directly from this callback; a null or empty list
     * is reported as a failure.
     */
    @Override
    public void onAdSuccess(List<INativeAdvanceData> list) {
        if (list != null && list.size() > 0) {
            nativeAdData = list.get(0);
            System.out.println("加载原生广告成功");

            showAd();
        } else if(adcb!=null){
            adcb.onFailed("加载原生广告失败");
        }
    }

    /**
     * Load failures are forwarded with the SDK's code and message; they are dropped when there is
     * no callback.
     */
    @Override
    public void onAdFailed(int ret, String msg) {
        if(adcb!=null){
            adcb.onFailed("加载原生广告失败,错误码："+ret+","+msg);
        }
    }

}
