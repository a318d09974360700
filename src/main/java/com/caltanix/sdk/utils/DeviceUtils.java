/*
 * Static helpers that read the game's version and package from a Context, and the device's maker,
 * model, OS release and free memory from the platform.
 */
package com.caltanix.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the game and the device for the SDK's reports.
 */
public class DeviceUtils {
    public static String getGameVersionName(Context context) {
        try {
            // Null when the manifest sets no versionName, and also when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Bytes of memory free on the whole system, not only for this app.
        return memoryInfo.availMem;
    }
}
