// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.nativeAd.e: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.impl.sdk.nativeAd;

public class e {
    public static void a(e target, AppLovinNativeAdImpl ad) {
    }
}
