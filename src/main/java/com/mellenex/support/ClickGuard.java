package com.mellenex.support;

import android.os.SystemClock;

/**
 * Guards against double taps that would open a screen twice: canClick() allows one click per
 * MIN_INTERVAL_MS.
 */
public class ClickGuard {
    public static final long MIN_INTERVAL_MS = 500L;
    private static final ClickGuard INSTANCE = new ClickGuard();
    private long lastClick = -MIN_INTERVAL_MS;

    public static ClickGuard getInstance() {
        return INSTANCE;
    }

    public synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
