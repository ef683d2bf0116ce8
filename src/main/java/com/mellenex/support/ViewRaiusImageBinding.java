/*
 * Maps one slot, the root ImageView, with no include or id table. Its dirty flag is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, and nothing else
 * touches it.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_raius_image. The layout binds no variables and no code reads its views, so it only holds
 * the root.
 */
public class ViewRaiusImageBinding extends ViewDataBinding {
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ViewRaiusImageBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Slot count 1 with null includes and ids means only the root view is looked up.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private ViewRaiusImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields because this binding observes nothing.
        super(component, root, 0);
        ((ImageView) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty so the first pending-bindings pass runs once and clears the flag.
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false, unlike the sibling bindings that report
        // success, so callers learn this layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
