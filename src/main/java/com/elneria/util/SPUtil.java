/*
 * Reads a string from default shared preferences, falling back to defValue when absent.
 */
package com.elneria.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class SPUtil {

    public static String getValue(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
