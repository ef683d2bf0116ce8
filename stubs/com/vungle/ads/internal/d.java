// Stand-in for Vungle SDK internal com.vungle.ads.internal.d: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.vungle.ads.internal;

import com.mellenex.support.AdInternalHost;
import com.mellenex.support.AdPayload;

public class d {
    public static void a(AdInternalHost host, AdPayload payload) {
    }
}
