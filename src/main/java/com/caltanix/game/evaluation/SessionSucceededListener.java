/*
 * Logs successful session-tracking reports from the Adjust SDK at debug level under the
 * EmptyApplication tag; initAdjust registers the shared instance as the config's success listener.
 */
package com.caltanix.game.evaluation;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.caltanix.sdk.utils.LogUtil;

public final class SessionSucceededListener implements OnSessionTrackingSucceededListener {
    public static final SessionSucceededListener instance = new SessionSucceededListener();

    public SessionSucceededListener() {
    }

    @Override
    public final void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
        LogUtil.terminal(LogUtil.LogType.d, null, EmptyApplication.TAG, "setOnSessionTrackingSucceededListener: " + adjustSessionSuccess);
    }
}
