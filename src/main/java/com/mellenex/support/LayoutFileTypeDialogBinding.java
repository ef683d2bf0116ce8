/*
 * Binds layout_file_type_dialog by mapping two ids into three slots. It hands the title and list
 * views to FileTypeBinding. A dirty flag records whether a bind is pending. invalidateAll raises
 * the flag and requests a rebind, and executeBindings lowers it. No variables or expressions are
 * bound.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout/layout_file_type_dialog: looks the views up by id (slot 0 is the root); no variables.
 */
public class LayoutFileTypeDialogBinding extends FileTypeBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root, so the title and list take slots 1 and 2.
        VIEW_IDS.put(R.id.file_type_title, 1);
        VIEW_IDS.put(R.id.file_type_list, 2);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings is true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public LayoutFileTypeDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LayoutFileTypeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TextView and slot 2 to RecyclerView, so the layout's views must be
        // those types.
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false reports that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting 0 is the whole bind, leaving hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
