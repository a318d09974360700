// Stand-in for the Adjust SDK's answer to a tracked session.
package com.adjust.sdk;

/**
 * Adjust's class also carries jsonResponse.
 */
public class AdjustSessionSuccess {
    public final String message;
    public final String timestamp;
    public final String adid;

    public AdjustSessionSuccess(String message, String timestamp, String adid) {
        this.message = message;
        this.timestamp = timestamp;
        this.adid = adid;
    }

    @Override
    public String toString() {
        return "message:" + message + " timestamp:" + timestamp + " adid:" + adid;
    }
}
