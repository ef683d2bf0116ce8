package com.mellenex.support;

/**
 * One gate with three names: whether the open (splash) ad may be shown over this screen when the
 * app returns to the foreground. shouldGate is the base answer; shouldShowSplashAd and
 * shouldShowSplash read it unless a screen narrows it.
 */
public interface ColdStartGate {
    boolean shouldGate();

    default boolean shouldShowSplashAd() {
        return shouldGate();
    }

    default boolean shouldShowSplash() {
        return shouldShowSplashAd();
    }
}
