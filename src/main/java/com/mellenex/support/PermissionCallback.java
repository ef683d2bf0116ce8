package com.mellenex.support;

/**
 * Result of a permission monitor's polling: granted, or gave up after its time limit.
 */
public interface PermissionCallback {
    void success();

    void onTimeout();
}
