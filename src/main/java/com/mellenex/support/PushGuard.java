package com.mellenex.support;

import androidx.core.app.NotificationManagerCompat;

import com.fendalia.lib.log.Logger;

import java.util.concurrent.TimeUnit;

/**
 * The common gate before any push is posted: the remote push switch, notification permission,
 * the new-user quiet time after install, and the minimum time since the last push (buy users
 * and organic users have their own intervals).
 */
public final class PushGuard {

    private PushGuard() {
    }

    /**
     * model is the push about to be shown, or null for the cycle's general check.
     */
    public static boolean isPushReady(PushMessage model) {
        if (!AttributionUtils.checkUploadPolicy(Prefs.getInt(8, "key_push_enable", "push_global_config_file"), "TAG_PushMgr", "push")) {
            Logger.debugJoined("TAG_PushMgr", "push switch off");
            return false;
        }
        if (AppContextHolder.appContext == null
                || !NotificationManagerCompat.from(AppContextHolder.appContext).areNotificationsEnabled()) {
            Logger.debugJoined("TAG_PushMgr", "notifications disabled");
            return false;
        }
        long now = System.currentTimeMillis();
        long sinceInstall = now - ConfigPrefs.getNewUserInstallTime();
        long avoid = Prefs.getLong("key_new_user_avoid_time", TimeUnit.MINUTES.toMillis(30L), "push_global_config_file");
        if (sinceInstall < avoid) {
            Logger.debugJoined("TAG_PushMgr", "new user avoid time");
            return false;
        }
        long interval = AttributionUtils.isBuyUser()
                ? Prefs.getLong("key_buy_user_push_interval", TimeUnit.MINUTES.toMillis(30L), "push_global_config_file")
                : Prefs.getLong("key_origin_user_push_interval", TimeUnit.MINUTES.toMillis(60L), "push_global_config_file");
        long sinceLastPush = now - Prefs.getLong("key_last_push_time", 0L, "push_global_config_file");
        if (sinceLastPush < interval) {
            Logger.debugJoined("TAG_PushMgr", "push interval not reached: " + sinceLastPush + " < " + interval);
            return false;
        }
        return true;
    }
}
