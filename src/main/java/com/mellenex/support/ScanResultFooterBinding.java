/*
 * Data binding for the scan-result footer layout. mapBindings pulls the root and seven views out
 * of the inflated view, and the constructor passes six of them to ScanItemViewModel in that
 * class's argument order. No variables are declared, so the only binding state is the dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;

public class ScanResultFooterBinding extends ScanItemViewModel {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Values index the bindings array; index 0 is the root LinearLayout passed on as
        // resultLayout.
        VIEW_IDS.put(R.id.scan_result_header, 1);
        VIEW_IDS.put(R.id.tv_header_size, 2);
        VIEW_IDS.put(R.id.tv_header_unit, 3);
        VIEW_IDS.put(R.id.tv_to_clean_up, 4);
        VIEW_IDS.put(R.id.imgBg, 5);
        VIEW_IDS.put(R.id.scan_result_list, 6);
        VIEW_IDS.put(R.id.btn_clear, 7);
    }

    public ScanResultFooterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 8 is the root at index 0 plus the seven ids above, at indexes 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ScanResultFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from id order: index 7 (btn_clear) comes first, then 5, 0, 6, 2
        // and 3. Indexes 1 and 4 are mapped but not passed on.
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[0], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        // Its tag is cleared before setRootTag tags the root for this binding.
        resultLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A non-zero flag keeps hasPendingBindings true until executeBindings zeroes it; the
            // field's initial all-ones value already counts as pending.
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
        // Every variable id is accepted and its value dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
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
