/*
 * Dialog showing a caller-built view, attached to the static McUIManager.actContext.
 */
package com.elneria.ui;

import android.app.Dialog;
import android.view.View;

import com.elneria.McUIManager;

public class DialogLibaoView extends Dialog {

    public DialogLibaoView(View view) {
        super(McUIManager.actContext);
        setContentView(view);
    }
}
