// Stand-in for Vungle SDK internal com.vungle.ads.internal.util.a: only the members that com.mellenex.support.ActionRunnable names, in branches no job runs.
package com.vungle.ads.internal.util;

public class a {
    public static void a(a task) {
    }
}
