package com.mellenex.support;

import android.view.View;

import com.fendalia.app.dialog.FileTypeAdapter;

/**
 * Row click of the file-type list: hands the row's current position to the adapter's item
 * listener (kind 0 is the only kind).
 */
public final class ChildClickListener implements View.OnClickListener {
    public final int kind;
    public final FileTypeAdapter adapter;
    public final FileTypeAdapter.FileTypeViewHolder holder;

    public ChildClickListener(int kind, FileTypeAdapter adapter, FileTypeAdapter.FileTypeViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FileTypeAdapter.OnItemClickListener listener = adapter.itemClickListener;
        int position = holder.getBindingAdapterPosition();
        if (listener != null && position != -1) {
            listener.onItemClick(position);
        }
    }
}
