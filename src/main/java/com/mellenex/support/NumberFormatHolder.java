package com.mellenex.support;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shared number format (English, two fraction digits) for device-info texts.
 */
public final class NumberFormatHolder {

    public static final NumberFormat numberFormat;

    static {
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        numberFormat.setMaximumFractionDigits(2);
    }

    private NumberFormatHolder() {
    }
}
