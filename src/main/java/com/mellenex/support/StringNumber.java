/*
 * Number that keeps the original text and parses it on each conversion, so no precision is lost
 * until a numeric type is requested. Equality and hashing use the text alone.
 */
package com.mellenex.support;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int intValue() {
        String str = this.value;
        // Tries int, then a long cast to int, then BigDecimal. For example, "3000000000" fails as
        // an int, parses as a long and casts to -1294967296.
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException ignored) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            // Falls back to BigDecimal for text such as "1.5", which truncates to 1.
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            String otherValue = ((StringNumber) obj).value;
            // The comparison is textual, so "1.0" and "1" are not equal.
            return this.value == otherValue || this.value.equals(otherValue);
        }
        return false;
    }
}
