/*
 * Receives broadcasts and, for four notification-clear actions, asks the listener service to
 * schedule a cleanup. The service is held through a weak reference, so the receiver does not keep
 * it alive. Every action is logged first. A null intent, a null action or a cleared reference then
 * ends the call without reaching the service.
 */
package com.mellenex.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendalia.app.fc.service.NotificationServiceListener;
import com.fendalia.lib.log.Logger;

import java.lang.ref.WeakReference;

/**
 * Registered by the listener service for the clear, switch, whitelist and permission broadcasts.
 * Each one makes the service sweep the status bar again (the sweep itself checks the switch).
 */
public final class ClearBroadcastReceiver extends BroadcastReceiver {
    /**
     * This may be null or cleared; onReceive checks both before use.
     */
    public final WeakReference<NotificationServiceListener> serviceRef;

    public ClearBroadcastReceiver(WeakReference<NotificationServiceListener> serviceRef) {
        this.serviceRef = serviceRef;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is treated the same as an intent with no action.
        String action = intent == null ? null : intent.getAction();
        Logger.debugJoined("TAG_NotificationClearService", StringFormatter.concat("clear receiver: ", action));
        if (action == null) {
            return;
        }
        // Only the four listed actions reach the service, and they are all handled alike. Any
        // other action falls to default and does nothing.
        switch (action) {
            case "com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_WHITE_LIST_CHANGE":
            case "com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_SWITCH_CHANGE":
            case "com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_CHANGE":
            case "com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_PERMISSION_CHANGE":
                NotificationServiceListener service = serviceRef == null ? null : serviceRef.get();
                if (service != null) {
                    service.scheduleCleanup();
                }
                break;
            default:
                break;
        }
    }
}
