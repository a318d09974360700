// Stand-in for the Adjust SDK's attribution answer.
package com.adjust.sdk;

/**
 * Adjust's class also has network, campaign and more fields.
 */
public class AdjustAttribution {
    public final String trackerToken;
    public final String adid;

    public AdjustAttribution(String trackerToken, String adid) {
        this.trackerToken = trackerToken;
        this.adid = adid;
    }

    @Override
    public String toString() {
        return "tt:" + trackerToken + " adid:" + adid;
    }
}
