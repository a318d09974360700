/*
 * A static holder of the Application, null until setApplication runs, plus the SharedPreferences
 * key names under which the ANR watchdog's switch, duration and timeout interval are stored.
 */
package com.caltanix.sdk.utils;

import android.app.Application;

/**
 * Keeps the application for the SDK and names the stored ANR watchdog settings.
 */
public class ContextUtils {
    public static final String KEY_ISOPENANRWATCHDOG = "isOpenAnrWatchDog";
    public static final String KEY_DURATION = "duration_anr_error";
    public static final String KEY_TIMEOUTINTERVAL = "timeoutInterval";
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
