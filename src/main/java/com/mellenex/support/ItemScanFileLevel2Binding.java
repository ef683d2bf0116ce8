/*
 * Maps the icon, title, size and checkbox views of a big-file row into BigFileItem and binds no
 * data itself. invalidateAll sets the flag to 1 and schedules a rebind; executeBindings only
 * clears it, so the row's content is never written here.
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
 * Binding of item_scan_file_level2, the file row under a big-file group.
 */
public class ItemScanFileLevel2Binding extends BigFileItem {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_all_size, 3);
        VIEW_IDS.put(R.id.checkbox, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemScanFileLevel2Binding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root in slot 0 and the four ids above in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ItemScanFileLevel2Binding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The checkbox slot is cast to ImageView, and the root is cast to LinearLayout after this
        // call, so either view having another type throws ClassCastException.
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[2], (TextView) views[3], (ImageView) views[4]);
        ((LinearLayout) views[0]).setTag(null);
        // Runs after the root's tag is cleared and ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
