/*
 * A timer task that sends at most one batch of permission-state analytics per calendar day. It
 * compares the stored timestamp of the last report with the current time, and when the day differs
 * it logs three events. Each event carries "allow" or "deny" and today's date.
 */
package com.fendalia.app.tool;

import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.PermissionChecker;
import com.fendalia.app.ntf.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

class DailyReportTask extends TimerTask {
    public DailyReportTask() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With no stored value this is 0, the epoch instant, so the first run reports unless today
        // falls on the same day-of-year.
        long lastReportTime = Prefs.getLong("sp_report_daily_notify_succ_timestamp", 0L, null);
        Calendar now = Calendar.getInstance();
        Calendar cacheDate = Calendar.getInstance();
        cacheDate.setTimeInMillis(lastReportTime);
        // Field 6 is Calendar's day-of-year, so runs on the same day-of-year as the last report
        // skip all three events.
        if (now.get(6) != cacheDate.get(6)) {
            Date currentDate = new Date();
            Calendar calendarDay = Calendar.getInstance();
            calendarDay.setTime(currentDate);
            calendarDay.set(10, 0);
            calendarDay.set(12, 0);
            calendarDay.set(13, 0);
            // For example, a run on the tenth of March in a given year yields a string such as
            // "2024-03-10". This string is the second parameter of each event.
            String simpleDate = new SimpleDateFormat("yyyy-MM-dd").format(calendarDay.getTime());
            boolean isNotificationManagerEnabled = PermissionChecker.isNotificationManagerEnabled();
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
            // Parameters are ordered as the permission state first, then the date.
            String[] strArr = {isNotificationManagerEnabled ? "allow" : "deny", simpleDate};
            analyticsManager.getClass();
            AnalyticsManager.logEventWithParams("permission", "notification_manager_permission", strArr);
            NotificationHelper.getInstance().getClass();
            boolean isNotificationEnabled = NotificationHelper.isNotificationEnabled();
            AnalyticsManager analyticsManager2 = AnalyticsManager.getInstance();
            String[] strArr2 = {isNotificationEnabled ? "allow" : "deny", simpleDate};
            analyticsManager2.getClass();
            AnalyticsManager.logEventWithParams("permission", "notification_permission", strArr2);
            boolean hasStoragePermission = PermissionChecker.hasStoragePermission();
            AnalyticsManager analyticsManager3 = AnalyticsManager.getInstance();
            // The ternary is inverted in form, but the mapping matches the others: true gives
            // "allow" and false gives "deny".
            String[] strArr3 = {!hasStoragePermission ? "deny" : "allow", simpleDate};
            analyticsManager3.getClass();
            AnalyticsManager.logEventWithParams("permission", "storage_permission", strArr3);
            // Remembered so the next runs on the same day do not report again.
            Prefs.putLong("sp_report_daily_notify_succ_timestamp", System.currentTimeMillis(), null);
        }
    }
}
