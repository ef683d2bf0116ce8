// Stand-in for Vungle SDK internal com.vungle.ads.a: only the members that com.mellenex.support.TaskRunner and com.mellenex.support.DeferredCall name, in branches no job runs.
package com.vungle.ads;

import com.mellenex.support.VungleAdHandle;

public class a {
    public static void c(VungleAdHandle ad) {
    }

    public static void b(com.vungle.ads.internal.protos.Sdk.SDKError.b reason, String a, String b, String c, String d) {
    }
}
