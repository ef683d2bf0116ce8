/*
 * Single-method callback that signals completion through onComplete.
 */
package com.mellenex.support;

public interface TaskCallback {
    void onComplete();
}
