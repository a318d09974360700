/*
 * Logs each attribution update reported by the Adjust SDK at debug level under the
 * EmptyApplication tag; initAdjust registers the one shared instance as the config's attribution
 * listener.
 */
package com.caltanix.game.evaluation;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.caltanix.sdk.utils.LogUtil;

public final class AttributionChangedListener implements OnAttributionChangedListener {
    public static final AttributionChangedListener instance = new AttributionChangedListener();

    public AttributionChangedListener() {
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        LogUtil.terminal(LogUtil.LogType.d, null, EmptyApplication.TAG, "setOnAttributionChangedListener: " + adjustAttribution);
    }
}
