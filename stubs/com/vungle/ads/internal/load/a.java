// Stand-in for Vungle SDK internal com.vungle.ads.internal.load.a: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.vungle.ads.internal.load;

import com.mellenex.support.LoadCallback;

public class a {
    public static void a(a loader, LoadCallback callback) {
    }
}
