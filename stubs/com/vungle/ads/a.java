// Stand-in for Vungle SDK internal com.vungle.ads.a: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.vungle.ads;

import com.mellenex.support.VungleAdHandle;

public class a {
    public static void c(VungleAdHandle ad) {
    }
}
