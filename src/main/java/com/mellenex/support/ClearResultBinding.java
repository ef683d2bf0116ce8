/*
 * Data binding for a screen made of a toolbar, a ViewPager2 and two included layouts, view_clear
 * and view_result. The static tables tell mapBindings which slot of the bindings array each view
 * fills. The constructor hands those slots to the base class, registers the contentLayout and
 * toolbar bindings as contained, and calls invalidateAll so the first rebind is scheduled.
 * dirtyFlags is shared by invalidateAll, the change handlers and executeBindings, and every access
 * locks on this.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.ludashi.clean.R;

public class ClearResultBinding extends ViewPagerBinding {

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
        // The size 6 must match the count passed to mapBindings. Index 0 is the root view that
        // holds both include tags, which land in slots 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        String[] includedLayoutNames = new String[]{"view_clear", "view_result"};
        int[] includedLayoutIds = new int[]{R.layout.view_clear, R.layout.view_result};

        includedLayouts.setIncludes(0, includedLayoutNames, new int[]{3, 4}, includedLayoutIds);

        // Views that have ids but no binding expressions are mapped straight to slots: the toolbar
        // view to 2, the pager to 5.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.toolbar, 2);
        sparseViewIds.put(R.id.vp, 5);
    }

    public ClearResultBinding(
            @NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds));
    }

    private ClearResultBinding(
            final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root,
                (LottieCardBinding) bindings[3],
                (BottomBarView) bindings[4],
                (View) bindings[2],
                (ViewPager2) bindings[5]
        );
        // Registering the included bindings as children lets their pending state and lifecycle be
        // managed through this binding.
        this.setContainedBinding(contentLayout);
        this.setContainedBinding(toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the children run, so a change that arrives during
            // execution sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(contentLayout);
        ViewDataBinding.executeBindingsOn(toolbar);

    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either contained binding has some.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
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
        contentLayout.invalidateAll();
        toolbar.invalidateAll();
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
        contentLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom bar and 1 is the content layout. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeBottomBar(object, fieldId);
            case 1:
                return onChangeContentLayout(object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(Object object, int fieldId) {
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

    private boolean onChangeContentLayout(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
