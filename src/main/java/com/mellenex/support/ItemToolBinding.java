/*
 * Binds one tool tile to a BaseFunctionItem and passes clicks on the tile to that item. Dirty bit
 * 1 comes from setViewModel and bit 2 from invalidateAll. executeBindings writes the icon and
 * title when either bit is set and an item exists, and it attaches the click listener only on bit
 * 2. A click reads mViewModel when it happens, so it reaches the item bound at that moment.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of item_tool: one tile of a tool group, an icon over a title. A click opens the item's
 * function from the tool tab.
 */
public class ItemToolBinding extends ImageTextLayoutBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
    }

    public long dirtyFlags = -1L;
    /**
     * Built once in the constructor, with this binding as its handler and source id 1, and set as
     * the root's click listener.
     */
    public final ClickCallback clickCallback;

    public ItemToolBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_IDS));
    }

    private ItemToolBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the bit 2 pass that follows installs it on the
        // root.
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void onClick2(int sourceId) {
        // Reads the view model when clicked; with none bound, the click does nothing. The source
        // id is not used.
        BaseFunctionItem item = mViewModel;
        if (item != null) {
            item.onItemClick(false);
        }
    }

    @Override
    public void setViewModel(@Nullable BaseFunctionItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setViewModel((BaseFunctionItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2, which both rewrites the texts and reinstalls the
            // click listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BaseFunctionItem item = mViewModel;
        if ((flags & 3L) != 0L && item != null) {
            int icon = item.getIconRes();
            // A 0 icon leaves the image view unchanged, so it keeps whatever image it had before.
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            int title = item.getTitleRes();
            // A 0 title shows an empty string.
            titleView.setText(title != 0 ? getRoot().getContext().getString(title) : "");
        }
        // Example: setViewModel alone leaves the flags at 1, and 1 & 2 = 0, so the listener is not
        // set again. The constructor's invalidateAll gives 2, so the listener is set on the first
        // pass.
        if ((flags & 2L) != 0L) {
            getRoot().setOnClickListener(clickCallback);
        }
    }
}
