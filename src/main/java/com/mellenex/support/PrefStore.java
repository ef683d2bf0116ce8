package com.mellenex.support;

import android.content.Context;

/** Int settings of the photo compressor, kept in the "photo_compress" preferences. */
public class PrefStore {
    public static int getInt(Context context, String key, int def) {
        return context.getSharedPreferences("photo_compress", 0).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("photo_compress", 0).edit().putInt(key, value).apply();
    }
}
