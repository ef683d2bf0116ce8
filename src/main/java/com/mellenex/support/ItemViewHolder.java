package com.mellenex.support;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of AdapterBase. item is the row's binding: a CleanItemBindingBase for a group row or
 * a BigFileItem for a file row.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding item;

    public ItemViewHolder(View itemView) {
        super(itemView);
        item = DataBindingUtil.bind(itemView);
    }
}
