/*
 * Maps view_clear into three slots: the root LinearLayout at 0, the animation at 1 and the title
 * at 2. These go to LottieCardBinding. Nothing is observed and no variables exist, so the dirty
 * flag only records a pending rebind. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ludashi.clean.R;

/**
 * Binding of the shared view_clear include: the cleaning overlay with its Lottie animation and
 * title.
 */
public class ViewClearBinding extends LottieCardBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // These slot numbers must match the casts in the private constructor, or construction
        // fails with a ClassCastException.
        sViewsWithIds.put(R.id.lav_clear, 1);
        sViewsWithIds.put(R.id.tv_clear_title, 2);
    }

    public ViewClearBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Three slots hold the root plus the two id-mapped views; no included layouts are given.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ViewClearBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LinearLayout) bindings[0], (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        container.setTag(null);
        // Records this binding on the root so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, though the value is discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
