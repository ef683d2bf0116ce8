/*
 * Divides a byte count by 1024 until it fits a unit up to TB, then chooses the precision from the
 * scaled size. formatSize and format join the number and unit with no space.
 */
package com.mellenex.support;

import java.util.Locale;

/**
 * Byte counts as text: "12.3MB", or split into number and unit ["12.3", "MB"].
 */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    public static String[] formatSizeParts(long bytes) {
        // Negative counts are shown as "0" "B".
        if (bytes < 0) {
            bytes = 0;
        }
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number;
        if (unit == 0) {
            number = String.valueOf(bytes);
        } else if (value >= 100) {
            // Values of 100 or more drop the decimal: 150000 bytes is 146.48 KB and shows as
            // "146", while 5000 bytes is 4.88 KB and shows as "4.9".
            number = String.format(Locale.US, "%.0f", value);
        } else {
            number = String.format(Locale.US, "%.1f", value);
        }
        return new String[]{number, UNITS[unit]};
    }

    public static String formatSize(long bytes) {
        String[] parts = formatSizeParts(bytes);
        return parts[0] + parts[1];
    }

    public static String format(long bytes) {
        return formatSize(bytes);
    }
}
