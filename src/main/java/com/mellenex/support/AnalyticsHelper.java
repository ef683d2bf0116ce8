package com.mellenex.support;

/**
 * Analytics event shortcut plus the text joins used by push and attribution logs.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void logEvent(String type, String action) {
        AnalyticsManager.logEvent(type, action);
    }

    public static String join(String text, Object value) {
        return text + value;
    }

    /** "<pushType><text>", e.g. "11001 不弹出". */
    public static String concatPushType(int pushType, String text) {
        return pushType + text;
    }

    /** The builder's text followed by the push type and a closing text. */
    public static String buildLogMessage(StringBuilder builder, int pushType, String text) {
        return builder.append(pushType).append(text).toString();
    }
}
