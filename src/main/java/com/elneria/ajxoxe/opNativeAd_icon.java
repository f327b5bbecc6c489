/*
 * Loads one native ad through the ad SDK and shows it as a small clickable tile on the hosting
 * Activity, placed and sized by percentages of the screen. loadAd stores the position, the size
 * and the callbacks, then creates a new NativeAd for the stored slot id and requests it.
 * onAdSuccess keeps the first ad, passes its button text to the optional ReturnCallback and calls
 * showAd. showAd rebuilds the overlay, fills in the image, logo and text, wires click and close
 * handlers, and reports the impression to both the SDK and the AdCallback. The Context must be an
 * Activity, because showAd and hideNativeCping cast it to one.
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

public  class opNativeAd_icon implements INativeAdListener {

  private static final String TAG = "NativeAdvance640X320Activity";

  /**
   * Overlay currently shown; showAd replaces it on each call, and the click, close and
   * hideNativeCping paths detach it.
   */
  public FrameLayout  nativeAdContainer;
  private Context actcontext;
  private AdCallback adcb;
  /**
   * First ad from the last successful load.
   */
  private INativeAdData nativeAdData;
  private AQuery mAQuery;

  /**
   * Only the slot id is stored here; no ad object exists until loadAd is called.
   */
  public opNativeAd_icon(Context actcon,String id) {
      actcontext=actcon;
      mAQuery = new AQuery(actcontext);
      this.id=id;
      ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
  }
  /**
   * x and y are percentages of screen width and height, and size is a percentage of screen width;
   * all three come from the last loadAd call, and a size of 0 selects the default width.
   */
  int x;
  int y;
  int size;
  /**
   * Optional receiver for the ad's button text; it is null after the four-argument loadAd.
   */
  ReturnCallback rcb;
  String id;
  /**
   * Every call builds a new NativeAd, which replaces the earlier ad object. The position and the
   * callbacks are stored first because showAd reads them when the load callback arrives.
   */
  public void loadAd(int x,int y,int size,AdCallback acb,ReturnCallback rcb) {
      this.x=x;
      this.y=y;
      this.size=size;
    adcb=acb;
    this.rcb=rcb;
    mNativeAdvanceAd = new NativeAd(actcontext,id,this);
    if (mNativeAdvanceAd != null) {
        mNativeAdvanceAd.loadAd();
    }
  }
    /**
     * Works like the five-argument overload, but clears rcb so that a receiver from an earlier
     * call is not reused.
     */
    public void loadAd(int x,int y,int size,AdCallback acb) {
        this.x=x;
        this.y=y;
        this.size=size;
        adcb=acb;
        rcb=null;
        mNativeAdvanceAd = new NativeAd(actcontext,id,this);
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

  public void showAd() {
      System.out.println("==showAd==00");
      // Nothing is shown unless a loaded ad exists and is still valid.
      if (nativeAdData != null && nativeAdData.isAdValid()) {
          System.out.println("==showAd==1111");
          // Only an attached container is cleared and detached; a detached one is simply replaced
          // below.
          if(nativeAdContainer!=null) {
              if(nativeAdContainer.getParent() !=null) {
                  nativeAdContainer.removeAllViews();
                  ((ViewGroup) (nativeAdContainer.getParent())).removeView(nativeAdContainer);
              }
          }

          nativeAdContainer = new FrameLayout(actcontext);
          // By default the tile is one sixth of the screen width, with a 3:2 width-to-height
          // ratio. Example: a 1080-pixel width gives iiw = 180 and iih = 120; size = 25 gives iiw
          // = 270 and iih = 180.
          int swh = actcontext.getResources().getDisplayMetrics().widthPixels;
          int hh = actcontext.getResources().getDisplayMetrics().heightPixels;
          int iiw=swh/6;
          int iih=iiw*2/3;
          if(size!=0){
             iiw=size*swh/100;
             iih=iiw*2/3;
          }
              FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(iiw,iih);
              // Example: x = 10 and y = 50 on a 1080x1920 screen give leftMargin = 108 and
              // topMargin = 960.
              vlp.leftMargin=x* swh /100;
              vlp.topMargin=y* hh /100;System.out.println("==showAd==2222");

          // The ad view is detached from the inflated layout first, because a view that still has
          // a parent cannot be added to the new container.
          ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(
                  R.layout.activity_native_advance_text_img_640_320_2, null);
          View v = vg.findViewById(R.id.native_ad_container1_icon);
          vg.removeView(v);
          nativeAdContainer.addView(v);System.out.println("==showAd==3333");
          ((Activity)actcontext).addContentView(nativeAdContainer,vlp);
          v.setVisibility(View.VISIBLE);

          System.out.println("==dnae.getImgFiles().size()=="+nativeAdData.getImgFiles());
          // The first image file is preferred and the first icon is the fallback; when neither
          // exists the image view is left unset.
          if (nativeAdData.getImgFiles() != null && nativeAdData.getImgFiles().size() > 0) { //show the first image, else the first icon
              INativeAdFile iNativeAdFile = nativeAdData.getImgFiles().get(0);
              System.out.println("url"+iNativeAdFile.getUrl());
              showImage(iNativeAdFile.getUrl(), (ImageView)((Activity)actcontext).findViewById(R.id.icon_iv1_icon));
          }else if (nativeAdData.getIconFiles() != null && nativeAdData.getIconFiles().size() > 0) { //图标
              INativeAdFile iNativeAdFile = nativeAdData.getIconFiles().get(0);
              showImage(iNativeAdFile.getUrl(), (ImageView)nativeAdContainer.findViewById(R.id.icon_iv1_icon));
          }

              if (nativeAdData.getLogoFile() != null) {
                  showImage(nativeAdData.getLogoFile().getUrl(), (ImageView)(((Activity)actcontext)).findViewById(R.id.logo_iv1_icon));
              }
              System.out.println(nativeAdData.getTitle());
              System.out.println(nativeAdData.getDesc());

              // A null title or description is shown as empty text.
              TextView titleT = (TextView) nativeAdContainer.findViewById(R.id.title_tv1_icon);
              TextView desc = (TextView) nativeAdContainer.findViewById(R.id.desc_tv1_icon);
              titleT.setText(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
              desc.setText(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");

              //可点击的按钮
              Button btn = (Button)(nativeAdContainer.findViewById(R.id.btn_bn1_icon));
              System.out.println(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");
              btn.setText(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");

              // The button and container handlers do the same work: notify the AdCallback, report
              // the click to the SDK with the container, report onClose(false), and detach the
              // overlay on the UI thread.
              btn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      System.out.println("===onclick=");
                      adcb.onClick();

                      nativeAdData.onAdClick(nativeAdContainer);
                      adcb.onClose(false);
                      ((Activity)actcontext).runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                          }
                      });

                  }
              });

              nativeAdContainer.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      System.out.println("===onclick=");
                      adcb.onClick();

                      nativeAdData.onAdClick(nativeAdContainer);
                      adcb.onClose(false);
                      ((Activity)actcontext).runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                          }
                      });

                  }
              });

              // Closing detaches the overlay and reports onClose(false), but it reports no click
              // to the SDK.
              View unlike = nativeAdContainer.findViewById(R.id.unlike_iv1_icon);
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
                  }
              });

                  // AQuery sets the text and listeners again by id. A view keeps only its last
                  // OnClickListener, so wherever these lookups resolve to the same views, the
                  // handlers below replace the ones set above.
                  mAQuery.id(R.id.title_tv1_icon).text(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
                  mAQuery.id(R.id.desc_tv1_icon).text(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");

                  mAQuery.id(R.id.unlike_iv1_icon).clicked(new View.OnClickListener() {//关闭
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
                      }
                  });
                  // This button handler passes the clicked view to onAdClick, whereas the
                  // container handlers pass the container.
                  mAQuery.id(R.id.btn_bn1_icon).text(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "").clicked(
                          new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  adcb.onClick();

                                  nativeAdData.onAdClick(v);
                                  adcb.onClose(false);
                                  ((Activity)actcontext).runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                                      }
                                  });


                              }
                          });
                  // Container click handler with the same sequence as the one set directly on the
                  // container above.
                  mAQuery.id(nativeAdContainer).clicked(
                          new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  System.out.println("===onclick=");
                                  adcb.onClick();

                                  nativeAdData.onAdClick(nativeAdContainer);
                                  adcb.onClose(false);
                                  ((Activity)actcontext).runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                                      }
                                  });


                              }
                          });
                  // The impression is reported to the SDK and then to the AdCallback, once every
                  // view is filled and wired.
                  nativeAdData.onAdShow(nativeAdContainer);
                  adcb.onGgShow();

      }

  }
    /**
     * The shared ImageLoader initialized in the constructor loads the URL asynchronously into the
     * view.
     */
    private void showImage(String url, ImageView imageView) {
      ImageLoader.getInstance().displayImage(url, imageView);
    }


    /**
     * Only the first ad is used. The ReturnCallback receives the button text, possibly null,
     * before showAd runs; a null or empty list is reported as a failure.
     */
    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        if (list != null && list.size() > 0) {
            nativeAdData = list.get(0);
            System.out.println("加载原生广告成功");
            System.out.println(nativeAdData);
            System.out.println("dnae.isAdValid()"+nativeAdData.isAdValid());
            if(rcb!=null){
              rcb.uiCallBack(nativeAdData.getClickBnText());
            }
            showAd();
        } else if(adcb!=null){
            adcb.onFailed("加载原生广告失败");
        }
    }
    private NativeAd mNativeAdvanceAd;

    /**
     * Posts the detach to the UI thread, so it can be called from any thread; it does nothing when
     * no overlay is attached.
     */
    public  void hideNativeCping(){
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
     * Load failures are forwarded with the SDK's code and message; they are dropped when there is
     * no callback.
     */
    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        if(adcb!=null){
            adcb.onFailed("加载原生广告失败,错误码："+nativeAdError.code+","+nativeAdError.msg);
        }
    }

    /**
     * An error for a specific ad is reported through the same onFailed path, and the ad data
     * passed in is not used.
     */
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        System.out.println("errror"+nativeAdError.code+","+nativeAdError.msg);
        if(adcb!=null){
            adcb.onFailed("errror"+nativeAdError.code+","+nativeAdError.msg);
        }
    }
}
