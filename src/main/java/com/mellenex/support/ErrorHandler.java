package com.mellenex.support;

import android.content.Context;
import android.util.Log;

import pritania.sdk.ContextHolder;
import pritania.sdk.SdkCore;
import pritania.sdk.StatsUploader;

/**
 * The photo SDK's entry and its settings: of(context).get(Api.class) hands out the modules, the
 * static fields configure the SDK, and report() records an error from a module.
 */
public class ErrorHandler extends ContextHolder {
    /** Whether scan results may be read from the cache file. */
    public static volatile boolean cacheEnabled = true;
    /** Whether scan results may be written to the cache file. */
    public static volatile boolean enabled = true;
    /** Hook for deleting photos; null means a plain File.delete(). */
    public static volatile FileDeleter fileDeleter;
    public static String clientKey;
    public static String logTag = "PhotoSdk";
    public static Object reporter;
    public static boolean reportEnabled;

    public ErrorHandler(Context context) {
        super(context);
    }

    public static ErrorHandler of(Context context) {
        return new ErrorHandler(context);
    }

    public final Object get(Class<?> type) {
        return SdkCore.getModule(this.context, type);
    }

    /**
     * Logs an error of the given photo type (65535 = none) and stage, and keeps it in the SDK's
     * local error log when reporting is on.
     */
    public static void report(Context context, int type, int stage, Throwable throwable) {
        Log.w(logTag, "photo sdk error type=" + type + " stage=" + stage, throwable);
        if (reportEnabled && context != null && throwable != null) {
            try {
                StatsUploader.saveErrorLog(context, type + ":" + stage, throwable);
            } catch (Throwable ignored) {
            }
        }
    }
}
