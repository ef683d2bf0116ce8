/*
 * Concrete settings-screen binding with no bound variables. It maps five view ids to slots, passes
 * selected slots to ItemSettingsBinding, and tracks one dirty flag under the instance lock.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.ItemSettingSwitcher;

public class SettingBinding extends ItemSettingsBinding {

    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1, then invalidateAll sets it to 1 and executeBindings resets it to 0; any
     * nonzero value means bindings are pending.
     */
    public long dirtyFlags = -1L;
    static {
        idMap.put(R.id.toolbar, 1);
        idMap.put(R.id.ll_sw_setting, 2);
        idMap.put(R.id.sc_nc_setting, 3);
        idMap.put(R.id.rv_nc_setting, 4);
        idMap.put(R.id.nc_setting_transparent, 5);
    }

    public SettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: slot 0 is read below as the root LinearLayout, and slots 1 to 5 come from
        // idMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idMap));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
        super(bindingComponent, root, (View) viewBindings[5],
                (RecyclerView) viewBindings[4],
                (ItemSettingSwitcher) viewBindings[3],
                (View) viewBindings[1]);
        ((LinearLayout) viewBindings[0]).setTag(null);
        // Links the root view back to this binding after its layout tag has been cleared.
        this.setRootTag(root);
        invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object var) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        return false;

    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is updated here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        // The rebind request is made after the lock is released.
        this.requestRebind();
    }
}
