/*
 * Binds an uninstall animation screen. The public constructor maps the root's view tree into four
 * slots and passes only the view in slot 1 to ActivityFc12ResidualBinding. There are no
 * expressions or observed fields, so mDirtyFlags only marks a pending rebind: invalidateAll sets
 * it to 1 and executeBindings clears it.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

public class UninstallAnimBinding extends ActivityFc12ResidualBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root ConstraintLayout; these ids take slots 1 to 3 of the four that
        // mapBindings fills.
        sViewIdMap.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.uninstall_anim_view, 2);
        sViewIdMap.put(R.id.tvClean, 3);
    }

    public UninstallAnimBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewIdMap));
    }
    private UninstallAnimBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent,
                                 Object[] bindings) {
        // This superclass takes the root view first and the binding component last.
        super(rootView, (View) bindings[1]
                , bindingComponent);
        // Replaced by 1 when invalidateAll runs at the end of the constructor, which also
        // schedules the first rebind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0L;
        }
    }

}
