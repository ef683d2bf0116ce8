package com.mellenex.support;

/**
 * Deferred call into an ad view. Actions 0 to 4 each pick a target, and any other value, negatives
 * included, runs the default branch.
 */
public final class AdViewActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.adview.b adView;

    public AdViewActionRunnable(com.applovin.impl.adview.b adView, int action) {
        this.action = action;
        this.adView = adView;
    }

    @Override
    public final void run() {
        int action = this.action;
        com.applovin.impl.adview.b adView = this.adView;
        switch (action) {
            case 0:
                com.applovin.impl.adview.b.r(adView);
                return;
            case 1:
                com.applovin.impl.adview.b.t(adView);
                return;
            case 2:
                com.applovin.impl.adview.b.l(adView);
                return;
            case 3:
                com.applovin.impl.adview.b.s(adView);
                return;
            case 4:
                com.applovin.impl.adview.b.w(adView);
                return;
            default:
                com.applovin.impl.adview.b.p(adView);
                return;
        }
    }
}
