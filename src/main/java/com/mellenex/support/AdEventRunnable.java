/*
 * Packages one ad event so it can be run later. The constructor stores the listener, the ad, a
 * success flag and an action code. run() passes the first three values to one of eight static
 * helpers in the ad library's utility class. Codes 0 through 6 each pick their own helper, and any
 * other code, negative or above 6, goes to the default helper.
 */
package com.mellenex.support;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdEventRunnable implements Runnable {
    public final MaxAdListener listener;
    public final MaxAd ad;
    /**
     * Read only in run(). The field is final, so an instance always dispatches to the same helper
     * however often it runs.
     */
    public final int action;
    public final boolean success;
    public AdEventRunnable(boolean success, MaxAdListener listener, MaxAd ad, int action) {
        this.action = action;
        this.success = success;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                com.applovin.impl.sdk.utils.m.i(success, listener, ad);
                return;
            case 1:
                com.applovin.impl.sdk.utils.m.P(success, listener, ad);
                return;
            case 2:
                com.applovin.impl.sdk.utils.m.m(success, listener, ad);
                return;
            case 3:
                com.applovin.impl.sdk.utils.m.I(success, listener, ad);
                return;
            case 4:
                com.applovin.impl.sdk.utils.m.v(success, listener, ad);
                return;
            case 5:
                com.applovin.impl.sdk.utils.m.L(success, listener, ad);
                return;
            case 6:
                com.applovin.impl.sdk.utils.m.l(success, listener, ad);
                return;
            default:
                com.applovin.impl.sdk.utils.m.x(success, listener, ad);
                return;
        }
    }
}
