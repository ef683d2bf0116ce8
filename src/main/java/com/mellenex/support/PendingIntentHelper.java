package com.mellenex.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PendingIntentHelper {
    public static PendingIntent getActivityIntent(Context context, int code, Intent intent) {
        // API 31+ requires an explicit mutability flag: FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT
        // here, and only FLAG_UPDATE_CURRENT below.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getActivity(context, code, intent, 201326592);
        }
        return PendingIntent.getActivity(context, code, intent, 134217728);
    }

    public static PendingIntent getBroadcastIntent(Context context, int code, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 31) {
            // FLAG_IMMUTABLE is added on API 31+; older versions get the caller's flags unchanged.
            return PendingIntent.getBroadcast(context, code, intent, flags | 67108864);
        }
        return PendingIntent.getBroadcast(context, code, intent, flags);
    }
}
