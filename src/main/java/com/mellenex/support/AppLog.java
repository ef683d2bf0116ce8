package com.mellenex.support;

import android.util.Log;

/**
 * The photo SDK's log. level 2 logs everything, 1 only level-1 messages and warnings, 0 nothing.
 */
public class AppLog {
    public static volatile int level = 0;

    public static void log(int lvl, String msg) {
        if (level > 0 && lvl <= level) {
            Log.d(ErrorHandler.logTag, msg);
        }
    }

    public static void warn(String msg) {
        if (level > 0) {
            Log.w(ErrorHandler.logTag, msg);
        }
    }

    public static void notice(int lvl, String msg) {
        if (level > 0 && lvl <= level) {
            Log.i(ErrorHandler.logTag, msg);
        }
    }
}
