package com.mellenex.support;

import java.util.Locale;

/**
 * The system language and country at class load, for device-info texts.
 */
public final class LocaleInfo {

    public static final String language = Locale.getDefault().getLanguage();
    public static final String country = Locale.getDefault().getCountry();

    private LocaleInfo() {
    }
}
