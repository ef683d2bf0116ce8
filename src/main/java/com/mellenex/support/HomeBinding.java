/*
 * Data-binding class for a layout with a ViewPager2, a BottomNavigationView and a
 * NotificationPermissionTipView, and no bound variables. The public constructor maps the view tree
 * once into an array, and the private one casts those entries into the parent's fields. dirtyFlags
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ludashi.clean.R;
import com.fendalia.app.cusview.NotificationPermissionTipView;

public class HomeBinding extends ActivityMainBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, which is nonzero, so a fresh binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 holds the root ConstraintLayout, so these ids take slots 1 to 3, and 4 is passed
        // to mapBindings as the array size.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vp_main, 1);
        VIEW_IDS.put(R.id.bn_main, 2);
        VIEW_IDS.put(R.id.permissionTipView, 3);
    }

    public HomeBinding(@NonNull View root, @Nullable DataBindingComponent
            component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // Maps the views once and hands them to the base constructor.
    private HomeBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root,
                (BottomNavigationView) bindings[2],
                (NotificationPermissionTipView) bindings[3],
                (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variableId and ignores value, so callers always see the variable as set.
        boolean variableSet = true;
        return variableSet;
    }
}
