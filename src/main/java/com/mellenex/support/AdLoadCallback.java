package com.mellenex.support;

/**
 * Outcome of one ad load. The waterfall callbacks in com.fendalia.app.ad move on to the next
 * source from onFailure. onFailed, onLoadFailed and onAdFailed are other names the adapters use
 * for the same failure; they all end in onFailure.
 */
public interface AdLoadCallback {
    void onSuccess();

    void onFailure();

    default void onFailed() {
        onFailure();
    }

    default void onLoadFailed() {
        onFailure();
    }

    default void onAdFailed() {
        onFailure();
    }
}
