/*
 * Static wrappers that set a required network request and the important-while-foreground flag on a
 * JobScheduler JobInfo.Builder; both builder methods need API 28 or later.
 */
package com.mellenex.support;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoHelper {
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
