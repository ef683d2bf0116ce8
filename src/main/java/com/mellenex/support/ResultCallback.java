/*
 * Callback with a single method that receives a ResultHolder for the result type.
 */
package com.mellenex.support;

public interface ResultCallback<T> {
    void onResult(ResultHolder<T> result);
}
