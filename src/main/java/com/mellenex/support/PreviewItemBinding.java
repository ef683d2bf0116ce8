/*
 * Data binding for a preview list item. It maps the layout's views into numbered slots and passes
 * them to GeneratedBindingBase. The binding has no variables or observed fields, so a binding pass
 * only clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.fendalia.app.cusview.CustomLinearLayout;

public class PreviewItemBinding extends GeneratedBindingBase {

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to the single bit 0x1.
     */
    public long dirtyFlags = -1;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.tvType, 1);
        viewIdIndex.put(R.id.tvSize, 2);
        viewIdIndex.put(R.id.imgMore, 3);
        viewIdIndex.put(R.id.rvPreviewImg, 4);
    }

    public PreviewItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The 5 is the size of the bindings array, meaning slots 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }
    private PreviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (CustomLinearLayout) bindings[0], (RecyclerView) bindings[4]);
        ImageView imgMore = (ImageView) bindings[3];
        // Clears the tag that binding used while finding views.
        itemLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from invalidateAll until executeBindings sets the flags back to
            // zero.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted, although none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, because no observable fields are bound.
        return false;
        }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
