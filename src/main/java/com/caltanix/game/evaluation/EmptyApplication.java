/*
 * Starts Adjust tracking when the application is created and keeps it in step with activity resume
 * and pause. onCreate runs the parent setup first. initAdjust then reads the environment flag and
 * app token from the manifest and resources, builds the config with the three logging listeners
 * and hands it to Adjust. Only after that are the lifecycle callbacks registered. A nested reader
 * runs getprop so a device property can force the sandbox environment, and getMetaData supplies
 * the optional Facebook app id.
 */
package com.caltanix.game.evaluation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.caltanix.sdk.CGSDKApplication;
import com.caltanix.sdk.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class EmptyApplication extends CGSDKApplication {
    /**
     * Stateless helper reached statically; getAdbProperty and initAdjust both read device
     * properties through it.
     */
    public static final SystemPropertyReader Companion = new SystemPropertyReader(null);
    /**
     * Name of the device property that initAdjust reads; when its value equals this package name,
     * tracking is forced into the sandbox environment.
     */
    private static final String DEBUG_TAG = "debug.cgsdk.empty.package";
    static final String TAG = "EmptyApplication";

    public static final class SystemPropertyReader {
        public SystemPropertyReader() {
        }

        public SystemPropertyReader(DefaultConstructorMarker marker) {
            this();
        }

        // Runs "getprop" for the key and returns its output with surrounding whitespace trimmed, or null on I/O failure.
        public final String readSystemProperty(String key) {
            String str = null;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("getprop " + key);
                InputStream inputStream = process.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                String output = outputStream.toString();
                // This is a manual trim: startIndex moves forward past leading characters at or
                // below space, then endIndex moves back past trailing ones. For output "com.x\n"
                // (length 6), 'c' ends the forward scan at 0, '\n' at index 5 moves endIndex to 4,
                // and 'x' stops the scan, giving "com.x".
                int length = output.length() - 1;
                boolean startFound = false;
                int startIndex = 0;
                int endIndex = length;
                while (startIndex <= endIndex) {
                    boolean value = output.charAt(startFound ? endIndex : startIndex) <= ' ';
                    if (!startFound) {
                        if (!value) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    } else if (!value) {
                        break;
                    } else {
                        endIndex--;
                    }
                }
                // Empty or all-whitespace output leaves startIndex one past endIndex, so an empty
                // string is returned rather than null.
                str = output.subSequence(startIndex, endIndex + 1).toString();
                inputStream.close();
                outputStream.close();
                return str;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Also closes the process's streams when reading throws.
                if (process != null) {
                    process.destroy();
                }
            }
            // This line is reached only after an IOException, when str is still null.
            return str;
        }

        public final String debugTag() {
            return EmptyApplication.DEBUG_TAG;
        }
    }

    /**
     * Forwards every activity's resume and pause to Adjust so its session tracking follows the
     * foreground activity; the other callbacks do nothing.
     */
    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public static final String getAdbProperty(String key) {
        return Companion.readSystemProperty(key);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Configuration comes before the callbacks are registered, so the Adjust.onResume calls
        // they make follow Adjust.onCreate.
        initAdjust();
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    public final void initAdjust() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing key yields false and therefore sandbox; if the manifest has no meta-data
            // bundle at all, the resulting exception is rethrown by the catch below.
            boolean isProduction = applicationInfo.metaData.getBoolean("dd_sdk_environment_production");
            String environment = isProduction ? "production" : "sandbox";
            // A matching device property overrides the manifest flag, so a production build can
            // still report to sandbox.
            if (getPackageName().equals(Companion.readSystemProperty(DEBUG_TAG))) {
                environment = "sandbox";
            }
            int resId = getResources().getIdentifier("adjust_app_token", "string", getPackageName());
            // getIdentifier returns 0 when no string resource of that name exists, and Adjust is
            // then never started.
            if (resId == 0) {
                LogUtil.terminal(LogUtil.LogType.d, null, TAG, "initAdjust finish ,adjust app token not found");
                return;
            }
            String appToken = getResources().getString(resId);
            LogUtil.terminal(LogUtil.LogType.d, null, TAG, "appToken content: " + appToken);
            AdjustConfig config = new AdjustConfig(this, appToken, environment);
            config.setLogLevel(LogLevel.VERBOSE);
            config.setEventBufferingEnabled(false);
            config.setSendInBackground(true);
            config.setNeedsCost(true);
            String metaData = getMetaData("com.facebook.sdk.ApplicationId");
            if (!TextUtils.isEmpty(metaData)) {
                // Every lowercase "fb" is removed, case-sensitively, so "fb12345" becomes "12345".
                config.setFbAppId(metaData != null ? StringsKt.replace(metaData, "fb", "", false) : null);
            }
            // The package name is passed as the default tracker.
            config.setDefaultTracker(getPackageName());
            config.setOnAttributionChangedListener(AttributionChangedListener.instance);
            config.setOnSessionTrackingSucceededListener(SessionSucceededListener.instance);
            config.setOnSessionTrackingFailedListener(SessionFailedListener.instance);
            Adjust.onCreate(config);
        } catch (Throwable throwable) {
            // Any failure, including the checked NameNotFoundException from getApplicationInfo,
            // leaves onCreate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the manifest meta-data string for key, or null when the key is absent, the value is
     * not a string, or the lookup throws.
     */
    public final String getMetaData(String key) {
        Context applicationContext = getApplicationContext();
        String value = null;
        try {
            value = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
