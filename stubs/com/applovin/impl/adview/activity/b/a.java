// Stand-in for AppLovin SDK internal com.applovin.impl.adview.activity.b.a: only the members that com.mellenex.support.AdActionRunnable names, in branches no job runs.
package com.applovin.impl.adview.activity.b;

import com.applovin.impl.adview.n;

public class a {
    public static void d(n adView, Runnable callback) {
    }

    public static void g(n adView, Runnable callback) {
    }

    public static void i(n adView, Runnable callback) {
    }
}
