package com.mellenex.support;

import android.content.Context;

/**
 * The time the app was first installed, from the package manager; the current time when it
 * cannot be read (a fresh install).
 */
public final class InstallTimeHelper {
    private InstallTimeHelper() {
    }

    public static long getInstallTime() {
        try {
            Context context = AppContextHolder.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Throwable e) {
            return System.currentTimeMillis();
        }
    }
}
