/*
 * Shows one app row from a VirusEntry: its icon, its label and a check image that follows the
 * entry's selected flag. setItem stores the entry and calls executeBindings directly, so the row
 * is updated at once on the calling thread. invalidateAll instead schedules the pass through
 * requestRebind. mDirtyFlags only reports pending work through hasPendingBindings: executeBindings
 * clears it without reading it and binds whenever an item is present.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * One app row of the notification clean settings: icon, name and a check mark that is on while the
 * app is whitelisted (its notifications are kept).
 */
public class ItemNotificationWhiteListBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View itemLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivCheck;
    /**
     * Current row data. While it is null, the views keep whatever they last showed.
     */
    @Nullable
    public VirusEntry item;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }

    public ItemNotificationWhiteListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ItemNotificationWhiteListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.itemLayout = (View) bindings[0];
        this.ivIcon = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.ivCheck = (ImageView) bindings[3];
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root view.
        itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable VirusEntry item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Binding runs synchronously here, so the views show the entry as soon as setItem returns.
        executeBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored, and any VirusEntry is taken as the item. null or any other
        // type fails instanceof and is dropped, yet true is still returned, so setVariable(id,
        // null) does not clear the current item.
        if (variable instanceof VirusEntry) {
            setItem((VirusEntry) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        VirusEntry entry = item;
        if (entry == null) {
            return;
        }
        // An entry without a drawable falls back to the default mipmap, so a recycled row does not
        // keep the previous app's icon.
        if (entry.icon != null) {
            ivIcon.setImageDrawable(entry.icon);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_virus_default);
        }
        tvName.setText(entry.label);
        // Both the selected state and the explicit image come from entry.selected; for example,
        // selected true gives ic_nc_checked.
        ivCheck.setSelected(entry.selected);
        ivCheck.setImageResource(entry.selected ? R.drawable.ic_nc_checked : R.drawable.ic_nc_unchecked);
    }
}
