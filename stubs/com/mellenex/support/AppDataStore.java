// Stand-in for Firebase type AppDataStore (missing from the tree): only the members that com.mellenex.support.ServiceProvider names, in branches no job runs.
package com.mellenex.support;

import android.content.Context;

public class AppDataStore {
    public final Context context;
    public final String persistenceKey;
    public final Object publisher;

    public AppDataStore(Context context, String persistenceKey, Object publisher) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.publisher = publisher;
    }
}
