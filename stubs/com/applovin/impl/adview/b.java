// Stand-in for AppLovin SDK internal com.applovin.impl.adview.b: only the members that com.mellenex.support.AdViewActionRunnable names, in branches no job runs.
package com.applovin.impl.adview;

public class b {
    public static void l(b adView) {
    }

    public static void p(b adView) {
    }

    public static void r(b adView) {
    }

    public static void s(b adView) {
    }

    public static void t(b adView) {
    }

    public static void w(b adView) {
    }
}
