/*
 * Enum values that CGNormalReportLog writes by name into a report.
 */
package com.caltanix.sdk.utils.LogUtils;

/**
 * Kinds and levels of the SDK's reports.
 */
public class CGLog {
    public enum LogType { rum }

    public enum LogLevel { e }
}
