/*
 * One shared NumberFormat for the default locale, created when the class loads.
 */
package com.mellenex.support;

import java.text.NumberFormat;

public class NumberFormats {
    public static final NumberFormat format = NumberFormat.getInstance();
}
