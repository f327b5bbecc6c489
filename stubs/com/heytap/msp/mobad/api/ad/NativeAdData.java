// Stand-in for the HeyTap ads SDK: a native ad as the service delivers it. Its texts name its placement, and
// its image, icon and logo are framework drawables, so that no network is needed to show them.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

class NativeAdData implements INativeAdvanceData {
    private final String posId;
    private boolean released;
    private INativeAdvanceInteractListener interactListener;

    NativeAdData(String posId) {
        this.posId = posId;
    }

    private static List<INativeAdFile> file(int drawable) {
        return Collections.singletonList(() -> "drawable://" + drawable);
    }

    @Override
    public boolean isAdValid() {
        return !released;
    }

    @Override
    public String getTitle() {
        return "Title " + posId;
    }

    @Override
    public String getDesc() {
        return "Description " + posId;
    }

    @Override
    public String getClickBnText() {
        return "Open " + posId;
    }

    @Override
    public List<INativeAdFile> getImgFiles() {
        return file(android.R.drawable.ic_menu_gallery);
    }

    @Override
    public List<INativeAdFile> getIconFiles() {
        return file(android.R.drawable.star_big_on);
    }

    @Override
    public INativeAdFile getLogoFile() {
        return file(android.R.drawable.ic_dialog_info).get(0);
    }

    @Override
    public void onAdShow(View view) {
        Log.i("NativeAdData", "shown " + posId);
    }

    @Override
    public void onAdClick(View view) {
        Log.i("NativeAdData", "clicked " + posId);
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void setInteractListener(INativeAdvanceInteractListener listener) {
        interactListener = listener;
    }

    @Override
    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> interactListener.onClick());
        }
        interactListener.onShow();
    }
}
