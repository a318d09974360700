/*
 * Base application that installs multidex, records itself as the shared application context, runs
 * early SDK setup and can start an ANR watchdog. onCreate reaches an ad helper class by
 * reflection, logging and ignoring each failure, so startup goes on when that class is absent.
 * Local storage decides whether the watchdog runs, how often it checks and how long a stall must
 * last, and it is read on every create. When a stall is reported, the listener attaches device
 * details and sends a rum-type error log.
 */
package com.caltanix.sdk;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.caltanix.sdk.anrwatchdog.ANRError;
import com.caltanix.sdk.anrwatchdog.ANRWatchDog;
import com.caltanix.sdk.proguardkeep.Proguard;
import com.caltanix.sdk.utils.ContextUtils;
import com.caltanix.sdk.utils.DeviceUtils;
import com.caltanix.sdk.utils.LocalStorageUtils;
import com.caltanix.sdk.utils.LogUtil;
import com.caltanix.sdk.utils.LogUtils.CGLog;
import com.caltanix.sdk.utils.LogUtils.bean.CGNormalReportLog;
import com.caltanix.sdk.utils.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

public class CGSDKApplication extends MultiDexApplication implements Proguard {
    private static final String TAG = "CGSDKApplication";
    private ANRWatchDog anrWatchDog = null;
    /**
     * Seconds a stall must last; the interceptor multiplies this by 1000. The default of 5 applies
     * until storage overrides it.
     */
    private int duration_anr_error = 5;
    private boolean isOpenAnrWatchDog = false;
    /**
     * Watchdog check interval in seconds, converted to milliseconds when the watchdog is built.
     */
    private int timeoutInterval = 1;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before any code in them is loaded, since
        // attachBaseContext runs ahead of onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.setApplication(this);
        CGSdk.preInitHelpshiftConfig(this);
        try {
            // Calls the helper's static getInstance only to create it early; the result is
            // discarded.
            ReflectionUtils.invokePrivateStaticMethod("com.caltanix.sdk.advertising.admob.AdmobOpenFunction", "getInstance", null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        }
        try {
            // The watchdog stays off unless local storage holds true for this key.
            this.isOpenAnrWatchDog = LocalStorageUtils.retrieveBoolean(getApplicationContext(), ContextUtils.KEY_ISOPENANRWATCHDOG, false);
            if (this.isOpenAnrWatchDog) {
                this.duration_anr_error = LocalStorageUtils.retrieveInt(getApplicationContext(), ContextUtils.KEY_DURATION, 5);
                this.timeoutInterval = LocalStorageUtils.retrieveInt(getApplicationContext(), ContextUtils.KEY_TIMEOUTINTERVAL, 1);
                // A new watchdog is built only when none exists or the previous thread has
                // finished.
                if (this.anrWatchDog == null || !this.anrWatchDog.isAlive()) {
                    this.anrWatchDog = new ANRWatchDog(this.timeoutInterval * 1000);
                    this.anrWatchDog.setANRListener(new ANRWatchDog.ANRListener() {
                        @Override
                        public void onAppNotResponding(ANRError error) {
                            // A JSONException only prints its trace, and the fields added before
                            // it are still reported.
                            JSONObject customeMap = new JSONObject();
                            try {
                                customeMap.put("GameVersionName", DeviceUtils.getGameVersionName(CGSDKApplication.this.getApplicationContext()));
                                customeMap.put("PackageName", DeviceUtils.getPackageName(CGSDKApplication.this.getApplicationContext()));
                                customeMap.put("DeviceName", DeviceUtils.getDeviceName());
                                customeMap.put("OsVersion", DeviceUtils.getOsVersion());
                                customeMap.put("AvailableMemory", DeviceUtils.getAvailableMemory(CGSDKApplication.this.getApplicationContext()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LogUtil.terminal(new CGNormalReportLog.Builder(CGSDKApplication.TAG, "ANR").logType(CGLog.LogType.rum).logLevel(CGLog.LogLevel.e).methodName("ANRWatchDog").eTag("Detected Application Not Responding!").eventParams(customeMap.toString()).logs(Log.getStackTraceString(error)).build());
                        }
                    });
                    this.anrWatchDog.setANRInterceptor(new ANRWatchDog.ANRInterceptor() {
                        @Override
                        public long intercept(long elapsedTimeMs) {
                            // Returns the milliseconds left until duration_anr_error seconds have
                            // passed. With 5 s and 2000 ms elapsed it returns 3000, and once more
                            // than 5000 ms have elapsed the value turns negative.
                            return ((long) (CGSDKApplication.this.duration_anr_error * 1000)) - elapsedTimeMs;
                        }
                    });
                    this.anrWatchDog.start();
                }
            }
        } catch (Exception e) {
            // Any failure while reading the settings or starting the watchdog is sent as an error
            // log instead of stopping onCreate.
            LogUtil.terminal(new CGNormalReportLog.Builder(TAG, "ANR").logType(CGLog.LogType.rum).logLevel(CGLog.LogLevel.e).methodName("ANRWatchDog").eTag("ANRWatchDog install Error").eventParams("ANRWatchDog").logs(Log.getStackTraceString(e)).build());
        }
    }
}
