/*
 * Data binding for a scan screen with a toolbar, a scan container, a Lottie animation view, a
 * banner frame and two included layouts: the file-list scan result and view_clear. The static
 * tables tell mapBindings which slot each view fills. The constructor passes the slots to
 * ScanBinding, registers the header and footer bindings as contained, and calls invalidateAll to
 * schedule the first rebind. dirtyFlags is shared by invalidation, the change handlers and
 * executeBindings, and every access locks on this.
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

public class VideoCleanBinding extends ScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sparseViewIds;

    /**
     * Starts with all bits set. invalidateAll replaces it with 0x4, and the change handlers OR in
     * 0x1 or 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        // The size 7 must match the count passed to mapBindings. Index 0 is the root
        // ConstraintLayout that holds both include tags, which land in slots 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        String[] includedLayoutNames = new String[]{"layout_file_recyclerview_scan_result", "view_clear"};
        int[] includedLayoutIds = new int[]{R.layout.layout_file_recyclerview_scan_result, R.layout.view_clear};

        includedLayouts.setIncludes(0, includedLayoutNames, new int[]{2, 3}, includedLayoutIds);

        // Id-only views go to fixed slots: toolbar 1, scan container 4, animation 5, banner frame
        // 6.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.toolbar, 1);
        sparseViewIds.put(R.id.cl_scan_container, 4);
        sparseViewIds.put(R.id.scanAnimLottie, 5);
        sparseViewIds.put(R.id.flBanner, 6);
    }

    public VideoCleanBinding(
            @NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds));
    }

    private VideoCleanBinding(
            final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The base constructor takes root first and bindingComponent last, so slots are passed in
        // its parameter order rather than index order.
        super(root,
                (View) bindings[1],
                (FrameLayout) bindings[6],
                (ConstraintLayout) bindings[4],
                (ScanView) bindings[5],
                (ScanItemViewModel) bindings[2],
                (LottieCardBinding) bindings[3],
                bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the included bindings as children lets their pending state and lifecycle be
        // managed through this binding.
        this.setContainedBinding(footer);
        this.setContainedBinding(header);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the children run, so a change that arrives meanwhile
            // sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(footer);

    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either contained binding has some.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit and does not overlap the two field-change bits.
            dirtyFlags = 0x4L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 and field 1 map to the two observed children. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerView(object, fieldId);
            case 1:
                return onChangeScanMenu2(object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerView(Object object, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks for a rebind. Other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScanMenu2(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
