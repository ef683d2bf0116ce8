// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.ui.a.a: only the member that com.mellenex.support.DismissListener names, in a branch no job runs.
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;

public class a {
    public static void c(a target, DialogInterface dialog) {
    }
}
