/*
 * Formats epoch milliseconds as year-month-day, building a new formatter on each call.
 */
package com.mellenex.support;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {
    public static String formatDate(long date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
