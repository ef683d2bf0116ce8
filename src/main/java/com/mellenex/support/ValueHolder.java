/*
 * Empty generic interface that declares no methods for its type T.
 */
package com.mellenex.support;

public interface ValueHolder<T> {
}
