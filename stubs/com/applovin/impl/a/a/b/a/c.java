// Stand-in for AppLovin SDK internal com.applovin.impl.a.a.b.a.c: only the member that com.mellenex.support.ClickDispatcher kind 1 names, in a branch no job runs.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c {
    public static void a(c item, View view) {
    }
}
