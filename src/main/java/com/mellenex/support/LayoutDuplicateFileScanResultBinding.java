/*
 * Binds layout_duplicate_file_scan_result to its views by id. mapBindings fills eight slots, and
 * the private constructor casts each one to its field. There are no variables, so a bind only
 * clears the one dirty flag. invalidateAll sets that flag and schedules a rebind, and
 * executeBindings resets it to 0.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.lib.widget.TreeListView;

/**
 * Binding of layout_duplicate_file_scan_result: the duplicate-file result list (a two-level
 * TreeListView) with its size header, the smart-select toggle and the clean button bar.
 * smartSelectText is the same view as smartSelectButton.
 */
public class LayoutDuplicateFileScanResultBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 7 and the root takes slot 0, so these numbers must match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.ll_list_container, 1);
        sViewsWithIds.put(R.id.tv_header_size, 2);
        sViewsWithIds.put(R.id.tv_header_unit, 3);
        sViewsWithIds.put(R.id.tv_smart_select, 4);
        sViewsWithIds.put(R.id.tree_list_view, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.btn_clear, 7);
    }

    /**
     * Filled from slot 0, so it is the layout's root view itself.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView smartSelectButton;
    /**
     * It has no slot of its own; it is assigned from smartSelectButton, so text or listeners set
     * through either field act on one view.
     */
    @NonNull
    public final TextView smartSelectText;
    @NonNull
    public final TreeListView treeListView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView cleanButton;
    public long mDirtyFlags = -1L;

    public LayoutDuplicateFileScanResultBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // 8 slots: the root plus the seven mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private LayoutDuplicateFileScanResultBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        listContainer = (LinearLayout) bindings[1];
        sizeText = (TextView) bindings[2];
        unitText = (TextView) bindings[3];
        smartSelectButton = (TextView) bindings[4];
        // Aliasing means a new id for this field would need its own slot and cast here.
        smartSelectText = smartSelectButton;
        treeListView = (TreeListView) bindings[5];
        bottomLayout = (LinearLayout) bindings[6];
        cleanButton = (TextView) bindings[7];
        // rootLayout is slot 0, so this clears the root's tag before setRootTag stores the binding
        // on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero flag marks a pending bind until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a bind does for this layout.
            mDirtyFlags = 0;
        }
    }
}
