package com.mellenex.support;

/**
 * Implementers supply their contents as an um0, whose toString prints JSON.
 */
public interface JsonElementProvider<T> {
    um0 toJsonElement();
}
