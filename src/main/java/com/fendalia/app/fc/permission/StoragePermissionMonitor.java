/*
 * Polls once a second on its own HandlerThread until all-files access is held, then reports
 * success to the callback and stops. If 60 seconds pass first, it reports a timeout instead. Below
 * Android R the first poll counts as granted. PermissionTransitionActivity sets callback,
 * startTime and active directly, then starts the thread and posts the first message with what 1.
 */
package com.fendalia.app.fc.permission;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.mellenex.support.PermissionCallback;

public class StoragePermissionMonitor {

    public HandlerThread pollThread;
    public volatile Handler pollHandler;
    public volatile boolean active;
    public volatile PermissionCallback callback;
    public long startTime = 0L;

    public class StoragePollCallback implements Handler.Callback {
        StoragePollCallback() {
        }

        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message msg) {
            // stop can run on the main thread while a message is queued, so each message first
            // checks that polling is still active.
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
                // Below Android R there is no all-files permission, so success is reported on the
                // first poll.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (cb != null) {
                        cb.success();
                    }
                    stop();
                } else if (Environment.isExternalStorageManager()) {
                    if (cb != null) {
                        cb.success();
                    }
                    stop();
                } else {
                    // A local copy is used because stop may null the field from another thread.
                    // The next poll is scheduled one second later.
                    Handler handler = pollHandler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Synchronized because the main thread and the poll thread both call it. Repeated calls are
     * harmless because each step checks for null, and pending polls are removed before the thread
     * quits.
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
