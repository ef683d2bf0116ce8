/*
 * Data binding for a screen that nests three child bindings: two are included at the root and one
 * inside the second container. It has no variables of its own. A long of dirty bits records what
 * changed; onFieldChange and invalidateAll set the bits and executeBindings clears them. The
 * children are invalidated, checked, given the lifecycle owner and executed along with this
 * binding, so the whole tree rebinds as one.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ludashi.clean.R;

public class CleanResultBinding extends ActivityFc14PhotoRecycleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks the result child, bit 2 the clear child, bit 4 the empty child and bit 8 a full
     * invalidation; the field starts with every bit set.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(
                0, new String[]{"view_clear", "view_result"},
                new int[]{4, 5}, new int[]{R.layout.view_clear, R.layout.view_result});
        includedLayouts.setIncludes(
                1, new String[]{"view_empty"},
                new int[]{3}, new int[]{R.layout.view_empty});
        // Maps plain view ids to their slots in the mapped array, which fills slots 2 and 6 to 11.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.llTop, 6);
        viewIds.put(R.id.tvRevertBest, 7);
        viewIds.put(R.id.recycler, 8);
        viewIds.put(R.id.llBottom, 9);
        viewIds.put(R.id.tvBottomRecover, 10);
        viewIds.put(R.id.tvBottomDelete, 11);
    }

    public CleanResultBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIds));
    }

    private CleanResultBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                               View view, Object[] objArr) {
        // Casts must match the slot tables above; for example the included view_clear binding sits
        // in slot 4 and is passed as the first child binding.
        super(dataBindingComponent, view
                , (LottieCardBinding) objArr[4], (BottomBarView) objArr[5], (LinearLayout) objArr[9], (ExpandableListView) objArr[8], (View) objArr[2], (TextView) objArr[11], (TextView) objArr[10], (EmptyStateBinding) objArr[3]);
        setContainedBinding(this.clearBinding);
        setContainedBinding(this.emptyBinding);

        ((ConstraintLayout) objArr[0]).setTag(null);

        ((LinearLayout) objArr[1]).setTag(null);

        setContainedBinding(this.resultBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, which drops any per-child bits, since
            // every child is invalidated just below.
            this.dirtyFlags = (long) 8;
        }
        this.resultBinding.invalidateAll();
        this.clearBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, otherwise if any child reports pending
            // work, checked in order and stopping at the first true.
            if (this.dirtyFlags != (long) 0) {
                return true;
            }
        }
        if (this.resultBinding.hasPendingBindings()) {
            return true;
        }
        if (this.clearBinding.hasPendingBindings()) {
            return true;
        }
        return this.emptyBinding.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.resultBinding.setLifecycleOwner(lifecycleOwner);
        this.clearBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0, 1 and 2 stand for the result, clear and empty children; any other id
        // reports no change.
        switch (i) {
            case 0:
                return onChangeResultBinding((BottomBarView) obj, i2);
            case 1:
                return onChangeClearBinding((LottieCardBinding) obj, i2);
            case 2:
                return onChangeEmptyBinding((EmptyStateBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeResultBinding(BottomBarView bottomBarView, int i) {
        // Only property id 0 sets this child's bit and returns true; any other id leaves the flags
        // alone and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= (long) 1;
        }
        return true;
    }

    private boolean onChangeClearBinding(LottieCardBinding lottieCardBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= (long) 2;
        }
        return true;
    }

    private boolean onChangeEmptyBinding(EmptyStateBinding baseBinding3, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= (long) 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children execute, so a change raised during that
            // pass leaves a fresh bit instead of being wiped.
            this.dirtyFlags = (long) 0;
        }
        executeBindingsOn(this.resultBinding);
        executeBindingsOn(this.clearBinding);
        executeBindingsOn(this.emptyBinding);
    }
}
