/*
 * Maps push type codes to event-name prefixes and reports push actions. Each report builds an
 * action name from the type's prefix and a suffix, writes it to the debug log under
 * TAG_StatisticsHelper, and logs it as a push event with one extra value. It also turns icon and
 * UI style numbers into label strings.
 */
package com.mellenex.support;

import com.fendalia.lib.log.Logger;

import java.util.HashMap;

public class PushStatisticsHelper {

    /**
     * Filled once when the class loads, with the eleven type codes that PushMessageFactory builds;
     * buildActionName reads it.
     */
    public static final HashMap<Integer, String> pushTypeNames = new HashMap<>();
    static {
        pushTypeNames.put(11001, "junk_clean_push");
        pushTypeNames.put(11006, "bigfile_push");
        pushTypeNames.put(11007, "duplicate_file_push");
        pushTypeNames.put(22001, "wifi_push");
        pushTypeNames.put(22002, "residual_push");
        pushTypeNames.put(22003, "uninstall_package_push");
        pushTypeNames.put(11003, "virus_push");
        pushTypeNames.put(11008, "video_clean_push");
        pushTypeNames.put(22007, "low_junk_push");
        pushTypeNames.put(11009, "photo_clean_push");
        pushTypeNames.put(11010, "photo_compress_push");
    }

    public static String buildActionName(int pushType, String suffix) {
        StringBuilder builder = new StringBuilder();
        // A type without an entry passes a null prefix to SpanUtils.appendTwo.
        return SpanUtils.appendTwo(builder, pushTypeNames.get(pushType), suffix);
    }

    public static String getIconName(Integer iconStyle) {
        // -1 maps to default, and any other value is prefixed, for example 1001 gives icon1001. A
        // null argument fails on unboxing in this comparison.
        if (iconStyle == -1) {
            return "default";
        }
        return "icon" + iconStyle;
    }

    public static String getUiName(Integer uiStyle) {
        // Same rule as getIconName, for example 1001 gives ui1001.
        if (uiStyle == -1) {
            return "default";
        }
        return "ui" + uiStyle;
    }

    public static void reportPushAction(int pushType, String action2, String ex1) {
        String actionName = buildActionName(pushType, action2);
        Logger.debugJoined("TAG_StatisticsHelper", SpanUtils.concatFour("action：", actionName, " ex1：", ex1));
        AnalyticsManager.getInstance().logEventWithExtra("push", actionName, ex1);
    }

    /**
     * Same as reportPushAction but takes the type from the message, which must not be null.
     */
    public static void reportPushConfigAction(PushMessage message, String action2, String ex1) {
        String actionName = buildActionName(message.getPushType(), action2);
        Logger.debugJoined("TAG_StatisticsHelper", SpanUtils.concatFour("action：", actionName, " ex1：", ex1));
        AnalyticsManager.getInstance().logEventWithExtra("push", actionName, ex1);
    }
}
