/*
 * Each listener is bound to one result activity, one scanned app and one action code. onClick
 * works on that activity's dialog, adapter and empty-list check, so several listeners share the
 * same page state.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.model.data.virus.InstalledAppVirus;
import com.fendalia.app.fc.ui.FC11VirusResultActivity;

import java.util.ArrayList;

/**
 * Buttons of the result page's "add to whitelist" dialog. Action 0 (later) only closes it; action
 * 1 stores the app's package under KEY_VIRUS_SCAN_WHITE_LIST and drops its card.
 */
public final class WhitelistDialogListener implements View.OnClickListener {
    public final FC11VirusResultActivity activity;
    public final InstalledAppVirus item;
    public final int action;

    public WhitelistDialogListener(FC11VirusResultActivity activity, InstalledAppVirus item, int action) {
        this.activity = activity;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Both actions close the dialog first. dismiss runs only while the dialog is attached.
        if (activity.whitelistDialog != null && activity.whitelistDialog.isAdded()) {
            activity.whitelistDialog.dismiss();
        }
        // Any action code other than 1, not only 0, stops here once the dialog is closed.
        if (action != 1) {
            return;
        }
        String packageName = item.getPackageName();
        ArrayList<String> list = VirusWhiteListLoader.loadWhiteList();
        // A package already in the list is not written again, so the stored JSON has no
        // duplicates. The event, card removal and finish check still run.
        if (!list.contains(packageName)) {
            list.add(packageName);
            Prefs.putString("KEY_VIRUS_SCAN_WHITE_LIST", JsonMapper.toJson(list), null);
        }
        AnalyticsManager.getInstance().logEventWithExtra("virus_scan", "whitelist_add_suc", packageName);
        // The card is removed before finishIfNoItems, so that check sees the list without this
        // app.
        activity.adapter.removeItem(item.getKey(), item);
        activity.finishIfNoItems();
    }
}
