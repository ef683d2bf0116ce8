/*
 * Data binding for the scan screen. It maps seven views, two of them included layouts
 * (layout_file_scan_result and view_clear), onto the base WhatsappBinding fields. It keeps both
 * included bindings in step with its own invalidate, execute, pending-check and lifecycle calls.
 * With no variables, dirtyFlags holds 0x4 for a full invalidation, and 0x1 or 0x2 when the clear
 * or the scan-result child reports a change.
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

public class ScanActivityBinding extends WhatsappBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        // Both includes hang off the root; the parallel arrays pair layout_file_scan_result with
        // slot 2 and view_clear with slot 3, so reordering one array alone breaks the
        // constructor's casts.
        includedLayouts.setIncludes(0, new String[]{"layout_file_scan_result", "view_clear"}, new int[]{2, 3}, new int[]{R.layout.layout_file_scan_result, R.layout.view_clear});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.cl_scan_container, 4);
        viewIdMap.put(R.id.scanAnimLottie, 5);
        viewIdMap.put(R.id.flBanner, 6);
    }


    public ScanActivityBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, bindingsOf(bindingComponent, view));
    }

    private ScanActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices must agree with the tables above: 4 container, 3 clear child, 6 banner
        // frame, 5 ScanView, 2 scan-result child, 1 toolbar.
        super(bindingComponent, view, (ConstraintLayout) bindings[4], (LottieCardBinding) bindings[3], (FrameLayout) bindings[6], (ScanView) bindings[5], (TreeDialogBinding) bindings[2], (View) bindings[1]);

        // Each included binding gets this binding as its parent, so its rebinds go through here.
        setContainedBinding(clearBinding);

        ((ConstraintLayout) bindings[0]).setTag(null);

        setContainedBinding(scanResultBinding);

        setRootTag(view);

        // Sets the full-invalidation bit, invalidates both children and schedules the first
        // rebind.
        invalidateAll();

    }

    private static Object[] bindingsOf(DataBindingComponent mBindingComponent, View root) {
        return ViewDataBinding.mapBindings(mBindingComponent, root, 7, includedLayouts, viewIdMap);
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change reported meanwhile
        // sets a fresh bit.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The scan-result child runs before the clear child.
        ViewDataBinding.executeBindingsOn(scanResultBinding);

        ViewDataBinding.executeBindingsOn(clearBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here.
        if (scanResultBinding.hasPendingBindings()) {
            return true;
        }

        if (clearBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object variable) {
        // Accepts any id and reports it handled without storing the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, kept apart from the child-change bits 0x1 and 0x2.
            dirtyFlags = 0x4L;
        }
        scanResultBinding.invalidateAll();
        clearBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the clear child and 1 the scan-result child; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeClearBinding((LottieCardBinding) object, fieldId);
            case 1:
                return onChangeScanResultBinding((TreeDialogBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClearBinding(LottieCardBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A clear-child change on field 0 sets bit 0x1.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScanResultBinding(TreeDialogBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A scan-result change on field 0 sets bit 0x2.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children follow the same lifecycle owner as this binding.
        scanResultBinding.setLifecycleOwner(lifecycleOwner);
        clearBinding.setLifecycleOwner(lifecycleOwner);
    }
}
