/*
 * Hash key built from two required classes and an optional third. equals and hashCode both read
 * all three, so keys built from the same classes match, and a null third class is allowed. The
 * fields are public and mutable, so a key must not change while it sits in a hashed collection.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A class that can be used as a key of multiple classes.
 */
public class MultiClassKey {
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public MultiClassKey() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MultiClassKey that = (MultiClassKey) o;
        // The first two classes must be non-null here, which the no-argument constructor does not
        // guarantee.
        if (!firstClass.equals(that.firstClass)) return false;
        if (!secondClass.equals(that.secondClass)) return false;
        return com.bumptech.glide.util.Util.bothNullOrEqual(thirdClass, that.thirdClass);
    }

    @Override
    public final int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        // A null third class adds 0, so (A, B, null) hashes to 31 times (31 times A's hash plus
        // B's hash).
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{"
                + "first=" + firstClass + ", second=" + secondClass + '}';
    }

    /**
     * Constructs a new instance of a key of up to three classes.
     */
    public MultiClassKey(@NonNull Class<?> firstClass, @NonNull Class<?> secondClass,
                  @Nullable Class<?> thirdClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }
}
