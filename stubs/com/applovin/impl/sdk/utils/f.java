// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.utils.f: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.impl.sdk.utils;

public class f {
    public static void a(f target, Runnable runnable) {
    }
}
