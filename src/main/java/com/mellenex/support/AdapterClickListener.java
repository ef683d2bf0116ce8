/*
 * One click listener class serves several lists, and the mode chooses the behaviour. Modes 0 and 1
 * pass the item to the PageVisibilityListener of an ErrorResultAdapter, as hidden or as shown. Any
 * other mode expands or collapses a TrashNode inside an AdapterBase list. The caller must pair
 * each mode with the right adapter and item types, or the casts throw ClassCastException.
 */
package com.mellenex.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.fc.ui.adapter.ErrorResultAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object item;
    public final RecyclerView.Adapter adapter;
    /**
     * This is the node's row index, captured when the listener is created, so it must still be the
     * node's index at click time.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Object obj = item;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode) {
            case 0:
                ErrorResultAdapter resultAdapter = (ErrorResultAdapter) adapter;
                ListItem listItem = (ListItem) obj;
                PageVisibilityListener listener = resultAdapter.listener;
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.onPageHidden(listItem);
                    return;
                }
                return;
            case 1:
                ErrorResultAdapter resultAdapter2 = (ErrorResultAdapter) adapter;
                ListItem listItem2 = (ListItem) obj;
                PageVisibilityListener listener2 = resultAdapter2.listener;
                if (listener2 != null) {
                    listener2.onPageShown(listItem2);
                    return;
                }
                return;
            default:
                {
                    AdapterBase listAdapter = (AdapterBase) adapter;
                    TrashNode node = (TrashNode) obj;
                    // Expand or collapse the node's children below it
                    if (node.selected) {
                        node.selected = false;
                        // removeAll drops every list element equal to any child, not only the rows
                        // inserted under this node.
                        listAdapter.items.removeAll(node.children);
                    } else {
                        node.selected = true;
                        listAdapter.items.addAll(this.position + 1, node.children);
                    }
                    // A full refresh is used because the change can shift any number of rows.
                    listAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
