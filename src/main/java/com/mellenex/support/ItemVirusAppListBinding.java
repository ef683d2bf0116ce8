/*
 * Binds the app-picker cell layout to its icon, name and check box by view id and keeps a dirty
 * flag. The layout has no variables or expressions, so a rebind does nothing but clear the flag.
 * The public constructor asks mapBindings for the slots, and the private one casts each slot to
 * its view type. It then ties the binding to the root and marks it for a first bind.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * One cell of the whitelist app picker: icon, name and a check box.
 */
public class ItemVirusAppListBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final CheckBox cbSelect;
    public long mDirtyFlags = -1L;

    static {
        // Each id's number is its slot in the bindings array; slot 0 is the root, so mapped ids
        // start at 1.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.cb_select, 3);
    }

    public ItemVirusAppListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // 4 is the slot count: the root plus the three ids above, so it must grow with every id
        // added to sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ItemVirusAppListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.ivIcon = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.cbSelect = (CheckBox) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Clearing the root's tag and then setting the root tag lets DataBindingUtil find this
        // binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; requestRebind schedules
            // executeBindings, which sets it back to 0.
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
        // With nothing bound, executing only clears the flag so hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
