// Stand-in for the vendor cleaning SDK: app facts from the PackageManager, written from its callers.
package com.qihoo.cleandroid.sdk.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SystemUtils {
    /** The app's label, or null when it is not installed. */
    public static String getAppName(String packageName, PackageManager pm) {
        if (packageName == null || pm == null) {
            return null;
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isSystemApp(String packageName, PackageManager pm) {
        if (packageName == null || pm == null) {
            return false;
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isInstalled(String packageName, PackageManager pm) {
        if (packageName == null || pm == null) {
            return false;
        }
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
