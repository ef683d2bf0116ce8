/*
 * Logs a throwable as a warning under the caller's given tag.
 */
package com.mellenex.support;

import android.util.Log;

public class ErrorLog {
    public static void logError(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }
}
