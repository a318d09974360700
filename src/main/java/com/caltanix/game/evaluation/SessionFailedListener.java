/*
 * Logs failed session-tracking reports from the Adjust SDK at error level under the
 * EmptyApplication tag; initAdjust registers the shared instance as the config's failure listener.
 */
package com.caltanix.game.evaluation;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.caltanix.sdk.utils.LogUtil;

public final class SessionFailedListener implements OnSessionTrackingFailedListener {
    public static final SessionFailedListener instance = new SessionFailedListener();

    public SessionFailedListener() {
    }

    @Override
    public final void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
        LogUtil.terminal(LogUtil.LogType.e, null, EmptyApplication.TAG, "setOnSessionTrackingFailedListener: " + adjustSessionFailure);
    }
}
