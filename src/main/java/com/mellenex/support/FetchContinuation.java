package com.mellenex.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The fetch step after the stored configs are read. There is no config server in this build, so
 * it completes at once with nothing fetched.
 */
public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    public final com.google.firebase.remoteconfig.internal.c fetchHandler;
    public final long minimumFetchIntervalInSeconds;

    public FetchContinuation(com.google.firebase.remoteconfig.internal.c fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forResult(null);
    }
}
