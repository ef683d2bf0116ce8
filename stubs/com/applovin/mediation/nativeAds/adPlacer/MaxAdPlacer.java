// Stand-in for AppLovin MAX: the ad placer; named only by TaskRunner in a branch no job runs.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {
    }
}
