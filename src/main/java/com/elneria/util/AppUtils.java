/*
 * Static helpers that read this app's icon and label through the package manager.
 */
package com.elneria.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppUtils {

    // 应用图标
    public static Drawable getBitmap(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static String getAppName(Context context) {
        // getApplicationLabel returns a CharSequence, hence the toString.
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
