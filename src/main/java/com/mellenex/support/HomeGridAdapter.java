package com.mellenex.support;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.List;

/**
 * The home tab's function grid over item_home. A tap opens the tile's function from the home tab.
 */
public class HomeGridAdapter extends BaseBindingAdapter<BaseFunctionItem, ContentLayoutBinding> {

    public HomeGridAdapter(List<BaseFunctionItem> items, Context context) {
        super(items, context);
        itemClickListener = (holder, pos, item) -> item.onItemClick(true);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_home;
    }

    @Override
    public long getItemId(int position) {
        // Each tile is a different function class; its class identifies the row across reloads.
        return items.get(position).getClass().getName().hashCode();
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int pos) {
        ContentLayoutBinding itemBinding = (ContentLayoutBinding) binding;
        itemBinding.setViewModel((BaseFunctionItem) item);
        itemBinding.executePendingBindings();
    }
}
