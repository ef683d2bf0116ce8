/*
 * Binding for a layout with a LinearLayout root and no variables. Construction maps the view once,
 * and the dirty flag then moves between pending and clean without touching any view.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitcherBinding extends LinearLayoutBinding {

    public long dirtyFlags = -1;

    public SwitcherBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                ((LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind keeps hasPendingBindings true until
            // executeBindings clears the flag to 0; the lock keeps these updates consistent across
            // threads.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
