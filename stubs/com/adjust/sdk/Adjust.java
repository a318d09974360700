// Stand-in for the Adjust SDK, an attribution service that no served version fits: no Adjust
// server is here, so the session answers are decided from the config.
package com.adjust.sdk;

import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static String adid;
    private static boolean attributed;
    private static boolean inSession;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = UUID.randomUUID().toString().replace("-", "");
        attributed = false;
        inSession = false;
        Log.d(TAG, "onCreate: environment=" + config.environment + ", appToken=" + config.appToken
                + ", fbAppId=" + config.fbAppId + ", defaultTracker=" + config.defaultTracker);
    }

    public static void onResume() {
        if (config == null || inSession) {
            return;
        }
        inSession = true;
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Session answers and the attribution below come from the config alone in this stub, with
        // no network call, unlike Adjust, which gets them from its servers.
        if (config.appToken == null || !config.appToken.matches("[A-Za-z0-9]{12}")) {
            if (config.sessionFailedListener != null) {
                config.sessionFailedListener.onFinishedSessionTrackingFailed(new AdjustSessionFailure(
                        "App token '" + config.appToken + "' is not 12 letters or digits", timestamp));
            }
            return;
        }
        if (config.sessionSucceededListener != null) {
            config.sessionSucceededListener.onFinishedSessionTrackingSucceeded(
                    new AdjustSessionSuccess("Session tracked", timestamp, adid));
        }
        if (!attributed && config.attributionChangedListener != null) {
            attributed = true;
            config.attributionChangedListener.onAttributionChanged(new AdjustAttribution(config.defaultTracker, adid));
        }
    }

    public static void onPause() {
        if (config == null) {
            return;
        }
        inSession = false;
        Log.d(TAG, "onPause: session ended");
    }
}
