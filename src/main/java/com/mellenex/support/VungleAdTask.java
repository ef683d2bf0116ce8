/*
 * Runnable that holds a com.vungle.ads.g object and a kind, and makes one of five static g$c calls
 * on that object when it is executed.
 */
package com.mellenex.support;

import com.vungle.ads.g$c;

public final class VungleAdTask implements Runnable {
    public final int kind;
    public final com.vungle.ads.g ad;

    public VungleAdTask(com.vungle.ads.g ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.vungle.ads.g vungleAd = this.ad;
        // Kinds 0 to 3 each pick a fixed helper; any value outside that range, including 4 and
        // negatives, uses the default.
        switch (i) {
            case 0:
                g$c.a(vungleAd);
                return;
            case 1:
                g$c.e(vungleAd);
                return;
            case 2:
                g$c.f(vungleAd);
                return;
            case 3:
                g$c.c(vungleAd);
                return;
            default:
                g$c.d(vungleAd);
                return;
        }
    }
}
