// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
