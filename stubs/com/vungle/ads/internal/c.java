// Stand-in for Vungle SDK internal com.vungle.ads.internal.c: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.vungle.ads.internal;

import android.view.View;

public class c {
    public static boolean a(c tracker) {
        return true;
    }

    public interface b {
        void onImpression(View view);
    }
}
