/*
 * Foreground service that does nothing on each start request except post the permanent
 * notification and ask to be restarted with START_STICKY; it cannot be bound. The static
 * startForegroundWork is the entry point. Below Android 12 it starts the service directly. On
 * Android 12 and above it tries the same start, and if that throws it schedules a unique periodic
 * WorkManager job that runs ReplaceForegroundServiceWorker instead. Both paths read the context
 * that CleanApplication stores in AppContextHolder, so they need that context to be set first.
 */
package com.fendalia.app;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import com.mellenex.support.AppContextHolder;
import com.mellenex.support.PermanentNotificationManager;
import com.mellenex.support.WorkConstraintsProvider;
import com.mellenex.support.WorkManagerHolder;
import com.fendalia.app.task.workers.ReplaceForegroundServiceWorker;
import com.fendalia.lib.log.Logger;

import java.util.concurrent.TimeUnit;

public class CleanService extends Service {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only works through start requests.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PermanentNotificationManager notificationManager =
                PermanentNotificationManager.getInstance();
        // Runs on every start request, including restarts under START_STICKY, where the intent is
        // null; the intent is not read here.
        notificationManager.startForegroundNotification(CleanService.this);
        return START_STICKY;
    }


    /**
     * 开启前台服务；Android 12 及以上启动失败时改用 WorkManager 周期任务
     */
    public static void startForegroundWork() {
        // Reads the application context that CleanApplication.attachBaseContext stored, so this
        // must not run before that point.
        Intent intent = new Intent(AppContextHolder.appContext, CleanService.class);
        // Below API 31 the start is not wrapped, so any exception goes to the caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ContextCompat.startForegroundService(AppContextHolder.getAppContext(), intent);
        } else {
            // From API 31, starting a foreground service while the app is in the background can
            // throw, and the catch below handles that by falling back to WorkManager.
            try {
                Logger.debugJoined("TAG-MainService", "启动前台服务");
                ContextCompat.startForegroundService(AppContextHolder.getAppContext(), intent);
            } catch (Exception e) {
                Logger.debugJoined("TAG-MainService", "服务启动失败，使用workManager");
                // The input data tells the worker where the run was requested from.
                Data inputData = new Data.Builder().putString("KEY_EXECUTE_FROM",
                        "Android12及以上启动常驻通知栏").build();
                // Double-checked lazy creation of the shared holder, so concurrent callers end up
                // with one instance.
                if (WorkManagerHolder.instance == null) {
                    synchronized (WorkManagerHolder.class) {
                        if (WorkManagerHolder.instance == null) {
                            WorkManagerHolder.instance = new WorkManagerHolder();
                        }
                    }
                }
                WorkManagerHolder holder = WorkManagerHolder.instance;
                if (WorkConstraintsProvider.instance == null) {
                    synchronized (WorkConstraintsProvider.class) {
                        if (WorkConstraintsProvider.instance == null) {
                            WorkConstraintsProvider.instance = new WorkConstraintsProvider();
                        }
                    }
                }
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiresDeviceIdle(false);
                // Every constraint is turned off, so the job may run whatever the device's idle,
                // charging, battery, storage or network state.
                Constraints constraints = constraintsBuilder.setRequiresCharging(false).setRequiresBatteryNotLow(false)
                        .setRequiresStorageNotLow(false).setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();
                PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(
                        ReplaceForegroundServiceWorker.class, 15L, TimeUnit.MINUTES);
                requestBuilder.setInputData(inputData);
                requestBuilder.setConstraints(constraints);
                requestBuilder.addTag("ForegroundWorkerTag");
                PeriodicWorkRequest request = requestBuilder.build();
                // REPLACE drops any job already enqueued under this unique name, so repeated start
                // failures still leave only one periodic job.
                holder.workManager.enqueueUniquePeriodicWork("ForegroundWorker",
                        ExistingPeriodicWorkPolicy.REPLACE, request);
            }
        }
    }
}
