/*
 * Click handler for a category row's checkbox in the file scan tree; it forwards the row's tree
 * level and node to the adapter's listener and does nothing when no listener is set.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.View;

import com.fendalia.app.main.adapter.TreeNodeAdapter;

class CategoryCheckListener implements View.OnClickListener {

    public final FileScanAdapter adapter;
    public final TreeNodeAdapter.NodeViewHolder item;

    public CategoryCheckListener(FileScanAdapter adapter, TreeNodeAdapter.NodeViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTreeItemClick(item.level, item.node);
        }
    }
}
