/*
 * Creates one LoaderDelegate when this class is first initialized, then discards it.
 */
package com.mellenex.support;

public final class ReflectionInitializer {
    static {
        new LoaderDelegate();
    }
}
