package com.mellenex.support;

import java.util.concurrent.Callable;

/**
 * Applies config settings to the remote config client on its executor. kind 1 is the only one
 * the app uses (set the settings).
 */
public final class SettingsCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfigClient client;
    public final com.google.firebase.remoteconfig.a settings;

    public SettingsCallable(int kind, RemoteConfigClient client, com.google.firebase.remoteconfig.a settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.setConfigSettings(settings);
        return null;
    }
}
