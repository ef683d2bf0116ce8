// Stand-in for the vendor cleaning SDK: small values kept in the SDK's own SharedPreferences file, written from its callers.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {
    private static final String FILE = "clear_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long def) {
        try {
            return prefs(context).getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
