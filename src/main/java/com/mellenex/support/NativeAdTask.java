/*
 * Bundles a boolean flag, a MaxNativeAdListener and a MaxAd into a Runnable. Its run() forwards
 * all three, in that order, to one of two static methods on m.
 */
package com.mellenex.support;

import com.applovin.impl.sdk.utils.m;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdTask implements Runnable {
    public final int opCode;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdTask(boolean flag, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int opCode) {
        this.opCode = opCode;
        this.flag = flag;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        boolean flag;
        // Only opCode 0 selects m.k; every other value, for example 1 or -3, selects m.K.
        switch (this.opCode) {
            case 0:
                flag = this.flag;
                m.k(flag, this.listener, this.ad);
                return;
            default:
                flag = this.flag;
                m.K(flag, this.listener, this.ad);
                return;
        }
    }
}
