package com.fendalia.lib.log;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Static-only logger that forwards to android.util.Log when enabled; state lives in public static
 * fields.
 */
public final class Logger {
    public static ArrayList logBuffer;

    /** The default tag to assign to a message if no other information is available. */
    public static String defaultTag = "";

    /** Whether or not logging is enabled. (default: {@code true}) */
    public static boolean loggingEnabled = true;

    /** Whether or not Android logging shall be used. (default: {@code true}) */
    public static boolean androidLogEnabled = true;

    /** The name of the calling file name. */
    public static String callerFile;

    /** The name of the calling method. */
    public static String callerMethod;

    /** The Line of code from which the logger was called. */
    public static int callerLine;

    public Logger() {
        // Construction always throws, so the class is used only through its static methods.
        throw new AssertionError();
    }

    /**
     * Logs a message with the debug level.
     *
     * @param message
     *            the description of the message to log
     */
    public static void debug(String message) {
        log(LogLevel.DEBUG, null, message, null);
    }

    public static void info(String tag, String message) {
        log(LogLevel.INFO, tag, message, null);
    }
    /**
     * Logs the given values, joined by " , ", with the debug level.
     *
     * @param tag
     *            the tag of the message
     * @param str
     *            the values to join into the message
     */
    public static void debugJoined(String tag, Object... str) {
        String message = TextUtils.join(" , ", str);

        log(LogLevel.DEBUG, tag, message, null);
    }

    /**
     * Logs the given values, joined by ",", with the error level.
     *
     * @param tag
     *            the tag of the message
     * @param str
     *            the values to join into the message
     */
    public static void errorJoined(String tag, Object... str) {

            String message = TextUtils.join(",", str);

            log(LogLevel.ERROR, tag, message, null);
    }

    /**
     * Logs a message with the given description and the given log level.
     *
     * @param level
     *            the level of the message
     * @param tag
     *            the tag of the message
     * @param message
     *            the description of the message to log
     * @param throwable
     *            an exception type if applicable
     */
    public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        // Skip logging if it is disabled
        if (!loggingEnabled) {

            return;
        }

        // Index 5 is a fixed depth, so which frame it reads depends on how many wrapper calls sit
        // between the caller and this method. Calling log directly and calling it through debug or
        // info read different frames.
        final StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        // Set the caller information fields if available
        if (callStack.length >= 6) {

            callerFile = callStack[5].getFileName();
            callerMethod = callStack[5].getMethodName();
            callerLine = callStack[5].getLineNumber();
        }

        // If the tag is not set, use the calling file name, else the default tag
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(callerFile)) {
                tag = callerFile;
            } else if (!TextUtils.isEmpty(defaultTag)) {
                tag = defaultTag;
            } else {
                tag = null;
            }
        }

        // Prefixes the caller method and line, e.g. "[onCreate:42]done". A null message is
        // appended as the text "null".
        message   = new StringBuffer().append("[").append(callerMethod).append(":").append(callerLine)
                .append("]").append(message).toString();

        // When androidLogEnabled is false nothing is written anywhere; logBuffer is not filled
        // here.
        if (androidLogEnabled) {
            // Use Android's logging facility if enabled
            switch (level) {
                case VERBOSE:
                    if (throwable == null) {
                        android.util.Log.v(tag, message);
                    } else {
                        android.util.Log.v(tag, message, throwable);
                    }
                    break;
                case DEBUG:
                    if (throwable == null) {
                        android.util.Log.d(tag, message);
                    } else {
                        android.util.Log.d(tag, message, throwable);
                    }
                    break;
                case INFO:
                    if (throwable == null) {
                        android.util.Log.i(tag, message);
                    } else {
                        android.util.Log.i(tag, message, throwable);
                    }
                    break;
                case WARN:
                    if (throwable == null) {
                        android.util.Log.w(tag, message);
                    } else if (TextUtils.isEmpty(message)) {
                        android.util.Log.w(tag, throwable);
                    } else {
                        android.util.Log.w(tag, message, throwable);
                    }
                    break;
                case ERROR:
                    if (throwable == null) {
                        android.util.Log.e(tag, message);
                    } else {
                        android.util.Log.e(tag, message, throwable);
                    }
                    break;
                case ASSERT:
                    if (throwable == null) {
                        android.util.Log.wtf(tag, message);
                    } else if (TextUtils.isEmpty(message)) {
                        android.util.Log.wtf(tag, throwable);
                    } else {
                        android.util.Log.wtf(tag, message, throwable);
                    }
                    break;
            }
        }

    }

    /**
     * The log level defining the current type of a message.
     */
    public enum LogLevel {
        /** The verbose log message level. */
        VERBOSE,
        /** The debug log message level. */
        DEBUG,
        /** The info log message level. */
        INFO,
        /** The warn log message level. */
        WARN,
        /** The error log message level. */
        ERROR,
        /** the assert/terminal log message level. */
        ASSERT
    }
}
