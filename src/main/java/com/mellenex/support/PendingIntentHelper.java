/*
 * Builds activity and broadcast PendingIntents, adding FLAG_IMMUTABLE on API 31 and later, where
 * Android requires each PendingIntent to declare its mutability.
 */
package com.mellenex.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PendingIntentHelper {
    public static PendingIntent getActivityIntent(Context context, int code, Intent intent) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Activity intents always use FLAG_UPDATE_CURRENT, so a matching existing intent with
            // the same code gets its extras replaced.
            return PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The caller's flags pass through unchanged; only FLAG_IMMUTABLE is added.
     */
    public static PendingIntent getBroadcastIntent(Context context, int code, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getBroadcast(context, code, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(context, code, intent, flags);
    }
}
