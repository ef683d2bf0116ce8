/*
 * Maps view_result into seven slots. It passes the root LinearLayout, close icon, ad frame, result
 * animation, result text and confirm text to BottomBarView in slot order 0 to 5. Variables and
 * field changes are ignored, so the dirty flag only records a pending rebind, set by invalidateAll
 * and cleared by executeBindings.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout view_result (as the data-binding compiler generates it): slot 0 is the root.
 */
public class ViewResultBinding extends BottomBarView {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    static {
        // With no included layouts, all five child views are found by id alone.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each slot number here must match the cast at that index in the private constructor, or
        // construction fails with a ClassCastException.
        VIEW_IDS.put(R.id.iv_result_close, 1);
        VIEW_IDS.put(R.id.fl_result_ad, 2);
        VIEW_IDS.put(R.id.lav_result, 3);
        VIEW_IDS.put(R.id.tv_result, 4);
        VIEW_IDS.put(R.id.tv_result_confirm, 5);
    }

    public ViewResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ViewResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow BottomBarView's constructor, since the views are passed by
        // position only.
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[2], (LottieAnimationView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
