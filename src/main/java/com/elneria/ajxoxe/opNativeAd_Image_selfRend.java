/*
 * Loads one native ad and hands its content to the caller as a text string instead of drawing it,
 * leaving the layout to the caller. loadAd stores the ReturnCallback and starts the SDK request;
 * onAdSuccess keeps the first ad, sends a semicolon-separated list of key,value pairs to that
 * callback and reports the exposure at once. onClickedAd then lets the caller report a click on
 * the ad it drew. On an empty answer, a load failure or an ad error the callback gets an empty
 * string.
 */
package com.elneria.ajxoxe;

import android.app.Activity;
import android.content.Context;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.adsdk.callback.ReturnCallback;

import java.util.List;

// 带主图的原生广告 自己展示
public class opNativeAd_Image_selfRend implements INativeAdListener {
    private static final String TAG = "NativeAdvance640X320Activity";
    String id;

    private NativeAd mNativeAdvanceAd;
    private Context actcontext;
    /**
     * Set by onAdSuccess; onClickedAd reads it, so a click may only be reported after a successful
     * load.
     */
    private INativeAdData nativeAdData;
    private AQuery mAQuery;
    ReturnCallback rcb;

    public opNativeAd_Image_selfRend(Context actcon, String id) {
        actcontext = actcon;
        this.id = id;
        mAQuery = new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
    }

    /**
     * The failure paths call rcb without a null check, so a callback must be passed here.
     */
    public void loadAd(ReturnCallback rcb) {
        this.rcb = rcb;
        mNativeAdvanceAd = new NativeAd(actcontext, id, this);

        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    public void onClickedAd() {
        System.out.println("==onClickedAd==");
        // The click is reported with the window's decor view, since this class owns no view of its
        // own.
        nativeAdData.onAdClick(((Activity) actcontext).getWindow().getDecorView());
    }

    @Override
    public void onAdSuccess(List<INativeAdData> dataList) {
        if (dataList == null || dataList.size() <= 0) {
            //加载不到广告
            rcb.uiCallBack("");
        } else {
            nativeAdData = dataList.get(0);
            System.out.println("加载原生广告成功");
            System.out.println(nativeAdData);
            System.out.println("dnae.isAdValid()" + nativeAdData.isAdValid());
            if (rcb != null) {
                // Example: title A, desc B, no logo, one image u, no icon and button Go give
                // "title,A;desc,B;logo,;img,u;icon,;clickBnText,Go;". A null title, desc or button
                // text is appended as the word null by string concatenation.
                String ss = "";
                ss += "title," + nativeAdData.getTitle() + ";";
                ss += "desc," + nativeAdData.getDesc() + ";";//副标题
                ss += "logo," + (nativeAdData.getLogoFile() != null ? nativeAdData.getLogoFile().getUrl() : "") + ";";
                // q records whether a first image or icon exists, so get(0) runs only on a
                // non-empty list.
                String q = nativeAdData.getImgFiles() != null && nativeAdData.getImgFiles().size() > 0 ? "1" : "0";//是否是大图
                ss += "img," + (q.equals("1") ? nativeAdData.getImgFiles().get(0).getUrl() : "") + ";";
                q = nativeAdData.getIconFiles() != null && nativeAdData.getIconFiles().size() > 0 ? "1" : "0";//是否是图标
                ss += "icon," + (q.equals("1") ? nativeAdData.getIconFiles().get(0).getUrl() : "") + ";";
                ss += "clickBnText," + nativeAdData.getClickBnText() + ";";//点击文案
                System.out.println(ss);
                // The string is delivered before exposure is reported to the SDK with the decor
                // view below; exposure is reported whether or not rcb is set.
                rcb.uiCallBack(ss);
            }

            //onAdShow 是曝光的方法哦
            nativeAdData.onAdShow(((Activity) actcontext).getWindow().getDecorView());

        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        // An empty string tells the caller that no ad is available.
        rcb.uiCallBack("");
        System.out.println("加载原生广告失败" + ",错误码：" + nativeAdError.code + "," + nativeAdError.msg);
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        // 原生广告出错
        System.out.println("errror" + nativeAdError.code + "," + nativeAdError.msg);
        rcb.uiCallBack("");
    }
}
