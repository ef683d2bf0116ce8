// Stand-in for Vungle SDK internal com.vungle.ads.internal.presenter.b: only the members that com.mellenex.support.ClickHandler and com.mellenex.support.DismissListener name, in branches no job runs.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class b {
    public static void a(b target, DialogInterface dialog) {
    }

    public static void b(b target, DialogInterface dialog, int which) {
    }
}
