/*
 * Predicate whose test is chosen by mode: mode 0 checks equality with the stored object, and any
 * other mode negates a wrapped predicate.
 */
package com.mellenex.support;

import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final Object delegate;
    public final int mode;

    public PredicateWrapper(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                Object target = this.delegate;
                // Objects.equals treats two nulls as equal, so a null delegate matches a null
                // argument.
                return java.util.Objects.equals(target, obj);
            default:
                // In this mode the delegate must be a Predicate, or the cast throws
                // ClassCastException.
                return !((Predicate) this.delegate).test(obj);
        }
    }
}
