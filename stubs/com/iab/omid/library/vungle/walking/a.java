// Stand-in for Open Measurement SDK internal com.iab.omid.library.vungle.walking.a: only the members that com.mellenex.support.SdkManager names, in branches no job runs.
package com.iab.omid.library.vungle.walking;

import android.os.Handler;

public class a {
    public static final Object h = new Object();
    public static Handler j;
    public static final Runnable l = () -> { };

    public static void b() {
    }
}
