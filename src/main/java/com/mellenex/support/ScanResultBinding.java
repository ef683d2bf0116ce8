/*
 * Data binding for a scan result screen. It maps twelve view slots, one of them the included
 * view_empty layout, into ScanLayoutBinding and keeps that included binding in step. mDirtyFlags
 * is guarded by the lock on this: invalidateAll sets it, onFieldChange extends it, and
 * executeBindings clears it. executeBindings only forwards execution to the included binding.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.fendalia.app.cusview.ScanView;

public class ScanResultBinding extends ScanLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The value -1 keeps every bit set until invalidateAll runs; 0x2 marks a full invalidation and
     * 0x1 a change of the included binding.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twelve slots in all; slot 1 includes view_empty into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"view_empty"}, new int[] {3}, new int[] {R.layout.view_empty});
        // Ids fill slot 2 and slots 4 to 11; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.clMessage, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
        sViewsWithIds.put(R.id.tvUnit, 6);
        sViewsWithIds.put(R.id.tvDes, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.llAnimLottie, 9);
        sViewsWithIds.put(R.id.scanAnimLottie, 10);
        sViewsWithIds.put(R.id.flBanner, 11);
    }

    public ScanResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ScanResultBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each argument is taken by its slot index, so these indexes must match the mapping above.
        super(bindingComponent, root, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[11], (LinearLayout) bindings[9], (RecyclerView) bindings[8],
                (ScanView) bindings[10], (View) bindings[2], (TextView) bindings[5], (EmptyStateBinding) bindings[3]);
        bottomLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The included binding is registered with this parent before the first invalidation.
        setContainedBinding(headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment overwrites earlier bits, for example 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // the included header binding changed as a whole
                if (fieldId == 0) {
                    // For example, after invalidateAll this turns 0x2 into 0x3.
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding receives the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
