/*
 * Data binding for a list row: the public constructor maps the row's views once through VIEW_IDS,
 * the private constructor passes them to the base binding, and dirtyFlags records whether a rebind
 * is pending. invalidateAll marks the binding dirty and requests a rebind; executeBindings only
 * clears the flag.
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
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

public class CleanItemBinding extends CleanItemBindingBase {

    /**
     * Maps each child view id to its slot in the array returned by mapBindings; slot 0 is the
     * root, so the five ids fill slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_arrow, 1);
        VIEW_IDS.put(R.id.iv_icon, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_all_size, 4);
        VIEW_IDS.put(R.id.checkbox, 5);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public CleanItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, bindViews(bindingComponent, rootView));
    }

    // Receives the views mapped once by bindViews and hands them to the base binding.
    private CleanItemBinding(View rootView, DataBindingComponent bindingComponent, Object[] views) {
        // Views are passed in the base constructor's order, not by slot: slot 5 (checkbox) goes
        // first and slot 3 (tv_title) goes last.
        super(bindingComponent, rootView, (ImageView) views[5], (ImageView) views[1], (ImageView) views[2], (TextView) views[4], (TextView) views[3]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View rootView) {
        // 6 is the total slot count, the root plus the five ids in VIEW_IDS.
        return ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, VIEW_IDS);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int branch, Object target, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object obj) {
        boolean result = true;
        // Returns true only for variable id 3; any other id returns false, telling the caller the
        // variable was not handled.
        if (3 == id) {
            // Only the variable's type is checked; nothing in the layout is bound to it.
            TrashNode node = (TrashNode) obj;
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
