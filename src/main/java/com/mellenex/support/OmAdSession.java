package com.mellenex.support;

import android.view.View;

public abstract class OmAdSession {

    public abstract void start();

    public abstract void reset();

    public abstract void finish();

    /**
     * Registers the ad view with the session.
     */
    public abstract void registerAdView(View adView, AdViewData viewData);

    public abstract void removeAdView(View adView);

    public abstract void addFriendlyObstruction(View obstruction);

    /**
     * Creates a new session; the SDK must be activated first.
     */
    public static OmAdSessionImpl createSession(OmSessionContext adSessionContext, OmSessionConfig adSessionConfiguration) {
        // Fails with IllegalStateException before activation, and no session object is created
        // then.
        if (!AdSdkInitializer.initState.enabled) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new OmAdSessionImpl(adSessionContext, adSessionConfiguration);
    }
}
