// Stand-in for the Adjust SDK's answer to a session it could not track.
package com.adjust.sdk;

/**
 * Adjust's class also has adid, willRetry and jsonResponse.
 */
public class AdjustSessionFailure {
    public final String message;
    public final String timestamp;

    public AdjustSessionFailure(String message, String timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "message:" + message + " timestamp:" + timestamp;
    }
}
