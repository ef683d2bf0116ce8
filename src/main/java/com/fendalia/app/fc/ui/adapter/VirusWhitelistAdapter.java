/*
 * Lists whitelisted apps with icon, name and a remove button; each button gets a
 * VirusWhitelistRemoveListener holding the row's position and entry, which drops the row and
 * updates the stored whitelist.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.mellenex.support.AppSelectListener;
import com.mellenex.support.ItemVirusWhitelistBinding;
import com.mellenex.support.TaggedListener;
import com.mellenex.support.VirusEntry;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.ArrayList;

public class VirusWhitelistAdapter extends BaseBindingAdapter<VirusEntry, ItemVirusWhitelistBinding> {

    public final AppSelectListener listener;

    public VirusWhitelistAdapter(ArrayList list, Context context, TaggedListener listener) {
        super(list, context);
        this.listener = listener;
    }

    @Override
    public final void bindItem(@NonNull ViewDataBinding binding, @NonNull Object item, int pos) {
        ItemVirusWhitelistBinding viewBinding = (ItemVirusWhitelistBinding) binding;
        VirusEntry vApp = (VirusEntry) item;
        // Apps with no icon fall back to the default virus icon.
        Drawable appIcon = vApp.icon;
        if (appIcon != null) {
            viewBinding.ivIcon.setImageDrawable(appIcon);
        } else {
            viewBinding.ivIcon.setImageResource(R.mipmap.icon_virus_default);
        }

        viewBinding.tvName.setText(vApp.label);
        // The position is fixed at bind time, so rows must be rebound after a removal for later
        // buttons to point at the right row.
        VirusWhitelistRemoveListener removeListener = new VirusWhitelistRemoveListener(VirusWhitelistAdapter.this, pos, vApp);
        viewBinding.btnRemove.setOnClickListener(removeListener);
    }

    @Override
    public final int getLayoutRes(int viewType) {
        return R.layout.item_virus_whitelist;
    }
}
