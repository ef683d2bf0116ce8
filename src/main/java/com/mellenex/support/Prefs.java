package com.mellenex.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access by file name; a null file means the app's default preferences.
 * Argument order differs by type (see RemoteConfigHelper): getInt(def, key, file),
 * putInt(value, key, file); getLong/getString(key, def, file), putLong/putString/putFloat(key,
 * value, file); getBoolean(key, file, def), putBoolean(key, file, value).
 */
public class Prefs {

    public static SharedPreferences getPrefs(String file) {
        Context ctx = AppContextHolder.getAppContext();
        String name = file == null ? ctx.getPackageName() + "_preferences" : file;
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(int def, String key, String file) {
        return getPrefs(file).getInt(key, def);
    }

    public static void putInt(int value, String key, String file) {
        getPrefs(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def, String file) {
        return getPrefs(file).getLong(key, def);
    }

    public static void putLong(String key, long value, String file) {
        getPrefs(file).edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def, String file) {
        return getPrefs(file).getString(key, def);
    }

    public static void putString(String key, String value, String file) {
        getPrefs(file).edit().putString(key, value).apply();
    }


    public static void putFloat(String key, float value, String file) {
        getPrefs(file).edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(String key, String file, boolean def) {
        return getPrefs(file).getBoolean(key, def);
    }

    public static void putBoolean(String key, String file, boolean value) {
        getPrefs(file).edit().putBoolean(key, value).apply();
    }
}
