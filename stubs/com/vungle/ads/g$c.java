// Stand-in for Vungle SDK internal com.vungle.ads.g$c: only the members that com.mellenex.support.VungleAdTask names, in branches no job runs.
package com.vungle.ads;

public class g$c {
    public static void a(g ad) {
    }

    public static void c(g ad) {
    }

    public static void d(g ad) {
    }

    public static void e(g ad) {
    }

    public static void f(g ad) {
    }
}
