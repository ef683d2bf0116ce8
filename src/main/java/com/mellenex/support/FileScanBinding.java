/*
 * Data binding for a scan screen. It maps seven view slots, two of them included layouts, into
 * ActivityFc8BigFileBinding and keeps both included bindings in step with itself. mDirtyFlags
 * records pending work: invalidateAll sets it, onFieldChange adds bits, and executeBindings clears
 * it, each under the lock on this. executeBindings has no expressions of its own; it only clears
 * the flags and runs the footer binding and then the header binding.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ludashi.clean.R;
import com.fendalia.app.cusview.ScanView;

public class FileScanBinding extends ActivityFc8BigFileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true before the constructor's
     * invalidateAll runs. Bit 0x1 marks the footer, 0x2 the header, and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots in all; the root in slot 0 includes layout_file_recyclerview_scan_result
        // into slot 2 and view_clear into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_file_recyclerview_scan_result", "view_clear"}, new int[] {2, 3}, new int[] {R.layout.layout_file_recyclerview_scan_result, R.layout.view_clear});
        // Views found by id fill slots 1, 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_scan_container, 4);
        sViewsWithIds.put(R.id.scanAnimLottie, 5);
        sViewsWithIds.put(R.id.flBanner, 6);
    }

    public FileScanBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FileScanBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each argument is taken by its slot index, so these indexes must match the mapping above
        // or the casts fail.
        super(root, (View) bindings[1], (FrameLayout) bindings[6], (ConstraintLayout) bindings[4],
                (ScanView) bindings[5], (ScanItemViewModel) bindings[2],
                (LottieCardBinding) bindings[3], bindingComponent);
        setContainedBinding(headerBinding);
        setContainedBinding(footerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits rather than adding to them, for example 0x5
                // becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // local field 0 is the footer binding, 1 the header binding
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 sets the bit; for example, a footer change after invalidateAll
                // turns 0x4 into 0x5.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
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
        // The included bindings receive the same lifecycle owner as this binding.
        footerBinding.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
