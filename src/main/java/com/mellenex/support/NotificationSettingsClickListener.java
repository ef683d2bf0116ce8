/*
 * Each instance serves one control on the notification clean settings screen: action 0 toggles
 * cleaning, any other action toggles the app row whose VirusEntry is the clicked view's tag. Each
 * change is saved, then announced by broadcast.
 */
package com.mellenex.support;

import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fendalia.app.fc.service.NotificationServiceListener;
import com.fendalia.app.fc.ui.FC5NotificationCleanSettingsActivity;

import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Arrays;

/**
 * Notification clean settings. Action 0 is the on/off switch; action 1 a row of the app list,
 * which adds the app to or removes it from the '#'-joined whitelist of apps whose notifications
 * are kept.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final FC5NotificationCleanSettingsActivity activity;
    public final int action;

    public NotificationSettingsClickListener(FC5NotificationCleanSettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // The new state is the opposite of what the switch icon shows now.
            boolean turnOn = !activity.binding.switcher.iconView.isSelected();
            if (turnOn && !NotificationAccessChecker.isGranted()) {
                // Cannot clean without listener access: ask for it first.
                NotificationAccessChecker.openSettings(activity);
                return;
            }
            Prefs.putBoolean("key_fc5_notification_clear_enable", "__global_config__", turnOn);
            activity.binding.switcher.setSwitcherSelected(turnOn);
            // The header is hidden while cleaning is on and shown while it is off.
            activity.binding.header.setVisibility(turnOn ? View.GONE : View.VISIBLE);
            NotificationServiceListener.sendSwitchChangedBroadcast();
            return;
        }
        Object tag = view.getTag();
        if (!(tag instanceof VirusEntry)) {
            return;
        }
        VirusEntry entry = (VirusEntry) tag;
        entry.selected = !entry.selected;
        String stored = Prefs.getString("key_user_notification_whit_list", "", null);
        // The stored string starts with '#', so splitting gives an empty first name, removed next;
        // the linked set drops duplicates and keeps order, e.g. "#a#b" splits to "", "a", "b".
        LinkedHashSet<String> names = new LinkedHashSet<>(Arrays.asList(stored.split("#")));
        names.remove("");
        if (entry.selected) {
            names.add(entry.packageName);
        } else {
            names.remove(entry.packageName);
        }
        // Each name gets a leading '#', e.g. {a, c} gives "#a#c"; an empty set gives an empty
        // string.
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            builder.append('#').append(name);
        }
        ConfigPrefs.setUserNotificationWhitelist(builder.toString());
        // Redraws only the clicked row; an entry no longer in the adapter's list is skipped.
        int position = activity.adapter.items.indexOf(entry);
        if (position >= 0) {
            activity.adapter.notifyItemChanged(position);
        }
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .sendBroadcast(new Intent("com.ludashi.clean.ACTION_NOTIFICATION_CLEAR_WHITE_LIST_CHANGE"));
    }
}
