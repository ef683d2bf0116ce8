/*
 * View binding for a list item layout that declares no variables. ID_VIEW_MAP places four view ids
 * in slots 1 to 4 of the bindings array, with slot 0 holding the root ConstraintLayout. The
 * private constructor casts those slots into the base class fields. Dirty tracking is a single
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ludashi.clean.R;

public class JunkItemBinding extends JunkItemBindingBase {

    @Nullable
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();

    static {
        ID_VIEW_MAP.put(R.id.ivImg, 1);
        ID_VIEW_MAP.put(R.id.viewSmegma, 2);
        ID_VIEW_MAP.put(R.id.cbSelect, 3);
        ID_VIEW_MAP.put(R.id.tvItemBest, 4);
    }

    public long mDirtyFlags = -1L;

    public JunkItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 5 is the slot count: the root at index 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ID_VIEW_MAP));
    }

    private JunkItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes here must match ID_VIEW_MAP: 3 is the checkbox, 1 the image, 4 the text
        // and 2 the plain view. A mismatch would fail the casts.
        super(bindingComponent, root, (CheckBox) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Accepts any variable id and reports it as handled, though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Every read and write of mDirtyFlags is synchronized on this object, so the rebind path
        // and other threads see one consistent value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
