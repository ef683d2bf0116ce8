package com.fendalia.app.tool.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendalia.lib.log.Logger;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.Prefs;

/**
 * Told by the launcher that a pinned shortcut was created (extras "id" and "label"); remembers it
 * and reports the creation.
 */
public class CreateShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");
        CharSequence label = intent.getCharSequenceExtra("label");
        Logger.debugJoined("ShortcutV2", "shortcut created: " + id + " / " + label);
        Prefs.putBoolean("key_shortcut_created_" + id, "__global_config__", true);
        AnalyticsManager.logEventWithExtra("shortcut", "shortcut_created", id);
    }
}
