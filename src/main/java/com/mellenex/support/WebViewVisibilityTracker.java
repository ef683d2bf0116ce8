/*
 * Process-wide ForegroundObserver that relays app foreground changes to the ad sessions in
 * AdSessionRegistry. onForegroundChanged sends a setState message with foregrounded or
 * backgrounded to each eligible session's WebView through the bridge. isForceForeground reports
 * the app as foregrounded while any session's view has window focus.
 */
package com.mellenex.support;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class WebViewVisibilityTracker extends ForegroundObserver {
    @SuppressLint("StaticFieldLeak")
    public static final WebViewVisibilityTracker INSTANCE = new WebViewVisibilityTracker();

    // Notifies every session whose publisher still holds its WebView of the new app state
    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // The unmodifiable wrapper blocks removal through the iterator. It is a view, not a copy,
        // so adSessions must not change while this loop runs.
        Iterator it = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.adSessions).iterator();
        while (it.hasNext()) {
            OmidSession session = (OmidSession) it.next();
            com.iab.omid.library.vungle.publisher.a publisher = session.publisher;
            if (publisher.a_4.get() != null) {
                String str = (isForeground ? "foregrounded" : "backgrounded");
                com.iab.omid.library.vungle.internal.b bridge = com.iab.omid.library.vungle.internal.b.a;
                WebView webView = publisher.h();
                bridge.getClass();
                bridge.a(webView, "setState", str);
            }
        }
    }

    @Override
    public final boolean isForceForeground() {
        Collection collection = AdSessionRegistry.INSTANCE.getAdSessions();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            OmidSession session = (OmidSession) it.next();
            View referencedView = session.viewReference.get();
            // Sessions whose view has been cleared are skipped. With two sessions, one cleared and
            // one focused, the loop returns true at the second.
            if (referencedView != null && referencedView.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
