/*
 * Sends analytics events through the AnalyticsManager singleton for app opens, three shared popup
 * kinds (clean, back-confirm and file-open) and scan pages. nameOf turns integer codes into event
 * categories and parameter names by looking them up in NotificationTypeMap.typeNames. Each popup
 * method reads the activity's page type, fromPage and resultFuncCode at call time, so these must
 * be set before the event fires. Scan-result events are filtered against the static
 * scanResultTypes list.
 */
package com.mellenex.support;

import android.text.TextUtils;

import com.fendalia.app.fc.ui.BaseFunctionActivity;

import java.util.ArrayList;

public class AnalyticsReporter {

    /**
     * Scan types for which reportScanResultShow logs; the static block fills it with 7, 8, 9, 10,
     * 14 and 15. The list is public and mutable, so adding a code here enables result events for
     * that code.
     */
    public static final ArrayList<Integer> scanResultTypes = new ArrayList<>(4);

    static {
        scanResultTypes.add(7);
        scanResultTypes.add(8);
        scanResultTypes.add(9);
        scanResultTypes.add(10);
        scanResultTypes.add(14);
        scanResultTypes.add(15);
    }

    /**
     * Collapses the enter and exit recommendation sources into the single value
     * from_recommend_card. Any other source is returned unchanged, null included, because
     * TextUtils.equals is null-safe.
     */
    public static String normalizeSource(String source) {
        if (TextUtils.equals(source, "intent_from_enter_recommend") || TextUtils.equals(source, "intent_from_exit_recommend")) {
            return "from_recommend_card";
        }
        return source;
    }

    /**
     * Maps a function code to its display name through the shared typeNames lookup; the result is
     * cast to String, so the map must hold strings for these keys.
     */
    public static String nameOf(int funcCode) {
        return (String) NotificationTypeMap.typeNames.get(funcCode);
    }

    /**
     * A null or empty type logs the event with from as the only extra; otherwise from and type are
     * sent together as the parameter array.
     */
    public static void reportAppOpen(String from, String type) {
        if (TextUtils.isEmpty(type)) {
            AnalyticsManager.getInstance().logEventWithExtra("app_env", "app_open", from);
        } else {
            AnalyticsManager.getInstance().logEventWithParams("app_env", "app_open", new String[]{from, type});
        }
    }

    /**
     * 通用clean弹窗埋点
     *
     * @param activity BaseFunctionActivity
     */
    public static void reportCleanShow(BaseFunctionActivity activity) {
        // The category comes from the activity's page type, and the parameters are the source page
        // plus the name of the result function code; every popup method below uses the same
        // layout.
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "clean_popup_show", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    public static void reportCleanClose(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "clean_popup_close", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    public static void reportCleanClick(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "clean_popup_click", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    /**
     * 通用back二次确认弹窗埋点
     */
    public static void reportBackShow(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "back_confirm_popup_show", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    public static void reportBackContinue(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "back_confirm_popup_continue", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    public static void reportBackExit(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "back_confirm_popup_exit", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    /**
     * 通用文件打开弹窗埋点
     */
    public static void reportFileOpenShow(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "file_open_popup_show", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    public static void reportFileOpenOpen(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "file_open_popup_open", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }

    public static void reportFileOpenClose(BaseFunctionActivity activity) {
        AnalyticsManager.getInstance().logEventWithParams(nameOf(activity.getPageType()), "file_open_popup_close", new String[]{activity.fromPage, nameOf(activity.resultFuncCode)});
    }


    /**
     * 扫描页显示埋点
     */
    public static void reportScanShow(int scanType, int typeFromMsgType, String scanFromMsgType) {
        String typeFromMsgName = (String) NotificationTypeMap.typeNames.get(typeFromMsgType);
        AnalyticsManager.getInstance().logEventWithParams(nameOf(scanType), "scan_show", new String[]{scanFromMsgType, typeFromMsgName});
    }

    /**
     * 扫描结果页显示埋点，只统计 scanResultTypes 中的类型
     */
    public static void reportScanResultShow(int scanType, int typeFromMsgType, String scanFromMsgType) {
        // Codes not in scanResultTypes return before any lookup, so scanType 11 logs nothing while
        // 14 logs scan_result_show.
        if (!scanResultTypes.contains(scanType)) {
            return;
        }
        String typeFromMsgName = (String) NotificationTypeMap.typeNames.get(typeFromMsgType);
        AnalyticsManager.getInstance().logEventWithParams(nameOf(scanType), "scan_result_show", new String[]{scanFromMsgType, typeFromMsgName});
    }

}
