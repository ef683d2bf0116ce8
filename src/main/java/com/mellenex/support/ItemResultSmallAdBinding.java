/*
 * Finds the frame that holds a small ad in a result list and passes it to SmallAdItemBinding. The
 * binding keeps no state, and every data-binding hook does nothing.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of item_result_small_ad.
 */
public class ItemResultSmallAdBinding extends SmallAdItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_small_ad_container, 1);
    }

    public ItemResultSmallAdBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Two slots: the root in slot 0 and fl_small_ad_container in slot 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ItemResultSmallAdBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // No invalidateAll follows, so this class never schedules a rebind.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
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
