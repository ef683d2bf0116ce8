/*
 * Click handler for a file row's checkbox in the file scan tree; it passes the row's level and
 * node to the adapter's listener when one is set, the same call category rows make.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.View;

import com.fendalia.app.main.adapter.TreeNodeAdapter;

class FileCheckListener implements View.OnClickListener {

    public final FileScanAdapter adapter;
    public final TreeNodeAdapter.NodeViewHolder item;

    public FileCheckListener(FileScanAdapter adapter, TreeNodeAdapter.NodeViewHolder item) {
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
