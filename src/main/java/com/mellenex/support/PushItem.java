package com.mellenex.support;

/**
 * Marker for push models read from the remote push configuration.
 */
public interface PushItem {
}
