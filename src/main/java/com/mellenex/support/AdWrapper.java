package com.mellenex.support;

import java.util.concurrent.TimeUnit;

/**
 * A loaded ad and the time it was loaded. It counts as available for 55 minutes while the ad is
 * still held.
 */
public class AdWrapper<T> {
    public T ad;
    public final long loadTime;

    public AdWrapper(T ad) {
        this.ad = ad;
        this.loadTime = System.currentTimeMillis();
    }

    public boolean isAvailable() {
        return ad != null && System.currentTimeMillis() - loadTime < TimeUnit.MINUTES.toMillis(55);
    }
}
