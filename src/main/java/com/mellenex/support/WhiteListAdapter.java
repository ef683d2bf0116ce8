/*
 * Adapter that shows VirusEntry items in item_notification_white_list rows. bindItem sets each
 * entry on its binding, tags the row layout with the entry, and attaches a new ClickDispatcher
 * created with this adapter and 6.
 */
package com.mellenex.support;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.ArrayList;

public class WhiteListAdapter extends BaseBindingAdapter<VirusEntry, ItemNotificationWhiteListBinding> {
    public View.OnClickListener rowClickListener;

    public WhiteListAdapter(@Nullable ArrayList<VirusEntry> data, @Nullable Context context) {
        super(data, context);
    }

    @Override
    public final int getLayoutRes(int i) {
        return R.layout.item_notification_white_list;
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object item, int position) {
        ItemNotificationWhiteListBinding binding = (ItemNotificationWhiteListBinding) viewDataBinding;
        VirusEntry data = (VirusEntry) item;
        binding.setItem(data);
        View view = binding.itemLayout;
        // The tag stores the entry on the row, so it can be read back from the clicked view.
        view.setTag(data);
        view.setOnClickListener(new ClickDispatcher(this, 6));
    }
}
