package com.mellenex.support;

/**
 * Told on the main thread that an ad for a scene has finished loading (see AdLoadedRunnable).
 */
public interface AdEventListener {
    void onAdLoaded(String scene);
}
