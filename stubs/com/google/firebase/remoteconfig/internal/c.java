// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.c: only the members that com.mellenex.support.CallbackRouter and com.mellenex.support.TaggedListener and com.mellenex.support.MultiTypeFactory and com.fendalia.lib.remoteConfig.RemoteConfigHelper name; no fetch is made.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

// Fetch handler: no fetch is made; the stored configs task completes with nothing new.
public class c {
    public static final long j = 43200L;
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    public final d h;
    public final Store f = new Store();

    public c(Executor executor, d metadata) {
        this.c = executor;
        this.h = metadata;
    }

    public static class Store {
        public Task b() {
            return Tasks.forResult(null);
        }
    }

    public static class a {
    }
}
