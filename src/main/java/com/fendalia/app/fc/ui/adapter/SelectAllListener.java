/*
 * Toggles a whole recycle-bin group from its select-all label. If every photo is selected, all are
 * cleared; otherwise all are selected. The shared manager then updates its totals and notifies its
 * listeners.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.View;

import com.mellenex.support.RecycleGroup;
import com.fendalia.app.fc.mgr.RecycleBinManager;

class SelectAllListener implements View.OnClickListener {
    public final        RecycleGroup    group;
    public final        PhotoGroupAdapter    adapter;

    public SelectAllListener(PhotoGroupAdapter adapter, RecycleGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        RecycleGroup currentGroup = group;
        RecycleBinManager manager = adapter.manager;
        boolean allSelected = true;

        for (int i = 0; i < currentGroup.items.size(); i++) {
            if (!currentGroup.items.get(i).isSelected) {
                allSelected = false;
                break;
            }
        }
        // With three photos of which one is unselected, allSelected is false, so all three become
        // selected. An empty group changes nothing.
        boolean targetSelected = !allSelected;

        for (int i = 0; i < currentGroup.items.size(); i++) {
            currentGroup.items.get(i).isSelected = targetSelected;
        }

        manager.updateSelectionTotals();

        manager.notifyListeners();
    }
}
