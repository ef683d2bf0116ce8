/*
 * Data-binding implementation for a layout with a progress bar, two icons and a title spread over
 * a root array. It declares no variables, so binding work is limited to the dirty flag.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. All access to the flag is synchronized on the instance.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBindingImpl extends ProgressItemBinding {
    public long mDirtyFlags;

    {
        // Starts with every bit set, so hasPendingBindings is true before the first
        // executeBindings.
        mDirtyFlags = -1L;
    }

    public ProgressBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] view) {
        // mapBindings fills four slots, and the casts in the next constructor fix which slot holds
        // which view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ProgressBindingImpl(DataBindingComponent dataBindingComponent, View[] view, Object[] bindings) {
        super(dataBindingComponent, view[0], (ProgressBar) bindings[1], (ImageView) bindings[3], (ImageView) bindings[0], (TextView) bindings[2]);
        // Clearing each tag removes the markers mapBindings used to find the views.
        this.progressBar.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
