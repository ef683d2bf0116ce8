/*
 * Polls once a second on its own HandlerThread until notification access is granted, then reports
 * success to the callback and stops. If 60 seconds pass first, it reports a timeout instead.
 * PermissionTransitionActivity sets the fields directly. It must set callback, startTime and
 * active before it starts the thread and posts the first message with what 1.
 */
package com.fendalia.app.fc.permission;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.mellenex.support.PermissionCallback;
import com.mellenex.support.PermissionChecker;

public class NotificationPermissionMonitor {

    public HandlerThread pollThread;
    public volatile Handler pollHandler;
    public volatile boolean active;
    public volatile PermissionCallback callback;
    public long startTime = 0L;

    public class NotificationPollCallback implements Handler.Callback {
        NotificationPollCallback() {
        }

        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message msg) {
            // stop can run on the main thread while a message is still queued, so each message
            // first checks that polling is still active.
            if (!active) {
                return false;
            }

            // A local copy is used because stop sets the callback field to null.
            PermissionCallback cb = callback;
            // give up after one minute
            if (startTime + 60000 < System.currentTimeMillis()) {
                if (cb != null) {
                    cb.onTimeout();
                }
                stop();
            }

            // After a timeout, stop has cleared active, so no grant check follows.
            if (!active) {
                return false;
            }

            if (msg.what == 1) {
                if (PermissionChecker.isNotificationGranted()) {
                    if (cb != null) {
                        cb.success();
                    }
                    stop();
                    return false;
                }
                // A local copy is used because stop may null the field from another thread. The
                // next poll is scheduled one second later.
                Handler handler = pollHandler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
            return false;
        }
    }

    /**
     * Synchronized because the main thread (onDestroy, restarts) and the poll thread both call it.
     * Repeated calls are harmless because each step checks for null. Pending polls are removed
     * before the thread quits.
     */
    public final synchronized void stop() {
        active = false;
        if (pollHandler != null) {
            pollHandler.removeMessages(1);
            pollHandler = null;
        }
        if (pollThread != null) {
            pollThread.quitSafely();
            pollThread = null;
        }
        callback = null;
    }
}
