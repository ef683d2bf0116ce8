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
    public ExtendedBase(Object o, Class classR, String str, String str2, int i) {
        super(o, classR, str, str2, i);
    }
}
