package com.mellenex.support;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

/**
 * Container to ease passing around a tuple of two objects. This object provides an
 * implementation of equals() that compares against an androidx {@link Pair}, returning true
 * if equals() is true on each of the contained objects. Note that it will not throw a
 * {@link NullPointerException} if both the provided objects are <code>null</code>.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SafePair<T> {
    /**
     * Key for the pair
     */
    @Nullable
    public T first;
    /**
     * Value for the pair
     */
    @Nullable
    public T second;

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link Pair} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     * equal to the first and second objects respectively of the specified Pair.
     * <p>Note that pairs with {@code null} values for both {@code first} and
     * {@code second} values are considered to be equal.</p>
     */
    @Override
    public boolean equals(Object o) {
        // Only an androidx Pair or another SafePair can match; any other object gives false.
        if (o instanceof SafePair) {
            @SuppressWarnings("rawtypes")
            SafePair sp = (SafePair) o;
            return objectsEqual(sp.first, first) && objectsEqual(sp.second, second);
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        @SuppressWarnings("rawtypes")
        Pair p = (Pair) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    private static boolean objectsEqual(Object a, Object b) {
        // The reference check comes first so two nulls match without calling equals on null.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // Null members count as 0, so a pair of two nulls hashes to 0; XOR also gives (a, b) and
        // (b, a) the same hash.
        return ((first == null) ? 0 : first.hashCode()) ^ ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
