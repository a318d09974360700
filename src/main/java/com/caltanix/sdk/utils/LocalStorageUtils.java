/*
 * Typed getters over one private SharedPreferences file; the caller's default comes back when the
 * key is absent.
 */
package com.caltanix.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the SDK's settings from the app's SharedPreferences file FILE_NAME.
 */
public class LocalStorageUtils {
    public static final String FILE_NAME = "cgsdk_local_storage";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean retrieveBoolean(Context context, String key, boolean defaultValue) {
        // A key stored with another type throws ClassCastException instead of giving the default.
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static int retrieveInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }
}
