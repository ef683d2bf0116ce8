/*
 * Data-binding class for a screen with a toolbar view, a ViewPager2 and two included layouts,
 * view_clear and view_result, whose bindings become impactCard and bottom. It binds no variables
 * of its own; its job is to keep the two child bindings in step with itself. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each pass the call on to both
 * children, and onFieldChange sets a dirty bit when a child reports field 0. dirtyFlags is only
 * touched under the instance lock, while the calls to the children run outside it.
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

public class ResultBinding extends ActivityFc14PhotoRecyclePreviewBinding {
    /**
     * Declares both includes under slot 0, the root: view_clear fills slot 3 and view_result fills
     * slot 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks a change in bottom, bit 2 a change in impactCard, and 4 is set by invalidateAll;
     * the initial -1 makes a fresh binding report pending.
     */
    public long dirtyFlags = -1;

    static {
        // Size 6 covers the root (0), the LinearLayout (1), the toolbar (2), the two includes (3,
        // 4) and vp (5).
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0,
                new String[]{"view_clear", "view_result"},
                new int[]{3, 4},
                new int[]{R.layout.view_clear,
                        R.layout.view_result});
        // Only the plain views need ids here; the included layouts are found through INCLUDES.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.vp, 5);
    }

    public ResultBinding(@NonNull View root, @Nullable DataBindingComponent
            component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEW_IDS));
    }

    // Maps the views once and hands them to the base constructor.
    private ResultBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slots 3 and 4 arrive as child bindings from the includes, while slots 2 and 5 are plain
        // views.
        super(component, root,
                (LottieCardBinding) bindings[3],
                (BottomBarView) bindings[4],
                (View) bindings[2],
                (ViewPager2) bindings[5]);
        // Links each child binding to this one as its container.
        this.setContainedBinding(this.impactCard);
        this.setContainedBinding(this.bottom);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        // Marks this binding and both children dirty and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Children run after this binding's flag is cleared and outside the lock, impactCard
        // first, then bottom.
        ViewDataBinding.executeBindingsOn(this.impactCard);
        ViewDataBinding.executeBindingsOn(this.bottom);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Even with its own flag clear, this binding is pending if either child is; bottom is only
        // checked when impactCard is not pending.
        boolean pending = false;
        if (this.impactCard.hasPendingBindings()) {
            pending = true;
        } else if (this.bottom.hasPendingBindings()) {
            pending = true;
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any child-change bits 1 and 2 are replaced by 4.
            this.dirtyFlags = 4;
        }

        // Children are invalidated after the lock is released.
        this.impactCard.invalidateAll();
        this.bottom.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is bottom and 1 is impactCard, the reverse of the order the includes were
        // declared in; other ids return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeBBottom((BottomBarView) object, fieldId);
            case 1:
                return this.onChangeAImpactCard((LottieCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBBottom(BottomBarView bottom, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; other ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeAImpactCard(LottieCardBinding impactCard, int fieldId) {
        // Same rule as for bottom, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the owner on to both children so their observations follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(owner);
        this.impactCard.setLifecycleOwner(owner);
        this.bottom.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
