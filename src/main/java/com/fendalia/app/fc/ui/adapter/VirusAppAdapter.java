/*
 * Lists flagged apps with icon, name and a selection checkbox; tapping a row toggles its selection
 * through VirusAppToggleListener, which reports the change to the listener and rebinds the row.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.mellenex.support.AppSelectListener;
import com.mellenex.support.ItemVirusAppListBinding;
import com.mellenex.support.TaggedListener;
import com.mellenex.support.VirusEntry;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.ArrayList;

public class VirusAppAdapter extends BaseBindingAdapter<VirusEntry, ItemVirusAppListBinding> {

    /**
     * Told of each toggle as package name and new state; the toggle listener checks it for null.
     */
    public final AppSelectListener listener;

    public VirusAppAdapter(ArrayList list, Context context, TaggedListener listener) {
        super(list, context);
        this.listener = listener;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object item, int pos) {
        ItemVirusAppListBinding viewBinding = (ItemVirusAppListBinding) binding;
        VirusEntry vApp = (VirusEntry) item;
        // Apps with no icon get the default virus icon.
        Drawable appIcon = vApp.icon;
        if (appIcon != null) {
            viewBinding.ivIcon.setImageDrawable(appIcon);
        } else {
            viewBinding.ivIcon.setImageResource(R.mipmap.icon_virus_default);
        }
        viewBinding.tvName.setText(vApp.label);
        // The checkbox only mirrors the entry's flag; the click handler sits on the whole row.
        viewBinding.cbSelect.setChecked(vApp.selected);
        viewBinding.getRoot().setOnClickListener(new VirusAppToggleListener(VirusAppAdapter.this, vApp, pos));
    }

    @Override
    public final int getLayoutRes(int viewType) {
        return R.layout.item_virus_app_list;
    }
}
