// Stand-in for AppLovin adapter internal com.applovin.mediation.adapters.AppLovinAdapterAdViewListener: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
