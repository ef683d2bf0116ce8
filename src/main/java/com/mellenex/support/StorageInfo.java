package com.mellenex.support;

import android.os.Environment;
import android.os.StatFs;

/**
 * Cached internal-storage totals (bytes) of the data partition, refreshed on demand.
 */
public final class StorageInfo {

    private static long total;
    private static long available;

    private StorageInfo() {
    }

    /** Reads the partition sizes now. */
    public static synchronized void refreshStorageInfo() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            total = statFs.getTotalBytes();
            available = statFs.getAvailableBytes();
        } catch (RuntimeException e) {
            total = 0L;
            available = 0L;
        }
    }

    /** Refreshes only when nothing was read yet. */
    public static synchronized void updateStorageInfo() {
        if (total == 0L) {
            refreshStorageInfo();
        }
    }

    public static synchronized long getTotal() {
        updateStorageInfo();
        return total;
    }

    public static synchronized long getAvailable() {
        updateStorageInfo();
        return available;
    }
}
