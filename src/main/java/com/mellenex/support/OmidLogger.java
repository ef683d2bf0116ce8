/*
 * Writes an error-level log line, with the exception's stack trace, under the fixed tag OMIDLIB.
 */
package com.mellenex.support;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志
 */
public final class OmidLogger {

    public static void logError(String message, Exception ex) {
        if (OmidSettings.debug) {
            if (TextUtils.isEmpty(message)) {
            }
        }
        Log.e("OMIDLIB", message, ex);
    }
}
