// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.b (renamed b_2 in the tree): only the member that com.mellenex.support.ClickHandler names, in a branch no job runs.
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

public class b_2 {
    public static void a(b_2 target, DialogInterface dialog, int which) {
    }
}
