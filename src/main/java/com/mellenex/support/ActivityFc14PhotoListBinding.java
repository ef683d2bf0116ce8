/*
 * Binds the photo list page by mapping its twelve view slots in one pass and handing them to the
 * superclass. The page itself binds no values: its dirty flag only tracks whether a pass is due.
 * Each pass forwards to the three included layouts (view_clear, view_result and view_empty), and
 * their pending state also counts as this binding's pending state.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout activity_fc14_photo_list (as the data-binding compiler generates it): slot 0 is the root.
 */
public class ActivityFc14PhotoListBinding extends DuplicationFileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * -1 marks every bit dirty until the first executeBindings clears it; invalidateAll later sets
     * only bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Twelve must equal the slot count given to mapBindings below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"view_clear", "view_result"}, new int[]{3, 4}, new int[]{R.layout.view_clear, R.layout.view_result});
        INCLUDES.setIncludes(1, new String[]{"view_empty"}, new int[]{5}, new int[]{R.layout.view_empty});
        // Maps view ids to slots 2 to 11; slot 1 hosts the view_empty include and is not passed to
        // the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.cbSelectAll, 6);
        VIEW_IDS.put(R.id.flBanner, 7);
        VIEW_IDS.put(R.id.llBottom, 8);
        VIEW_IDS.put(R.id.llSelectAll, 9);
        VIEW_IDS.put(R.id.expandList, 10);
        VIEW_IDS.put(R.id.tvDelete, 11);
    }

    public ActivityFc14PhotoListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private ActivityFc14PhotoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor takes them, so a wrong index
        // fails with ClassCastException at creation.
        super(bindingComponent, root, (CheckBox) bindings[6], (FrameLayout) bindings[7], (LottieCardBinding) bindings[3], (BottomBarView) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (ExpandableListView) bindings[10], (View) bindings[2], (TextView) bindings[11], (EmptyStateBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Each included binding is attached as a child of this one before the first rebind is
        // requested.
        setContainedBinding(headerBinding);
        setContainedBinding(emptyBinding);
        setContainedBinding(bottomBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The included bindings are invalidated too, so one rebind refreshes all of them.
        headerBinding.invalidateAll();
        emptyBinding.invalidateAll();
        bottomBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flag under the lock first, then each included binding; if any
        // one is pending, the whole binding is pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and accepts every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the children run, so an invalidate that arrives mid-pass
            // schedules another pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(bottomBarBinding);
    }
}
