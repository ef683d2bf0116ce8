package com.mellenex.support;

/**
 * A deferred action that yields a value when invoked (the shape of a no-argument function).
 */
public interface ActionSupplier<T> {
    T invoke();
}
