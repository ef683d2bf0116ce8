// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.e.p: only the members that com.mellenex.support.PoolTask names, in branches no job runs.
package com.applovin.impl.sdk.e;

public class p {
    public static void a(p task) {
    }

    public static void b(p task) {
    }
}
