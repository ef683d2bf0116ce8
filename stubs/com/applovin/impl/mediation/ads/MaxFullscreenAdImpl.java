// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: only the members that com.mellenex.support.FullscreenAdTask names, in branches no job runs.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void j(MaxFullscreenAdImpl ad) {
    }

    public static void k(MaxFullscreenAdImpl ad) {
    }
}
