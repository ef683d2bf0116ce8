/*
 * Moves clearable notifications into the app's own registry in the background. Connecting the
 * listener and each posted notification call scheduleCleanup, which queues a CleanupTask on a
 * single-thread executor when the clear setting is on. The task walks all active notifications and
 * skips any that are ongoing, non-clearable, whitelisted by package, from this app, or without
 * text. It records the rest in the shared NotificationRegistry, cancels them and sends a local
 * broadcast for each. onCreate creates the executor and registers ClearBroadcastReceiver for four
 * clear-related actions, and onDestroy shuts the executor down and unregisters the receiver.
 */
package com.fendalia.app.fc.service;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellenex.support.Prefs;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ClearBroadcastReceiver;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.NotificationRegistry;
import com.fendalia.app.ntf.NotificationInfo;
import com.fendalia.lib.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationServiceListener extends NotificationListenerService {
    public static final int NO_FLAGS = 0;
    public ExecutorService executor;
    public ClearBroadcastReceiver clearReceiver;
    /**
     * Weak handle to this service, set in onCreate and given to both the receiver and every
     * CleanupTask.
     */
    public WeakReference<NotificationServiceListener> serviceRef;


    /**
     * Sent through LocalBroadcastManager, so it stays inside this process; CleanupTask sends it
     * once for every notification it cancels.
     */
    public static void sendClearChangedBroadcast() {
        Intent intent = new Intent("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_CHANGE");
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent);
    }

    /**
     * This action is also in the filter registered in onCreate, so this service's own
     * ClearBroadcastReceiver receives it too.
     */
    public static void sendSwitchChangedBroadcast() {
        Intent intent = new Intent("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_SWITCH_CHANGE");
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Does nothing while the setting is off or the executor is null, which is the case before
     * onCreate and after onDestroy. With one worker thread, queued tasks run one at a time in
     * submit order.
     */
    public final void scheduleCleanup() {
        if (ConfigPrefs.isFc5NotificationClearEnabled() && executor != null) {
            executor.submit(new CleanupTask(serviceRef));
        }
    }

    public static class CleanupTask implements Runnable {
        public final NotificationServiceListener service;

        public CleanupTask(WeakReference<NotificationServiceListener> ref) {
            // The weak reference is dereferenced once, here, so the task keeps a strong reference
            // to the service until it runs.
            this.service = ref.get();
        }

        @Override
        public final void run() {
            // Runs on the executor thread; a null or empty result ends the task with nothing
            // cleared.
            StatusBarNotification[] activeNotifications = service.getActiveNotifications();
            if (activeNotifications == null || activeNotifications.length == 0) {
                return;
            }

            for (StatusBarNotification notification : activeNotifications) {
                if (notification != null) {
                    if (TextUtils.isEmpty(notification.getPackageName()) || notification.getNotification() == null) {
                        continue;
                    }
                    // Ongoing or non-clearable notifications are kept
                    int flags = notification.getNotification().flags;
                    // Either flag alone is enough to keep the notification.
                    boolean hasSystemFlags = (flags & Notification.FLAG_NO_CLEAR) == Notification.FLAG_NO_CLEAR ||
                            (flags & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT;
                    if (hasSystemFlags) {
                        continue;
                    }

                    String packageName = notification.getPackageName();
                    // The whitelist is one preference string of package names separated by '#'. It
                    // is read again for every notification, so a change made during a pass applies
                    // to the notifications that follow.
                    String whl = Prefs.getString("key_user_notification_whit_list", "", null);
                    String[] toClean01 = whl.split("#");
                    boolean b = new HashSet<>(Arrays.asList(toClean01)).contains(packageName);
                    if (b) {
                        continue;
                    }
                    // Notifications posted by this app itself are never cleared.
                    if (AppContextHolder.appContext.getPackageName().equals(notification.getPackageName())) {
                        continue;
                    }
                }

                NotificationInfo info = new NotificationInfo(notification);
                // Notifications with neither title nor content are left on screen and are not
                // recorded.
                if (TextUtils.isEmpty(info.title) && TextUtils.isEmpty(info.content)) {
                    continue;
                }

                // 加入列表
                NotificationRegistry registry = NotificationRegistry.getInstance();
                // The registry list is shared, so the check and the add are made under the
                // registry's lock; the contains check keeps one entry per equal NotificationInfo.
                synchronized (registry) {
                    if (!registry.notifications.contains(info)) {
                        registry.notifications.add(info);
                    }
                }
                // Cancelled by key only after it is recorded, so the registry already holds it
                // when the broadcast below goes out.
                service.cancelNotification(notification.getKey());

                sendClearChangedBroadcast();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set before the receiver is built and before any task is scheduled, since both
        // read it.
        serviceRef = new WeakReference<>(this);

        // Guards against registering the receiver a second time.
        if (clearReceiver == null) {
            clearReceiver = new ClearBroadcastReceiver(serviceRef);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_WHITE_LIST_CHANGE");
            filter.addAction("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_SWITCH_CHANGE");
            filter.addAction("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_CHANGE");
            filter.addAction("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_PERMISSION_CHANGE");
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(clearReceiver, filter);
        }

        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running task and drops queued ones; nulling the field then
        // turns scheduleCleanup into a no-op.
        executor.shutdownNow();
        executor = null;
        if (clearReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(clearReceiver);
        }
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        Logger.debugJoined("TAG_NotificationClearService", "onListenerConnected: ");
        // Clears what is already showing when the listener connects.
        scheduleCleanup();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        // Each new notification starts a full pass over all active notifications, not only sbn.
        scheduleCleanup();
    }
}
