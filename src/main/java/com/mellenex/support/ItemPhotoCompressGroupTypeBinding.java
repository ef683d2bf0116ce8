/*
 * Maps the six views of a photo-compress group header into the GroupItemBinding fields and keeps
 * no variables. The dirty flags only record whether a pass is pending. invalidateAll sets them to
 * 1 and schedules a rebind, and executeBindings clears them without writing to any view.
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
 * Binding of layout item_photo_compress_group_type (as the data-binding compiler generates it): slot 0 is the root.
 */
public class ItemPhotoCompressGroupTypeBinding extends GroupItemBinding {
    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.clGroup, 1);
        VIEW_IDS.put(R.id.viewDivider, 2);
        VIEW_IDS.put(R.id.ivArrow, 3);
        VIEW_IDS.put(R.id.tvGroupTitle, 4);
        VIEW_IDS.put(R.id.tvGroupCount, 5);
        VIEW_IDS.put(R.id.tvSelectAll, 6);
    }

    public ItemPhotoCompressGroupTypeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root in slot 0 and the six ids above in slots 1 to 6, passed to the
        // superclass in that same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ItemPhotoCompressGroupTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything, since this binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }
}
