/*
 * Binds the virus app list layout with the usual data-binding steps. mapBindings fills a four-slot
 * array by view id, and the private constructor passes the grid, the confirm text view and the
 * toolbar to the parent binding, then clears the root's tag and marks the binding dirty. With no
 * variables or observed fields, executeBindings has nothing to write and only clears mDirtyFlags.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;

/**
 * Binding of the virus whitelist app picker: the app grid, the confirm button and the toolbar.
 */
public class ActivityVirusAppListBinding extends EmptyListBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until invalidateAll in the constructor sets 1; hasPendingBindings then reports true
     * until executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_virus_app_list, 2);
        sViewsWithIds.put(R.id.tv_virus_app_list_confirm, 3);
    }

    public ActivityVirusAppListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ActivityVirusAppListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots follow sViewsWithIds (1 toolbar, 2 list, 3 confirm), but the parent receives them
        // in the order list, confirm, toolbar.
        super(component, root, (RecyclerView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
    }
}
