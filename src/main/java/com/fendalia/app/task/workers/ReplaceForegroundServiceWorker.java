/*
 * A background job that logs which caller scheduled it, then asks the shared
 * permanent-notification manager to start its foreground notification.
 */
package com.fendalia.app.task.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mellenex.support.PermanentNotificationManager;
import com.mellenex.support.StringFormatter;
import com.fendalia.lib.log.Logger;

public class ReplaceForegroundServiceWorker extends Worker {
    public ReplaceForegroundServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override // androidx.work.Worker
    @NonNull
    public final ListenableWorker.Result doWork() {
        // The caller's tag is read from the input data under KEY_EXECUTE_FROM and appears only in
        // this debug log line.
        Logger.debugJoined("TAG_ReplaceForegroundServiceWorker", StringFormatter.concat("doWork: ", getInputData().getString("KEY_EXECUTE_FROM")));
        PermanentNotificationManager.getInstance().startForegroundNotification(null);
        // Success is returned without checking whether the notification actually started.
        return ListenableWorker.Result.success();
    }
}
