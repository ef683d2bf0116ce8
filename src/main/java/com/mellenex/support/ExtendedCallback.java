package com.mellenex.support;

/**
 * Sub-interface of {@link BaseCallback} that declares no members of its own.
 */
public interface ExtendedCallback extends BaseCallback {
}
