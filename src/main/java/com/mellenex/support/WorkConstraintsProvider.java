package com.mellenex.support;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/**
 * The constraints of the app's background work: none, so a job may run in any device state.
 */
public final class WorkConstraintsProvider {

    public static volatile WorkConstraintsProvider instance;

    public final Constraints constraints = new Constraints.Builder()
            .setRequiresCharging(false)
            .setRequiresBatteryNotLow(false)
            .setRequiresStorageNotLow(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build();
}
