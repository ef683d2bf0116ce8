/*
 * Static storage helpers. formatSize turns byte counts into short strings. getStoragePaths
 * collects mounted storage roots through reflective calls on the system storage service and falls
 * back to primary external storage. readLines loads a simple line list from a reader, and the last
 * two methods query the data partition through StatFs. The methods share only the size formatter.
 */
package com.mellenex.support;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 存储工具类：
 * 获取所有的存储卡目录列表,不区分类型
 */
public class StorageUtils {

    /**
     * Default-locale formatter capped at two fraction digits by the static block below. That cap
     * is what limits formatSize output to values such as 1.5 or 2.34.
     */
    public static final NumberFormat sizeFormat = NumberFormat.getInstance();

    static {
        sizeFormat.setMaximumFractionDigits(2);
    }

    public static String formatSize(long size) {
        // Zero is reported as "0M", not "0B".
        if (size == 0) {
            return "0M";
        }
        // Binary units: K=1024, M=1048576 and G=1073741824, which still fits in an int, and the
        // comparisons happen as long. For example, 1536 gives 1.5K, 5242880 gives 5M and 500 gives
        // 500B with no fraction; any negative size falls into the B branch.
        final int K = 1024;
        final int M = K * K;
        final int G = M * K;
        if (size < K) {
            return (size) + "B";
        } else if (size < M) {
            return sizeFormat.format((size) / (float) K) + "K";
        } else if (size < G) {
            return sizeFormat.format((size) / (float) M) + "M";
        } else {
            return sizeFormat.format((size) / (float) G) + "G";
        }
    }

    public static ArrayList<String> getStoragePaths(Context context) {
        // Result order: mounted emulated volumes come first, then mounted non-emulated volumes
        // that do not look like USB drives. The fallback below adds primary external storage only
        // when both passes found nothing.
        ArrayList<String> pathsList = new ArrayList<>();
        // 第一步：通过反射获得设备上的内外SD卡------start
        try {
            // 取不到存储服务或卷列表时，跳到下面的兜底逻辑
            scan:
            {
                Object storageManager = null;
                Method getVolList = null;
                Method getVolState = null;
                Object[] volumes;
                storageManager = context.getSystemService(Context.STORAGE_SERVICE);
                if (storageManager == null) {
                    break scan;
                }
                // Both methods are found by name through reflection; a missing method throws and
                // ends the scan in the catch blocks below.
                getVolList = storageManager.getClass().getMethod("getVolumeList");
                getVolState = storageManager.getClass().getMethod("getVolumeState", String.class);
                if (getVolList == null) {
                    break scan;
                }
                volumes = (Object[]) getVolList.invoke(storageManager);
                if (volumes == null || volumes.length <= 0) {
                    break scan;
                }

                // isEmulated and getPath are resolved once on the class of the first volume and
                // reused for every volume.
                Object tmpVolume = volumes[0];
                Method isEmuMethod = tmpVolume.getClass().getMethod("isEmulated");
                Method getPathMethod = tmpVolume.getClass().getMethod("getPath");

                for (Object volume : volumes) {
                    if ((boolean) isEmuMethod.invoke(volume)) {
                        String path = (String) getPathMethod.invoke(volume);
                        // A volume is kept only when getVolumeState reports
                        // Environment.MEDIA_MOUNTED for its path.
                        if (Environment.MEDIA_MOUNTED.equals(getVolState.invoke(storageManager, path))) {
                            pathsList.add(path);
                        }
                    }
                }
                for (Object volume : volumes) {
                    if (!(boolean) isEmuMethod.invoke(volume)) {
                        String path = (String) getPathMethod.invoke(volume);
                        boolean flag = false;
                        if (!TextUtils.isEmpty(path)) {
                            // Lowercasing with Locale.US keeps the substring match independent of
                            // the device language. For example, a path containing usbotg or disk2
                            // is treated as a USB drive and skipped.
                            String lowerPath = path.toLowerCase(Locale.US);
                            //^[1]判断是否是u盘目录
                            String[] strArray = {"udisk", "usbotg", "disk1", "disk2", "disk3", "disk4", "usbdrivea", "usbdriveb", "usbdrivec", "usbdrived", "otg/", "usba", "usbdisk"};
                            for (String s : strArray) {
                                if (lowerPath.indexOf(s) != -1) {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        //^[2]不是u盘时，已挂载则加入
                        if (!flag) {
                            if (Environment.MEDIA_MOUNTED.equals(getVolState.invoke(storageManager, path))) {
                                pathsList.add(path);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An Exception or Error part way through keeps whatever paths were already added; the
            // fallback runs only when none were.
            e.printStackTrace();
            AppLog.log(1, "getInternalAndExternalSDPath: " + e.getMessage());
        } catch (Error error) {
            error.printStackTrace();
            AppLog.log(1, "getInternalAndExternalSDPath: " + error.getMessage());
        }
        // 第一步：通过反射获得设备上的内外SD卡------end

        // 兜底动作，不清空，追加上默认设备路径
        if (pathsList.size() < 1) {
            boolean exists = false;
            // A failure while reading the external storage state counts as not mounted.
            try {
                exists = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            } catch (Exception e) {
                AppLog.log(1, "isExternalStorageMounted: " + e);
            }
            String path = null;

            if (exists) {
                try {
                    path = Environment.getExternalStorageDirectory().toString();
                } catch (Exception e) {
                }
            }
            // If the directory lookup fails or returns an empty path, nothing is added, so the
            // returned list can be empty but is never null.
            if (!TextUtils.isEmpty(path)) {
                pathsList.add(path);
            }
        }
        return pathsList;
    }


    /**
     * BufferedReader包装后按行读取，跳过#注释行，遇到空行或结尾即停止读取
     *
     * @param in InputStreamReader
     */
    public static ArrayList readLines(InputStreamReader in) {

        // Kept lines are trimmed, but the # test runs before trimming, so an indented #line is
        // kept. A line of only spaces is not empty, so it becomes an empty entry instead of
        // stopping the read. For example, "a", "#x", " b ", "" gives [a, b].
        BufferedReader bufferedReader = null;
        String defline;
        try {
            ArrayList list = new ArrayList();
            bufferedReader = new BufferedReader(in, 1024);

            while (true) {
                defline = bufferedReader.readLine();
                if (TextUtils.isEmpty(defline)) {
                    break;
                }
                if (defline.startsWith("#")) {
                    continue;
                }
                list.add(defline.trim());
            }
            if (list.size() > 0) {
                return list;
            } else {
                return new ArrayList(0);
            }
        } catch (Exception e) {
            // Any read failure discards the lines already read and returns an empty list.
            return new ArrayList(0);
        } finally {
            try {
                // Closing the BufferedReader also closes the InputStreamReader passed in.
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Total bytes of the internal storage volume (the data partition). */
    public static long getTotalSize() {
        android.os.StatFs stat = new android.os.StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }

    /** Free bytes available to the app on the internal storage volume. */
    public static long getAvailableSize() {
        android.os.StatFs stat = new android.os.StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
