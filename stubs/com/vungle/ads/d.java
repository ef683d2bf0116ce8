// Stand-in for Vungle SDK internal com.vungle.ads.d: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.vungle.ads;

import android.view.View;

public class d {
    public static void a(d ad, View view) {
    }
}
