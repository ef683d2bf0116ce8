/*
 * Holds the three views of a junk category row (name text, size text and loading progress bar),
 * found by id, with no variables and no binding logic. The views are exposed as public final
 * fields. setVariable rejects every variable and executeBindings writes nothing, so a scheduled
 * rebind leaves the views unchanged.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of item_junk_clean: one junk category row.
 */
public class ItemJunkCleanBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_junk_name, 1);
        sViewsWithIds.put(R.id.tv_junk_size, 2);
        sViewsWithIds.put(R.id.pb_junk_loading, 3);
    }

    public final TextView nameText;
    public final TextView sizeText;
    public final ProgressBar loading;

    public ItemJunkCleanBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Four slots: slot 0 is the root and slots 1 to 3 hold the ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ItemJunkCleanBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(component, root, 0);
        nameText = (TextView) bindings[1];
        sizeText = (TextView) bindings[2];
        loading = (ProgressBar) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. There are no dirty flags, and hasPendingBindings reports false
        // even while that rebind is pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
