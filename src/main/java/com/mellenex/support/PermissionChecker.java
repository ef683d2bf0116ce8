package com.mellenex.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Set;

/**
 * Permission state checks against the application context: storage (all-files access from R),
 * the notification-listener access ("notification manager") and single runtime permissions.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    private static Context context() {
        return AppContextHolder.appContext;
    }

    /** A runtime permission held by this app. */
    public static boolean isGranted(String permission) {
        Context ctx = context();
        return ctx != null && ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Storage access: all-files access from Android R, read/write external storage before. */
    public static boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Same as hasStoragePermission: the file functions need storage access. */
    public static boolean isGranted() {
        return hasStoragePermission();
    }

    /** Storage access, used to decide whether a push may show sizes. */
    public static boolean hasPermission() {
        return hasStoragePermission();
    }

    /** Storage access, used before estimating a cleanable size. */
    public static boolean isAllowed() {
        return hasStoragePermission();
    }

    /** Whether this app's notification listener is enabled (notification-access setting). */
    public static boolean isNotificationManagerEnabled() {
        Context ctx = context();
        if (ctx == null) {
            return false;
        }
        Set<String> packages = NotificationManagerCompat.getEnabledListenerPackages(ctx);
        return packages.contains(ctx.getPackageName());
    }

    public static boolean isNotificationGranted() {
        return isNotificationManagerEnabled();
    }

    public static boolean hasNotificationPermission() {
        return isNotificationManagerEnabled();
    }

    /** The permissions of a request result that were not granted. */
    public static String[] getDeniedPermissions(String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        if (permissions != null && grantResults != null) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
        }
        return denied.toArray(new String[0]);
    }
}
