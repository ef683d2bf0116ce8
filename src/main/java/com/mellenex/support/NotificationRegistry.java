package com.mellenex.support;

import com.fendalia.app.ntf.NotificationInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Process-wide list of the notifications the listener service has taken off the status bar.
 * Callers that change the list lock on the registry.
 */
public final class NotificationRegistry {
    private static volatile NotificationRegistry instance;

    public final ArrayList<NotificationInfo> notifications = new ArrayList<>();

    private NotificationRegistry() {
    }

    public static NotificationRegistry getInstance() {
        if (instance == null) {
            synchronized (NotificationRegistry.class) {
                if (instance == null) {
                    instance = new NotificationRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts the list in place (NotificationInfo's own order) and returns it, not a copy, so a
     * removal by index from the returned list removes from the registry.
     */
    @SuppressWarnings("unchecked")
    public synchronized ArrayList<NotificationInfo> getSortedItems() {
        Collections.sort((ArrayList) notifications);
        return notifications;
    }
}
