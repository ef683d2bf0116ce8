/*
 * Static accessors over Prefs for feature settings; the getters read from the "__global_config__"
 * store, each with its own default.
 */
package com.mellenex.support;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.TimeUnit;

public class ConfigPrefs {
    public static void setUserNotificationWhitelist(String setter) {
        Prefs.putString("key_user_notification_whit_list",setter,null);
    }
    /**
     * Returns true only if app notifications are enabled, notification access is granted and the
     * stored flag is set. The stored flag, which defaults to false, is read only after both system
     * checks pass.
     */
    public static boolean isFc5NotificationClearEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(AppContextHolder.getAppContext());
        boolean notificationEnabled = notification.areNotificationsEnabled();
        if(!notificationEnabled){
            return false;
        }
        boolean accessGranted = NotificationAccessChecker.isGranted();
        if(!accessGranted){
            return false;
        }
        return Prefs.getBoolean("key_fc5_notification_clear_enable", "__global_config__",false);
    }
    public static boolean isToolBarOpen() {
        return Prefs.getBoolean("key_is_tool_bar_open", "__global_config__",true);
    }


    public static long getFunction1IntervalMs() {
        // With nothing stored, this returns two minutes, which is 120000 ms.
        return Prefs.getLong("key_function_1_interval", TimeUnit.MINUTES.toMillis(2), "__global_config__");
    }
    public static long getFunctionExcuseTime(int id) {
        // The key is the prefix with the id appended, so id 3 reads key_function_excuse_time3; an
        // unset key gives 0.
        return Prefs.getLong("key_function_excuse_time" + id, 0, "__global_config__");
    }
    public static long getNewUserInstallTime() {
        return Prefs.getLong("key_new_user_install_time", 0, "__global_config__");
    }
}
