// Stand-in for the vendor cleaning SDK's com.qihoo.cleandroid.sdk.utils.FormatUtils: byte sizes as display text, written from the callers (FragmentHomeBindingImpl, JunkSizeUpdater, PushManager, photo screens).
package com.qihoo.cleandroid.sdk.utils;

import java.util.Locale;

public class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Number and unit apart, e.g. 1536 gives {"1.50", "KB"}; below 1 KB the number is whole. */
    public static String[] getFormatSizeSource(long size) {
        if (size < 0) {
            size = 0;
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.2f", value);
        return new String[]{number, UNITS[unit]};
    }

    /** Number and unit together, e.g. 1536 gives "1.50KB". */
    public static String formatTrashSize(long size) {
        String[] parts = getFormatSizeSource(size);
        return parts[0] + parts[1];
    }
}
