// Stand-in for Vungle SDK internal com.vungle.ads.g: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.vungle.ads;

import android.view.View;

public class g {
    public static void d(g ad, View view) {
    }
}
