package com.mellenex.support;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a;
import com.google.firebase.remoteconfig.internal.c;
import com.google.firebase.remoteconfig.internal.d;

import java.util.concurrent.Executor;

/**
 * The remote config client: the executor its tasks run on, the defaults cache, the activated
 * configs, the fetch handler with its metadata preferences, and the store that reads values
 * (activated first, then defaults). This build has no config server, so a fetch brings nothing
 * new and the defaults serve.
 */
public class RemoteConfigClient {
    public final Context context;
    /**
     * Runs each task inline on the calling thread.
     */
    public final Executor executor = Runnable::run;
    public final a defaultsCache = new a();
    public final a activatedCache = new a();
    public final ConfigStore store;
    public final c fetchHandler;

    public RemoteConfigClient(Context context) {
        this.context = context;
        this.store = new ConfigStore(activatedCache, defaultsCache);
        d metadata = new d(context.getSharedPreferences("frc_stand_in_metadata", Context.MODE_PRIVATE));
        this.fetchHandler = new c(executor, metadata);
    }

    /**
     * Applies config settings: the minimum fetch interval goes to the fetch metadata.
     */
    public void setConfigSettings(com.google.firebase.remoteconfig.a settings) {
        synchronized (fetchHandler.h.b) {
            fetchHandler.h.a.edit()
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                    .apply();
        }
    }

    /**
     * Activates the fetched configs. Nothing is ever fetched, so nothing changes: false.
     */
    public boolean activate() {
        return false;
    }
}
