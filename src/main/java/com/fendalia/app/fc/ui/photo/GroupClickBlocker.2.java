package com.fendalia.app.fc.ui.photo;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Consumes every group click, so the default expand/collapse on click does not happen.
 */
class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    public GroupClickBlocker() {
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // true tells ExpandableListView the click is handled. false would bring back toggling.
        return true;
    }
}
