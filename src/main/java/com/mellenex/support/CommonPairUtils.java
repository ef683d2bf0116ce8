/*
 * Static helpers that join two strings, either into one String or into a new StringBuilder ready
 * for more appends. The private constructor prevents instances.
 */
package com.mellenex.support;

/**
 * Joins two strings for log texts.
 */
public final class CommonPairUtils {
    private CommonPairUtils() {
    }

    public static String concatPair(String first, String second) {
        // Java string concatenation turns a null argument into the text "null";
        // StringBuilder.append does the same below.
        return first + second;
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
