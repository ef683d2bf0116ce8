/*
 * Click handler for one row. It looks up the row's position at click time and passes the holder,
 * position and model to the adapter's itemClickListener.
 */
package com.fendalia.app.base;

import android.view.View;

import com.mellenex.support.BindingViewHolder;

class ItemClickListener implements View.OnClickListener {
    public final BaseBindingAdapter adapter;
    public final BindingViewHolder holder;

    public ItemClickListener(BaseBindingAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener == null) {
            return;
        }
        // Clicks on rows that are removed or not placed (position -1), or that lie beyond the
        // list, are dropped.
        if (holder.getBindingAdapterPosition() >= 0
                && holder.getBindingAdapterPosition() < adapter.items.size()) {
            adapter.itemClickListener.onItemClick(
                    holder, holder.getBindingAdapterPosition(),
                    adapter.items.get(holder.getBindingAdapterPosition()));
        }

    }
}
