/*
 * Wraps the inflated confirm dialog: mapBindings fills a seven-slot array with the root at 0 and
 * the tagged views at the slots below, and the constructor hands six of them to ConfirmBinding. No
 * variables or observed fields exist, so executeBindings writes no views and only clears the dirty
 * flag set by invalidateAll.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout/dialog_confirm: looks the views up by id (slot 0 is the root); no variables.
 */
public class DialogConfirmBinding extends ConfirmBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each slot number must match the position of its cast in the super call: 1 title, 2
        // message, 3 icon, then the confirm, cancel and single buttons at 4 to 6.
        VIEW_IDS.put(R.id.dialog_confirm_title, 1);
        VIEW_IDS.put(R.id.dialog_confirm_message, 2);
        VIEW_IDS.put(R.id.dialog_confirm_icon, 3);
        VIEW_IDS.put(R.id.dialog_confirm_btn, 4);
        VIEW_IDS.put(R.id.dialog_cancel_btn, 5);
        VIEW_IDS.put(R.id.dialog_single_btn, 6);
    }

    public long dirtyFlags = -1;

    public DialogConfirmBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 7 is one root slot plus the six ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        setRootTag(root);
        // This marks the binding dirty and schedules the first executeBindings.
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
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
