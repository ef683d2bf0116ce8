// Stand-in for AppLovin SDK internal com.applovin.impl.adview.activity.a.c: only the members that com.mellenex.support.AdFadeRunnable names, in branches no job runs.
package com.applovin.impl.adview.activity.a;

import com.applovin.impl.adview.w;

public class c {
    public static void e(w view, long delay) {
    }

    public static void c(w view, long delay) {
    }
}
