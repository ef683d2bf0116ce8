/*
 * Defers one of two static calls on an AppLovin ad view, each passing a delay value, so the call
 * can run later as a Runnable; the action code set at construction picks which call runs.
 */
package com.mellenex.support;

public final class AdFadeRunnable implements Runnable {
    public final int action;
    public final long delay;
    public final com.applovin.impl.adview.w view;

    public AdFadeRunnable(com.applovin.impl.adview.w view, long delay, int action) {
        this.action = action;
        this.view = view;
        this.delay = delay;
    }

    @Override
    public final void run() {
        int action = this.action;
        long delay = this.delay;
        com.applovin.impl.adview.w view = this.view;
        switch (action) {
            case 0:
                com.applovin.impl.adview.activity.a.c.e(view, delay);
                return;
            // Every code but 0 runs this call.
            default:
                com.applovin.impl.adview.activity.a.c.c(view, delay);
                return;
        }
    }
}
