/*
 * Callback that reports the outcome of a load through onSuccess or onFailure.
 */
package com.mellenex.support;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
}
