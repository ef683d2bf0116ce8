// Stand-in for Open Measurement SDK internal com.iab.omid.library.vungle.publisher.a: only the members that com.mellenex.support.SdkManager and com.mellenex.support.WebViewVisibilityTracker names, in branches no job runs.
package com.iab.omid.library.vungle.publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class a {
    public final WeakReference<WebView> a_4 = new WeakReference<>(null);

    public WebView h() {
        return a_4.get();
    }
}
