/*
 * Two-step loader for the virus app list activity. Action 0 marks each installed app as selected
 * when its package is in the white list, appends every app to apps, and posts action 1 to the main
 * thread with the same activity and list. Any other action hands that list to the adapter, sets
 * the list's background and refreshes the adapter.
 */
package com.mellenex.support;

import androidx.core.content.ContextCompat;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC11VirusAppListActivity;
import com.fendalia.lib.utils.InstalledAppManager;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class VirusAppListLoader implements Runnable {
    public final int action;
    public final List apps;
    public final FC11VirusAppListActivity activity;

    public VirusAppListLoader(FC11VirusAppListActivity activity, List apps, int action) {
        this.action = action;
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = FC11VirusAppListActivity.DEFAULT_CODE;
                FC11VirusAppListActivity loadingActivity = this.activity;
                loadingActivity.getClass();
                // The new ArrayList copies only references, so selected is set on the same entry
                // objects the manager returned.
                List allApp = new ArrayList(InstalledAppManager.getInstance().getApps());
                List whiteList = VirusWhiteListLoader.loadWhiteList();
                for (int appIndex = 0; appIndex < allApp.size(); appIndex++) {
                    VirusEntry appEntry = (VirusEntry) allApp.get(appIndex);
                    // Resetting first keeps an earlier selection from carrying over; each entry is
                    // compared against every white-list string, and any match marks it.
                    appEntry.selected = false;
                    for (int j = 0; j < whiteList.size(); j++) {
                        String packageName = (String) whiteList.get(j);
                        if (appEntry.packageName.equals(packageName)) {
                            appEntry.selected = true;
                        }
                    }
                    // Every app is appended, selected or not; any entries already in apps remain.
                    this.apps.add(appEntry);
                }
                ThreadUtils.runOnMainThread(new VirusAppListLoader(loadingActivity, this.apps, 1));
                return;
            default:
                FC11VirusAppListActivity shownActivity = this.activity;
                shownActivity.adapter.setItems(this.apps);
                ((EmptyListBinding) shownActivity.binding).recyclerView.setBackground(ContextCompat.getDrawable(shownActivity, R.drawable.bg_white_16));
                shownActivity.adapter.notifyDataSetChanged();
                return;
        }
    }
}
