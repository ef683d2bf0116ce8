/*
 * Maps view_empty into two slots and passes the tv_empty text view to EmptyStateBinding. Nothing
 * is observed and no variables exist, so the single dirty flag only records a pending rebind.
 * invalidateAll sets it to 1 and schedules requestRebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout view_empty (as the data-binding compiler generates it): slot 0 is the root.
 */
public class ViewEmptyBinding extends EmptyStateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // With no included layouts, mapBindings finds views only by the ids below.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_empty, 1);
    }

    public ViewEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots hold the root plus tv_empty; adding an id to VIEW_IDS at slot 2 would need
        // this count raised to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ViewEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty so the first pending-bindings pass runs executeBindings.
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
        // Every id is reported as accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
