// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.a (a config cache: the defaults or the activated configs), kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a {
    public volatile b container;

    /**
     * Stores the container and completes with it.
     */
    @SuppressWarnings("rawtypes")
    public Task c(b configContainer) {
        this.container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
