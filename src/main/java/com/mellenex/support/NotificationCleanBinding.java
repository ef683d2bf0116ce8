/*
 * Data binding for the notification-clean screen: it maps the layout's nine views, including one
 * included view_clear layout, onto the base binding's fields, and forwards invalidation,
 * execution, pending checks and lifecycle to that included binding. With no variables of its own,
 * dirtyFlags only records a full invalidation (0x2) or a change reported by the included binding
 * (0x1). Executing bindings just clears those flags and runs the child.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;

public class NotificationCleanBinding extends BaseNotificationCleanBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * The constructor's invalidateAll overwrites this with 0x2; bit 0x1 is added when the included
     * binding reports field 0.
     */
    public long dirtyFlags = -1L;

    static {
        // The include sits under the root (index 0) and puts view_clear in slot 2 of the bindings
        // array.
        includedLayouts.setIncludes(0, new String[]{"view_clear"}, new int[]{2}, new int[]{R.layout.view_clear});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.cl_root, 3);
        viewIdMap.put(R.id.tv_nc_note, 4);
        viewIdMap.put(R.id.rvNc, 5);
        viewIdMap.put(R.id.btn_fc5_clear_all, 6);
        viewIdMap.put(R.id.rl_empty_container, 7);
        viewIdMap.put(R.id.iv_empty_icon, 8);
    }

    public NotificationCleanBinding(@NonNull View view, @Nullable DataBindingComponent comp) {
        this(comp, view, bindingsOf(comp, view));
    }

    private NotificationCleanBinding(DataBindingComponent comp, View view, Object[] bindings) {
        // The slots must match the tables above: 6 is the clear-all button, 7 the empty container,
        // 5 the list, 1 the toolbar and 2 the included binding.
        super(comp, view, (TextView) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[5], (View) bindings[1], (LottieCardBinding) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the parent of the included one, so the child's rebinds go through
        // this binding.
        setContainedBinding(clearBinding);
        setRootTag(view);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    private static Object[] bindingsOf(DataBindingComponent bindingComp, View view) {
        return ViewDataBinding.mapBindings(bindingComp, view, 9, includedLayouts, viewIdMap);
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the child runs, so a change reported while the
        // child executes sets a fresh bit.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(clearBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (clearBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object value) {
        // Accepts any id and reports it handled without storing the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is requested, so one pass refreshes both.
        clearBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included clear binding, is observed; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeClearBinding((LottieCardBinding) object, fieldId);
    }

    private boolean onChangeClearBinding(LottieCardBinding binding, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner down so the included layout follows the same lifecycle.
        clearBinding.setLifecycleOwner(owner);
    }
}
