/*
 * Binds the feedback page: mapBindings walks the root and its title view, then the superclass
 * receives only the component and the root. With no variables, a binding pass only clears the
 * dirty flag.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout/activity_feedback: looks the views up by id (slot 0 is the root); no variables.
 */
public class ActivityFeedbackBinding extends BaseDataBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
    }

    /**
     * -1 keeps a pass pending until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public ActivityFeedbackBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 slots: the root and the title id registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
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
            // Read under the same lock that invalidateAll and executeBindings use when writing it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
