package com.mellenex.support;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device RAM figures from ActivityManager.
 */
public class MemoryUtils {

    public static ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager am = (ActivityManager) AppContextHolder.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }

    /** Used RAM in percent, 0 to 100; 0 when the total is unknown. */
    public static int getUsagePercent() {
        ActivityManager.MemoryInfo info = getMemoryInfo();
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /** Total RAM in MB. */
    public static int getTotalMemory() {
        return (int) (getMemoryInfo().totalMem / (1024L * 1024L));
    }

    /** Available RAM in MB. */
    public static int getAvailableMemory() {
        return (int) (getMemoryInfo().availMem / (1024L * 1024L));
    }
}
