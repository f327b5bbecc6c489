/*
 * Process-wide singleton that keeps the Activity passed to init in a static field and uses it for
 * UI work: posting callbacks to the UI thread, long toasts, one DialogLibaoView at a time, and
 * adding views over the activity content. init must run before any other method, since each reads
 * actContext, and the casts require that context to be an Activity.
 */
package com.elneria;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.elneria.qnscu.RunUICallback;
import com.elneria.ui.DialogLibaoView;

public class McUIManager {
    public static Context actContext;

    public static McUIManager getInstance() {
        if (instance == null) {
            instance = new McUIManager();
        }
        return instance;
    }

    public static McUIManager instance;

    public void init(Activity act) {
        actContext = act;
    }

    public void runUiThead(RunUICallback rucb) {
        ((Activity) actContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rucb.uiCallBack();
            }
        });
    }

    public void toastShow(String str) {
        Toast.makeText(actContext, str, Toast.LENGTH_LONG).show();
    }

    DialogLibaoView dialogView;
    public boolean dialogLibaoShow = false;

    /**
     * A new dialog is built and shown only while dialogLibaoShow is false; nothing in this class
     * sets that flag, so callers control it.
     */
    public void showDialogView(View typeView) {
        if (!dialogLibaoShow) {
            dialogView = new DialogLibaoView(typeView);
            dialogView.show();
        }
    }

    /**
     * Dismisses the dialog most recently created by showDialogView.
     */
    public void Closedialogview() {
        dialogView.dismiss();
    }

    public void addViewButton(View view) {
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((Activity) actContext).addContentView(view, vlp);
    }

}
