package com.mellenex.support;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.fendalia.lib.log.Logger;

/**
 * Push notification bookkeeping: counts the pushes shown per type and removes a posted push.
 */
public final class PushNotificationHelper {

    private PushNotificationHelper() {
    }

    /**
     * Records that a push of this type is being shown (a running count per type, and the time
     * when counted is true).
     */
    public static void recordPush(Context context, int pushType, boolean counted) {
        if (!counted) {
            return;
        }
        int count = Prefs.getInt(0, "key_push_record_count_" + pushType, "push_global_config_file") + 1;
        Prefs.putInt(count, "key_push_record_count_" + pushType, "push_global_config_file");
        Prefs.putLong("key_push_record_time_" + pushType, System.currentTimeMillis(), "push_global_config_file");
        Logger.debugJoined("TAG_PushMgr", "record push " + pushType + " count " + count);
    }

    /**
     * Removes the notification posted for this push (its id is the push type). With
     * cancelPending the queued low-priority re-post of that type is dropped as well.
     */
    public static void cancelNotification(Context context, int pushId, boolean cancelPending) {
        if (context == null) {
            return;
        }
        NotificationManagerCompat.from(context).cancel(pushId);
        if (cancelPending) {
            com.fendalia.app.pu.PushManager.cancelScheduled(pushId);
        }
    }
}
