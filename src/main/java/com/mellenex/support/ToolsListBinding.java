/*
 * Data binding for the tools fragment layout, with no bound variables. mapBindings fills a
 * four-slot array from the id table, with the root LinearLayout in slot 0. The superclass receives
 * the ToolRecyclerView from slot 3 and the status bar view from slot 1, and the dirty flags only
 * mark a pending rebind.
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

import com.ludashi.clean.R;
import com.fendalia.app.cusview.ToolRecyclerView;

public class ToolsListBinding extends FragmentToolBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3; with the root at slot 0, that gives the array size of 4 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewStatBar, 1);
        sViewsWithIds.put(R.id.tvToolTitle, 2);
        sViewsWithIds.put(R.id.rv_tool, 3);
    }

    /**
     * The value -1 marks everything pending until the constructor's invalidateAll sets it to 1 and
     * requests a rebind; executeBindings then clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ToolsListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
        super(bindingComponent, root,
                (ToolRecyclerView) mapBindings[3],
                (View) mapBindings[1]
        );

        TextView textView2 = (TextView) mapBindings[2];
        ((LinearLayout) mapBindings[0]).setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object obj, final int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing the variable.
        return true;
    }
}
