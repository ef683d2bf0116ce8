/*
 * Text-parsing helpers: a bounds-checked character test and a base-10 parser over a substring,
 * plus a shared UTC time zone.
 */
package com.mellenex.support;

import java.util.TimeZone;

public class DateParser {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Returns false, rather than throwing, when position is at or past the end of the input.
     */
    public static boolean matchesCharAt(String input, int position, char expected) {
        return position < input.length() && input.charAt(position) == expected;
    }

    // Digits are accumulated as a negative value and negated at the end.
    public static int parseNegativeInt(int from, int toExclusive, String digits) throws NumberFormatException {
        int i;
        // Rejects a malformed range before reading; an empty range, where from equals toExclusive,
        // passes and yields 0.
        if (from < 0 || toExclusive > digits.length() || from > toExclusive) {
            throw new NumberFormatException(digits);
        }
        int result;
        if (from < toExclusive) {
            i = from + 1;
            int digit = Character.digit(digits.charAt(from), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + digits.substring(from, toExclusive));
            }
            result = -digit;
        } else {
            result = 0;
            i = from;
        }
        while (i < toExclusive) {
            int next = i + 1;
            int digit = Character.digit(digits.charAt(i), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + digits.substring(from, toExclusive));
            }
            // For "42", the first digit gives -4, then -4 * 10 - 2 = -42, and the final negation
            // returns 42.
            result = result * 10 - digit;
            i = next;
        }
        return -result;
    }
}
