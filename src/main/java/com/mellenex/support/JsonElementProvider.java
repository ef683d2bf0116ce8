package com.mellenex.support;

/**
 * Implementers supply their contents as a JsonPrintable, whose toString prints JSON.
 */
public interface JsonElementProvider<T> {
    JsonPrintable toJsonElement();
}
