// Stand-in for the vendor cleaning SDK: storage totals from StatFs, written from TrashClearSDKHelper.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageDeviceUtils {
    /** Phones with less total storage than this count as low-storage. */
    private static final long LOW_STORAGE_TOTAL = 8L * 1024 * 1024 * 1024;

    /** {total, available} bytes of the shared storage. */
    public static long[] getStorageSize(Context context) {
        return getStorageSize(context, 0);
    }

    /** which 0 = shared storage, 1 = app data partition; {total, available} bytes, zeros on failure. */
    public static long[] getStorageSize(Context context, int which) {
        File dir = which == 1 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            return new long[]{statFs.getTotalBytes(), statFs.getAvailableBytes()};
        } catch (Throwable t) {
            return new long[]{0, 0};
        }
    }

    public static boolean isLowStoragePhone(Context context) {
        long total = getStorageSize(context, 0)[0];
        return total > 0 && total < LOW_STORAGE_TOTAL;
    }
}
