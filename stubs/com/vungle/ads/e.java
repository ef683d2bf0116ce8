// Stand-in for Vungle SDK internal com.vungle.ads.e: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.vungle.ads;

public class e {
    public static void b(e ad) {
    }
}
