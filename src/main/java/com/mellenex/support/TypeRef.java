/*
 * Value wrapping a TypeDescriptor, with three shared constants that print as short codes: DOT as a
 * period, ANY as A and RECURSIVE as R. Other instances print their descriptor.
 */
package com.mellenex.support;

public class TypeRef implements TypeValue {

    public static final TypeRef DOT = new TypeRef(null);

    public static final TypeRef RECURSIVE = new TypeRef(
        TypeDescriptor.fromDescriptor("java/lang/Object"));

    public static final TypeRef ANY = new TypeRef(TypeDescriptor.DEFAULT_TYPE);

    public final TypeDescriptor type;

    public TypeRef(TypeDescriptor type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // The comparison is null-safe, so any TypeRef with a null type equals DOT, even though
        // toString treats only DOT itself specially.
        if (o instanceof TypeRef) return type == null ? ((TypeRef) o).type == null : type.equals(((TypeRef) o).type);
        return false;
    }

    @Override
    public final int hashCode() {
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public final String toString() {
        if (this == DOT) return ".";
        else if (this == ANY) return "A";
        else if (this == RECURSIVE) return "R";
        // Any instance other than the three constants must hold a non-null type here.
        return type.toDescriptor();
    }
}
