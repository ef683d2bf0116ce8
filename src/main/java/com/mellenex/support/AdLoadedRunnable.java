package com.mellenex.support;

/**
 * Delivers one "ad loaded" event to a listener on the thread it is posted to. kind says which
 * list it came from: 0 insert or open ad, 1 native, 2 banner; every kind calls onAdLoaded.
 */
public final class AdLoadedRunnable implements Runnable {
    public final AdEventListener listener;
    public final String scene;
    public final int kind;

    public AdLoadedRunnable(AdEventListener listener, String scene, int kind) {
        this.listener = listener;
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdLoaded(scene);
        }
    }
}
