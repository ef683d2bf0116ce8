/*
 * Data binding for a date-select list item. The constructor maps the root layout and two TextViews
 * out of the inflated view and passes the TextViews to RecycleParentBinding. No variables are
 * declared, so the only binding state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ludashi.clean.R;

public class ItemDateSelectBinding extends RecycleParentBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Values are indexes into the bindings array; index 0 is the root LinearLayout, which
        // needs no entry here.
        VIEW_IDS.put(R.id.tvItemDate, 1);
        VIEW_IDS.put(R.id.tvSelect, 2);
    }

    public ItemDateSelectBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array size 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ItemDateSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it. The field starts with all bits set, so a new instance is already pending before
            // this runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value dropped, so true comes back even for unknown
        // ids.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
