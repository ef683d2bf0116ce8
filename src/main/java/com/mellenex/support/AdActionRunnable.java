/*
 * Defers one of three static calls on an AppLovin ad view, each passing along a callback, so the
 * call can be posted to a handler or executor as a Runnable; the action code fixed at construction
 * picks which call runs.
 */
package com.mellenex.support;

public final class AdActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.adview.n adView;
    public final Runnable callback;

    public AdActionRunnable(com.applovin.impl.adview.n adView, Runnable callback, int action) {
        this.action = action;
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int action = this.action;
        Runnable callback = this.callback;
        com.applovin.impl.adview.n adView = this.adView;
        switch (action) {
            case 0:
                com.applovin.impl.adview.activity.b.a.d(adView, callback);
                return;
            case 1:
                com.applovin.impl.adview.activity.b.a.g(adView, callback);
                return;
            // Any code other than 0 or 1, negatives included, runs this call.
            default:
                com.applovin.impl.adview.activity.b.a.i(adView, callback);
                return;
        }
    }
}
