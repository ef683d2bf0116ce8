/*
 * Binds the notification-clean animation layout. The public constructor collects the layout's
 * views into a five-slot array using the id-to-slot table. The private constructor then hands slot
 * 1 to the parent, clears the root's tag, tags the view as the binding root and marks everything
 * dirty. Binding state is one dirty flag guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports whether it is non-zero.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

public class ActivityFc5NotificationCleanAnimBinding extends ItemBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root.
     */
    @Nullable
    public static final SparseIntArray sparseIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sparseIds.put(R.id.toolbar, 1);
        sparseIds.put(R.id.tv_fc5_message_hint, 2);
        sparseIds.put(R.id.lav_nc_clear, 3);
        sparseIds.put(R.id.btn_fc5_clean_now, 4);
    }

    public ActivityFc5NotificationCleanAnimBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sparseIds));
    }

    private ActivityFc5NotificationCleanAnimBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (View) mapBindings[1]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any variable id without storing it, so callers always see success.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    /**
     * No variables or observed fields are bound, so this only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
