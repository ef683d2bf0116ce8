package com.mellenex.support;

import android.content.Context;

/**
 * The remote-config component of the Firebase app: one client per app, built on first use.
 */
public class RemoteConfigComponent {
    public final Context context;
    private RemoteConfigClient client;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getDefault() {
        if (client == null) {
            client = new RemoteConfigClient(context);
        }
        return client;
    }
}
