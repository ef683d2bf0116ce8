package com.mellenex.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.fendalia.app.fc.permission.PermissionTransitionActivity;

/**
 * Whether this app holds notification-listener access (the system's enabled listeners include its
 * package), and the way to ask for it.
 */
public final class NotificationAccessChecker {

    /**
     * Request code of the listener-access request; the asking screen gets its result under it.
     */
    public static final int REQUEST_CODE = 1005;

    private NotificationAccessChecker() {
    }

    public static boolean isGranted() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Opens the special-permission flow for notification-listener access (type 2).
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(activity, PermissionTransitionActivity.class);
        intent.putExtra("key_permission_type", 2);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
