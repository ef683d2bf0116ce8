/*
 * Binds the splash layout through the data-binding runtime. The public constructor maps the
 * inflated view tree into a two-slot array, and the private one passes slot 1 to the parent
 * binding, clears the root's tag and marks everything dirty. The layout has no variables or
 * observed fields, so a rebind only clears dirtyFlags.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of activity_splash: slot 0 is the root, slot 1 the content view.
 */
public class ActivitySplashBinding extends SplashBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, so a binding counts as pending even before the constructor's invalidateAll
     * runs. That call sets it to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only contentView is looked up by id; slot 0, the root, is filled by mapBindings itself.
        VIEW_IDS.put(R.id.contentView, 1);
    }

    public ActivitySplashBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    private ActivitySplashBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (View) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
