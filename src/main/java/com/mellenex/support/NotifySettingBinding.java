/*
 * Data binding for a notification-setting row that has no bound variables or expressions. The
 * static table maps view ids to slots in the array returned by mapBindings; the root
 * ConstraintLayout is slot 0, and the hint text passed to the superclass is slot 1. The dirty
 * flags only track whether a rebind is pending, and executeBindings just clears them.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

public class NotifySettingBinding extends BaseTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4, plus the root at slot 0, account for the array size of 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide_hint, 1);
        sViewsWithIds.put(R.id.iv_guide_icon, 2);
        sViewsWithIds.put(R.id.tv_guide_app_name, 3);
        sViewsWithIds.put(R.id.sw_item_notify_setting, 4);
    }

    /**
     * Starts at -1, so the binding counts as pending even before invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public NotifySettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotifySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
        super(bindingComponent, root,
                (TextView) mapBindings[1]
        );

        ImageView imageView3 = (ImageView) mapBindings[2];
        AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) mapBindings[4];
        TextView textView4 = (TextView) mapBindings[3];
        ((ConstraintLayout) mapBindings[0]).setTag(null);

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
        // Accepts any variable id and returns true, but stores nothing.
        return true;
    }
}
