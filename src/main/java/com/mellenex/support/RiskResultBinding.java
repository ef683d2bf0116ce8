/*
 * Binds a risk result screen. The public constructor maps the root's view tree into five slots
 * through sViewIdMap and passes the banner container, list, fix-all text and toolbar view to
 * BaseRiskBinding. There are no expressions or observed fields, so mDirtyFlags only records that a
 * rebind is pending: invalidateAll sets it to 1 and executeBindings clears it to 0.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;

public class RiskResultBinding extends BaseRiskBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root ConstraintLayout; these ids take slots 1 to 4, which the private
        // constructor reads by index.
        sViewIdMap.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.risk_result, 2);
        sViewIdMap.put(R.id.risk_result_fix_all, 3);
        sViewIdMap.put(R.id.flBanner, 4);
    }

    public RiskResultBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewIdMap));
    }
    private RiskResultBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent,
                              Object[] bindings) {
        super(bindingComponent, rootView, (FrameLayout) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[1]
                );
        // invalidateAll at the end of the constructor replaces this with 1 and schedules a rebind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
