// Stand-in for Vungle SDK internal com.vungle.ads.internal.protos.Sdk: only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package com.vungle.ads.internal.protos;

public class Sdk {
    public static class SDKError {
        public static class b {
        }
    }
}
