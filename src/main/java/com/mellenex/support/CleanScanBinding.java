/*
 * Binds a scan screen's layout. The public constructor maps the root's view tree into twelve
 * slots, passes the typed views to BaseScanBinding and attaches two included bindings. mDirtyFlags
 * records pending work: invalidateAll sets bit 0x4, and changes reported by viewClearBinding and
 * lottieCardBinding set bits 0x1 and 0x2. executeBindings clears the flags and runs both included
 * bindings, since this binding binds no expressions of its own.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ludashi.clean.R;
import com.fendalia.app.cusview.ScanView;

public class CleanScanBinding extends BaseScanBinding {

    /**
     * Sized for the twelve binding slots; slot 0 includes two layouts, which land in slots 2 and
     * 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray sViewIdMap;

    static {
        sIncludedLayouts.setIncludes(
                0,
                new String[] {"layout_duplicate_file_scan_result", "view_clear"},
                new int[] {2, 3},
                new int[] {R.layout.layout_duplicate_file_scan_result, R.layout.view_clear});
        // Maps view ids to slots 1 and 4 to 11, so mapBindings puts each view it finds at that
        // index for the private constructor to read.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.cl_scan_container, 4);
        sViewIdMap.put(R.id.llScanContent, 5);
        sViewIdMap.put(R.id.scanAnimLottie, 6);
        sViewIdMap.put(R.id.scanProgressBar, 7);
        sViewIdMap.put(R.id.tvCount, 8);
        sViewIdMap.put(R.id.tvFileScanning, 9);
        sViewIdMap.put(R.id.tvPath, 10);
        sViewIdMap.put(R.id.flBanner, 11);
    }

    public CleanScanBinding(@NonNull View rootView,
                            @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 12, sIncludedLayouts,
                        sViewIdMap));
    }
    /**
     * The casts depend on the slot numbers in the static tables, so changing a slot there without
     * the matching index here breaks the casts or yields a null view.
     */
    private CleanScanBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent,
                             Object[] bindings) {
        super(bindingComponent, rootView, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (LottieCardBinding) bindings[3]
                , (LayoutDuplicateFileScanResultBinding) bindings[2]
                , (FrameLayout) bindings[11]
                , (ScanView) bindings[6]
                , (ProgressBar) bindings[7]
                , (View) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                );
        // Starts with all bits set; invalidateAll at the end of the constructor replaces this with
        // 0x4.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.lottieCardBinding);
        setContainedBinding(this.viewClearBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        this.setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any 0x1 or 0x2 bits are dropped and only 0x4 remains;
            // the included bindings are invalidated separately below.
            mDirtyFlags = 4;
        }
        viewClearBinding.invalidateAll();
        lottieCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each included binding, and
        // returns true at the first pending one.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewClearBinding.hasPendingBindings()) {
            return true;
        }
        if (lottieCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is viewClearBinding and 1 is lottieCardBinding; other ids return false.
        // Example: a fieldId 0 change on lottieCardBinding after invalidateAll turns the flags
        // from 0x4 into 0x6.
        switch (localFieldId) {
            case 0 :
                return onChangeViewClear((ViewClearBinding) object, fieldId);
            case 1 :
                return onChangeLottieCard((LottieCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewClear(ViewClearBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLottieCard(LottieCardBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewClearBinding.setLifecycleOwner(lifecycleOwner);
        lottieCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included bindings run, so a change they report during
            // that run sets a fresh bit that hasPendingBindings will see.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(viewClearBinding);
        ViewDataBinding.executeBindingsOn(lottieCardBinding);
    }


    public long mDirtyFlags;
}
