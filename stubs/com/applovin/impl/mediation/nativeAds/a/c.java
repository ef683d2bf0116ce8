// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.nativeAds.a.c: only the members that com.mellenex.support.TaskRunner and com.mellenex.support.PreDrawListener name, in branches no job runs.
package com.applovin.impl.mediation.nativeAds.a;

public class c {
    public static void a(c loader) {
    }

    public static boolean b(c loader) {
        return true;
    }
}
