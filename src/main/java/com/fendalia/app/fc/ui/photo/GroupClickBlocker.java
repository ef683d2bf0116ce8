/*
 * Consumes every group click on an ExpandableListView by returning true, so tapping a group header
 * neither collapses nor expands it.
 */
package com.fendalia.app.fc.ui.photo;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    public GroupClickBlocker() {
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
