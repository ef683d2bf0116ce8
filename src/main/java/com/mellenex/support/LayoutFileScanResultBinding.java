/*
 * Binds layout_file_scan_result by mapping six ids into seven slots. Slots 1 to 5 are handed to
 * the TreeDialogBinding constructor, and slot 6 is assigned to the inherited cleanButton field.
 * Unlike the other bindings here, it keeps no dirty flag. The constructor does not invalidate, and
 * every bind method is empty or returns false.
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

import com.fendalia.lib.widget.TreeListView;
import com.ludashi.clean.R;

/**
 * Binding of layout_file_scan_result: the result tree of the WhatsApp scan and its clean button.
 */
public class LayoutFileScanResultBinding extends TreeDialogBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 6 line up with the bindings indexes read in the private constructor.
        sViewsWithIds.put(R.id.tv_scan_result_title, 1);
        sViewsWithIds.put(R.id.tree_scan_result, 2);
        sViewsWithIds.put(R.id.ll_scan_result_bottom, 3);
        sViewsWithIds.put(R.id.tv_scan_result_size, 4);
        sViewsWithIds.put(R.id.tv_scan_result_path, 5);
        sViewsWithIds.put(R.id.btn_clear, 6);
    }

    public LayoutFileScanResultBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Seven slots: the root plus six ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private LayoutFileScanResultBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The five views go to the superclass in slot order.
        super(component, root, (TextView) bindings[1], (TreeListView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // cleanButton is not declared in this class, so the superclass owns the field.
        cleanButton = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so this binding never reports a pending bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers no variable was accepted.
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
