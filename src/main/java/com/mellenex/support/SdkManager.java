/*
 * Lazily created singleton that reacts to two events. A progress value is stored as deviceVolume
 * and sent to every session in SessionRegistry. A foreground change calls into the Open
 * Measurement class walking.a.
 */
package com.mellenex.support;

import android.os.Handler;
import android.webkit.WebView;

public class SdkManager implements ForegroundObserver.Listener, ProgressListener {
    /**
     * Created on the first getInstance call with a new SessionFactory and SdkHelper, then returned
     * on later calls.
     */
    public static SdkManager instance;

    public final SessionFactory sessionFactory;
    public final SdkHelper helper;

    public float deviceVolume = 0.0F;

    public SessionRegistry session;
    public VolumeObserver context;
    public SdkManager(SessionFactory sessionFactory, SdkHelper helper) {
        this.sessionFactory = sessionFactory;
        this.helper = helper;
    }

    public static SdkManager getInstance() {
        SdkManager current = instance;
        if (current == null) {
            SdkHelper helper = new SdkHelper();
            SessionFactory factory = new SessionFactory();
            instance = new SdkManager(factory, helper);
        }

        return instance;
    }

    @Override
    public final void onProgress(float progress) {
        this.deviceVolume = progress;
        // The registry is fetched on the first progress call and kept afterwards.
        if(this.session == null){
            this.session = SessionRegistry.INSTANCE;
        }

        // push the new device volume to every active session's web view
        for (OmidSession store : this.session.getSessions()) {
            // Each session's publisher supplies a web view, which is passed along with the name
            // setDeviceVolume and the value to the shared instance held in internal.b.a.
            com.iab.omid.library.vungle.publisher.a adSessionStatePublisher = store.publisher;
            com.iab.omid.library.vungle.internal.b omidJsScriptInjector = com.iab.omid.library.vungle.internal.b.a;
            WebView webView = adSessionStatePublisher.h();
            omidJsScriptInjector.getClass();
            omidJsScriptInjector.a(webView, "setDeviceVolume", progress);
        }
    }

    @Override
    public final void onChanged(boolean isForeground) {
        // Entering the foreground calls walking.a.b(). Leaving it removes the pending callback l
        // from handler j and clears j, so a second background event finds j null and does nothing.
        if (isForeground) {
            com.iab.omid.library.vungle.walking.a.h.getClass();
            com.iab.omid.library.vungle.walking.a.b();
        } else {
            com.iab.omid.library.vungle.walking.a.h.getClass();
            Handler handler = com.iab.omid.library.vungle.walking.a.j;
            if (handler != null) {
                handler.removeCallbacks(com.iab.omid.library.vungle.walking.a.l);
                com.iab.omid.library.vungle.walking.a.j = null;
            }
        }
    }
    
}
