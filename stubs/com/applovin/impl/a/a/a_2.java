// Stand-in for AppLovin SDK internal com.applovin.impl.a.a.a_2: only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package com.applovin.impl.a.a;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class a_2 {
    /** Named by com.mellenex.support.ClickDispatcher kind 0, which no job runs. */
    public static void e(a_2 view, View clicked) {
    }

    public static void f(a_2 view, FrameLayout frame, View child, ViewTreeObserver observer,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
