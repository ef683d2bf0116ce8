/*
 * Handles a checkbox change on one recycle-bin photo cell. A user tap inverts that entity's
 * isSelected flag, then the adapter's shared RecycleBinManager recomputes its selection totals and
 * notifies its listeners.
 */
package com.fendalia.app.fc.ui.adapter;

import android.widget.CompoundButton;

import com.mellenex.support.RecycleBinEntity;
import com.fendalia.app.fc.mgr.RecycleBinManager;

class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final        RecycleBinEntity    child;
    public final        PhotoGroupAdapter    adapter;

    public ChildCheckListener(PhotoGroupAdapter adapter, RecycleBinEntity child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RecycleBinEntity entry;
        RecycleBinManager recycleManager;
        // Only pressed changes count, so setChecked calls made while a recycled cell is being
        // rebound do not flip the flag.
        boolean isPressed = buttonView.isPressed();
        if (isPressed) {
            entry = child;
            recycleManager = adapter.manager;
            boolean currentState = !entry.isSelected;
            entry.isSelected = currentState;

            recycleManager.updateSelectionTotals();

            recycleManager.notifyListeners();
        }
    }
}
