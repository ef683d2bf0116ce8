// Stand-in for Open Measurement SDK type OmidSession (missing from the tree): only the members that com.mellenex.support.OmidSessionBase and com.mellenex.support.SdkManager and com.mellenex.support.WebViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import android.view.View;

import java.lang.ref.WeakReference;

public class OmidSession {
    public final SessionPartner partner;
    public final WebSession webSession;
    public final com.iab.omid.library.vungle.publisher.a publisher = new com.iab.omid.library.vungle.publisher.a();
    public final WeakReference<View> viewReference = new WeakReference<>(null);

    public OmidSession(SessionPartner partner, WebSession webSession) {
        this.partner = partner;
        this.webSession = webSession;
    }
}
