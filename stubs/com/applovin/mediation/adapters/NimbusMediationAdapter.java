// Stand-in for the Nimbus mediation adapter com.applovin.mediation.adapters.NimbusMediationAdapter: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public static void a(NimbusAdapterAdViewListener listener, AppLovinAd ad) {
        }
    }
}
