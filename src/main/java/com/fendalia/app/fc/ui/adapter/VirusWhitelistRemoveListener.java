/*
 * Removes one app from the virus whitelist: it drops the adapter row, clears the installed app's
 * selected flag, saves the shortened package list as JSON in preferences and reports the package
 * as deselected.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.View;

import com.mellenex.support.Prefs;
import com.mellenex.support.JsonMapper;
import com.mellenex.support.VirusEntry;
import com.mellenex.support.VirusWhiteListLoader;
import com.fendalia.lib.utils.InstalledAppManager;

import java.util.ArrayList;

class VirusWhitelistRemoveListener implements View.OnClickListener {

    public final VirusWhitelistAdapter adapter;
    public final int position;
    public final VirusEntry item;

    public VirusWhitelistRemoveListener(VirusWhitelistAdapter adapter, int position, VirusEntry item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> list = VirusWhiteListLoader.loadWhiteList();
        // A stale position outside the current list is ignored, and then the saved list is left
        // unchanged.
        if (position >= 0 && adapter.getItemCount() > position) {
            adapter.notifyItemRemoved(position);
            if (position != adapter.items.size()) {
                adapter.notifyDataSetChanged();
            }

            adapter.items.remove(position);

            // The installed app entry is looked up by package name and may be absent.
            VirusEntry app = InstalledAppManager.getInstance().findApp(item.packageName);
            if (app != null) {
                app.selected = false;
            }

            list.remove(item.packageName);
            // The whole list is written back under KEY_VIRUS_SCAN_WHITE_LIST, replacing the stored
            // value.
            Prefs.putString(
                    "KEY_VIRUS_SCAN_WHITE_LIST",
                    JsonMapper.toJson(list),
                    null);

            adapter.listener.onAppSelected(item.packageName, false);
        }
    }
}
