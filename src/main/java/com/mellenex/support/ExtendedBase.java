/*
 * Abstract base over Kotlin's PropertyReference that adds no behaviour. The no-argument
 * constructor relies on the superclass no-argument constructor, and the other two carry ApiMarker.
 */
package com.mellenex.support;

/**
 * The constructors pass their arguments unchanged to PropertyReference.
 */
public abstract class ExtendedBase extends kotlin.jvm.internal.PropertyReference {
    public ExtendedBase() {
    }

    @ApiMarker
    public ExtendedBase(Object o) {
        super(o);
    }

    @ApiMarker
    public ExtendedBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
