// Stand-in for Open Measurement SDK internal com.iab.omid.library.vungle.internal.b: only the members that com.mellenex.support.SdkManager and com.mellenex.support.WebViewVisibilityTracker names, in branches no job runs.
package com.iab.omid.library.vungle.internal;

import android.webkit.WebView;

public class b {
    public static final b a = new b();

    public void a(WebView webView, String method, Object... params) {
    }
}
