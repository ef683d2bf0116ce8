// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.d: only the members that com.mellenex.support.CallbackRouter and com.fendalia.lib.remoteConfig.RemoteConfigHelper name; no fetch is made.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

// Fetch metadata: the preferences it is kept in, and the lock held while editing them.
public class d {
    public final SharedPreferences a;
    public final Object b = new Object();

    public d(SharedPreferences preferences) {
        this.a = preferences;
    }
}
