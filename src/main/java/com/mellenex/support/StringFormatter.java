/*
 * Every helper uses Java string conversion, so null parts print as "null". Builder-taking methods
 * keep writing into the caller's builder, and both analytics methods pass their arguments on
 * unchanged.
 */
package com.mellenex.support;

/**
 * String joining helpers for log texts, plus the analytics shortcuts "report" and "logEvent".
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Parts are appended in order, and no parts give an empty string; concat("a", 1, null) gives
     * "a1null".
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Earlier builder content stays at the front, and the builder keeps the appended text after
     * the call.
     */
    public static String format(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String formatWithUnit(long value, String unit) {
        return value + unit;
    }

    public static String concatIntText(int value, String text) {
        return value + text;
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    /**
     * The boolean prints as "true" or "false"; a builder holding "(x=" with true and ')' gives
     * "(x=true)".
     */
    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }

    /** Logs an analytics event (type, action). */
    public static void report(String type, String action) {
        AnalyticsManager.logEvent(type, action);
    }

    /** Logs an analytics event (type, action). */
    public static void logEvent(String type, String action) {
        AnalyticsManager.logEvent(type, action);
    }
}
