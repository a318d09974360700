/*
 * Gathers every manifest meta-data entry of the app whose key starts with helpshift_ into a static
 * map, keeping each value's bundle type, then logs the result at debug level. Each call to
 * preInitHelpshiftConfig replaces what the previous call gathered.
 */
package com.caltanix.sdk;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.caltanix.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the SDK's services.
 */
public class CGSdk {
    private static final String TAG = "CGSdk";
    private static final String HELPSHIFT_PREFIX = "helpshift_";
    // The app's helpshift_ meta-data, kept for the game's later Helpshift start.
    private static final Map<String, Object> helpshiftConfig = new HashMap<>();

    public static void preInitHelpshiftConfig(Application application) {
        helpshiftConfig.clear();
        try {
            // GET_META_DATA is needed here, because without it the returned ApplicationInfo has a
            // null metaData.
            Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (key.startsWith(HELPSHIFT_PREFIX)) {
                        helpshiftConfig.put(key, metaData.get(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup the map stays empty, so the log below reports that no helpshift_
            // meta-data is set.
            e.printStackTrace();
        }
        LogUtil.terminal(LogUtil.LogType.d, null, TAG, helpshiftConfig.isEmpty() ? "preInitHelpshiftConfig: no helpshift_ meta-data set" : "preInitHelpshiftConfig: " + helpshiftConfig);
    }
}
