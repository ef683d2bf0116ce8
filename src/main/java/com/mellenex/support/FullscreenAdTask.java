/*
 * Runnable that holds a MaxFullscreenAdImpl and a kind, and makes one of two static calls on that
 * object whenever the Runnable is executed.
 */
package com.mellenex.support;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {
    public final int kind;
    public final MaxFullscreenAdImpl ad;

    public FullscreenAdTask(MaxFullscreenAdImpl ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MaxFullscreenAdImpl maxFullscreenAdImpl = this.ad;
        // Kind 0 calls j, and every other value, including negative ones, calls k.
        switch (i) {
            case 0:
                MaxFullscreenAdImpl.j(maxFullscreenAdImpl);
                return;
            default:
                MaxFullscreenAdImpl.k(maxFullscreenAdImpl);
                return;
        }
    }
}
