/*
 * Data binding for a whitelist screen with no included layouts and no expressions. It maps seven
 * view slots by id and passes six of them to ProgressLayoutBinding. It tracks a single dirty bit
 * under the lock on this: invalidateAll sets the bit, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;

public class RiskWhitelistBinding extends ProgressLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The value -1 counts as pending until the constructor's invalidateAll sets it to 0x1;
     * executeBindings then resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids fill slots 1 to 6; slot 0 is the root LinearLayout, and mapBindings receives no
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.flRv, 2);
        sViewsWithIds.put(R.id.risk_whitelist, 3);
        sViewsWithIds.put(R.id.risk_empty_layout, 4);
        sViewsWithIds.put(R.id.risk_empty_iv, 5);
        sViewsWithIds.put(R.id.risk_whitelist_add, 6);
    }

    public RiskWhitelistBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private RiskWhitelistBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each argument is taken by its slot index, so the indexes must match the mapping above.
        super(bindingComponent, root, (FrameLayout) bindings[2], (LinearLayout) bindings[0],
                (ConstraintLayout) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[6],
                (View) bindings[1]);
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves exactly one pending bit after an invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, every change is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
