// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.b.b: only the member that com.mellenex.support.ClickHandler names, in a branch no job runs.
package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

public class b {
    public static void f(Runnable target, DialogInterface dialog, int which) {
    }
}
