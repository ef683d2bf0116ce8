/*
 * Data binding for a layout whose only bound view is a FrameLayout container and which has no
 * variables or expressions. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends FrameLayoutBindingBase {

    /**
     * The constructor's invalidateAll replaces -1 with 1; any non-zero value means a rebind is
     * pending.
     */
    public long dirtyFlags = -1L;
    
    public FrameLayoutBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view, (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        
        this.container.setTag(null);
        
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override 
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
