// Stand-in for Vungle SDK internal com.vungle.ads.internal.d: only the members that com.mellenex.support.DeferredAction and com.mellenex.support.DeferredCall name, in branches no job runs.
package com.vungle.ads.internal;

import com.mellenex.support.AdInternalHost;
import com.mellenex.support.AdPayload;

public class d {
    public static void a(AdInternalHost host, AdPayload payload) {
    }

    public static void d(android.content.Context context, String placementId, d loader,
            com.mellenex.support.VungleLoadCallback callback, com.mellenex.support.VungleAdRequest request) {
    }
}
