/*
 * Builds a report through Builder, which always starts its field map with tag and event and then
 * adds the optional fields as they are called. The report keeps the tag and level apart for
 * LogUtil and renders the map through JSONObject.
 */
package com.caltanix.sdk.utils.LogUtils.bean;

import com.caltanix.sdk.utils.LogUtils.CGLog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A report for LogUtil: its fields in the order they were set, shown by toString as a JSON object.
 */
public class CGNormalReportLog {
    private final String tag;
    private final CGLog.LogLevel logLevel;
    private final Map<String, String> fields;

    private CGNormalReportLog(Builder builder) {
        tag = builder.tag;
        logLevel = builder.logLevel;
        // This is the builder's map itself, not a copy, so fields added to the builder after
        // build() show up in this report too.
        fields = builder.fields;
    }

    public String getTag() {
        return tag;
    }

    public CGLog.LogLevel getLogLevel() {
        return logLevel;
    }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }

    public static class Builder {
        private final String tag;
        private CGLog.LogLevel logLevel;
        private final Map<String, String> fields = new LinkedHashMap<>();

        public Builder(String tag, String event) {
            this.tag = tag;
            // Example: new Builder("T", "anr").logLevel(e) yields the keys tag, event and
            // logLevel. Setting a field twice keeps the last value.
            fields.put("tag", tag);
            fields.put("event", event);
        }

        public Builder logType(CGLog.LogType logType) {
            fields.put("logType", logType.name());
            return this;
        }

        public Builder logLevel(CGLog.LogLevel logLevel) {
            // The level is also kept in its own field, because getLogLevel and LogUtil read it
            // from there, not from the map.
            this.logLevel = logLevel;
            fields.put("logLevel", logLevel.name());
            return this;
        }

        public Builder methodName(String methodName) {
            fields.put("methodName", methodName);
            return this;
        }

        public Builder eTag(String eTag) {
            fields.put("eTag", eTag);
            return this;
        }

        public Builder eventParams(String eventParams) {
            fields.put("eventParams", eventParams);
            return this;
        }

        public Builder logs(String logs) {
            fields.put("logs", logs);
            return this;
        }

        public CGNormalReportLog build() {
            return new CGNormalReportLog(this);
        }
    }
}
