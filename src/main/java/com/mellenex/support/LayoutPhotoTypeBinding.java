/*
 * Binds layout_photo_type by mapping four ids into five slots. The type and size texts, the item
 * layout and the list are passed to GeneratedBindingBase. A dirty flag tracks pending binds: it
 * starts at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it to
 * 0. No variables are bound, so a bind changes no view.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout layout_photo_type (as the data-binding compiler generates it): slot 0 is the root.
 */
public class LayoutPhotoTypeBinding extends GeneratedBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;

    static {
        // null means the layout has no included layouts to map.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 4 must match the casts in the private constructor.
        VIEW_IDS.put(R.id.tvType, 1);
        VIEW_IDS.put(R.id.tvSize, 2);
        VIEW_IDS.put(R.id.itemLayout, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
    }

    public LayoutPhotoTypeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private LayoutPhotoTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // itemLayout is passed as a plain View, so any view type at that id fits.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
            // Any nonzero value, including the starting -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work a bind does here.
            dirtyFlags = 0;
        }
    }
}
