/*
 * Enum listing twelve Java modifier keywords, from PUBLIC through STRICTFP, in declaration order.
 */
package com.mellenex.support;

public enum ModifierKind {
    PUBLIC,
    PROTECTED,
    PRIVATE,
    ABSTRACT,
    DEFAULT,
    STATIC,
    FINAL,
    TRANSIENT,
    VOLATILE,
    SYNCHRONIZED,
    NATIVE,
    STRICTFP
}
