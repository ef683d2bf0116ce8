// Stand-in for AppLovin MAX: a native ad's assets; named only by ClickDispatcher in a branch no job runs.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
