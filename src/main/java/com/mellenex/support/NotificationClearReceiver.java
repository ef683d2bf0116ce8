/*
 * Refreshes the notification-clean list when the clear-change broadcast arrives. The presenter is
 * taken from the weak reference once, at construction, and kept in a final field. Each matching
 * broadcast empties the presenter's adapter and refills it from NotificationRegistry's sorted
 * items.
 */
package com.mellenex.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendalia.app.fc.worker.NotificationCleanPresenter;
import com.fendalia.app.ntf.NotificationInfo;
import com.fendalia.lib.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NotificationClearReceiver extends BroadcastReceiver {
    public final NotificationCleanPresenter service;

    public NotificationClearReceiver(WeakReference<NotificationCleanPresenter> weakReference) {
        this.service = weakReference.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debugJoined("TAG_NotificationClearService", StringFormatter.concat("onReceive: action = ", action));
        // Every broadcast is logged, but only this action refreshes the list.
        if ("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_CHANGE".equals(action)) {
            ArrayList<NotificationInfo> arrayList = NotificationRegistry.getInstance().getSortedItems();
            NotificationCleanPresenter presenter = this.service;
            NotificationListAdapter notificationListAdapter = presenter.adapter;
            // Clearing and notifying before addItems makes the list show only the registry's
            // current items, never a mix with stale rows.
            notificationListAdapter.items.clear();
            notificationListAdapter.notifyDataSetChanged();
            presenter.adapter.addItems(arrayList);
        }
    }
}
