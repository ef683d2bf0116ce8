package com.mellenex.support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Activates the fetched configs after a successful fetch; completes with whether anything
 * changed.
 */
public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigClient client;

    public ActivateContinuation(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object result) {
        return Tasks.forResult(client.activate());
    }
}
