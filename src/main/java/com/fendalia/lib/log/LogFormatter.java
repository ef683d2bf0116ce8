/*
 * Defines two formatter subclasses of an abstract base; each constructor creates a date pattern
 * with date, time to milliseconds and zone offset, and neither class keeps any state.
 */
package com.fendalia.lib.log;

import java.text.SimpleDateFormat;

public abstract class LogFormatter {

    public static class DateFormatter extends LogFormatter {

        public DateFormatter() {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        }

    }

    public static class TimestampFormatter extends LogFormatter {

        public TimestampFormatter() {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        }

    }


}
