// Stand-in for Google Mobile Ads: shared helper of the stand-ins; delivers SDK callbacks later on the main thread, as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
