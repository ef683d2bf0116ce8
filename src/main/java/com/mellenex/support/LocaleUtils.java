package com.mellenex.support;

import android.content.Context;

import java.util.Locale;

/**
 * The language the cleaning SDK texts use, as a tag like "en_US" (language_COUNTRY).
 */
public final class LocaleUtils {
    /** The tag last chosen for the SDK texts. */
    public static volatile String language;

    private LocaleUtils() {
    }

    public static String getLanguageTag() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /** Chooses the SDK text language and keeps it for the next start. */
    public static void setLanguage(Context context, String tag) {
        language = tag;
        context.getSharedPreferences("clear_sdk_multi_lang", Context.MODE_PRIVATE).edit().putString("current_language", tag).apply();
    }
}
