package com.mellenex.support;

import androidx.work.WorkManager;

/**
 * Holds the app's WorkManager (fetched once from the application context).
 */
public final class WorkManagerHolder {

    public static volatile WorkManagerHolder instance;

    public final WorkManager workManager;

    public WorkManagerHolder() {
        workManager = WorkManager.getInstance(AppContextHolder.getAppContext());
    }
}
