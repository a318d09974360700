/*
 * Writes messages to android.util.Log at debug or error level, including CGNormalReportLog
 * reports.
 */
package com.caltanix.sdk.utils;

import android.util.Log;

import com.caltanix.sdk.utils.LogUtils.bean.CGNormalReportLog;

/**
 * Writes the SDK's messages and reports to logcat.
 */
public class LogUtil {
    public enum LogType { d, e }

    public static void terminal(LogType type, Throwable throwable, String tag, String msg) {
        if (type == LogType.e) {
            Log.e(tag, msg, throwable);
        } else {
            Log.d(tag, msg, throwable);
        }
    }

    // One line under the report's tag, at its level, holding all its fields as a JSON object.
    public static void terminal(CGNormalReportLog report) {
        // Levels are matched to LogType by name, so CGLog.LogLevel.e becomes e. A report built
        // without logLevel() has a null level and throws here.
        terminal(LogType.valueOf(report.getLogLevel().name()), null, report.getTag(), report.toString());
    }
}
