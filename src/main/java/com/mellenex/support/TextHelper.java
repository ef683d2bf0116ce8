package com.mellenex.support;

/**
 * Small string-joining helpers.
 */
public class TextHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** A missing text reads as empty. */
    public static String resolve(String text) {
        return text == null ? "" : text;
    }
}
