package com.mellenex.support;

/**
 * Switch for the "add to whitelist" offer on the virus result page. On unless turned off.
 */
public final class FeatureSwitch {
    private static volatile FeatureSwitch instance;
    public volatile boolean enabled = true;

    private FeatureSwitch() {
    }

    public static FeatureSwitch getInstance() {
        if (instance == null) {
            synchronized (FeatureSwitch.class) {
                if (instance == null) {
                    instance = new FeatureSwitch();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
