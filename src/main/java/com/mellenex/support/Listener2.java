/*
 * Generic interface nesting one callback whose onEvent takes no arguments.
 */
package com.mellenex.support;

public interface Listener2<T> {

    public interface Callback<T> {
        @CallbackMarker void onEvent();
    }
}
