/*
 * Data binding for a rating dialog with a title, a star bar and a feedback button. The public
 * constructor maps the views once through VIEW_IDS, and the private one hands the button and star
 * view to the base binding and keeps the root as rootLayout. dirtyFlags records pending rebinds:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.FiveStarView;

public class FeedbackDialogBinding extends TextFiveStarBinding {

    /**
     * Slot 0 is the root FrameLayout and the three ids fill slots 1 to 3, which is why mapBindings
     * is given a count of 4.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dialog_title, 1);
        VIEW_IDS.put(R.id.starBar, 2);
        VIEW_IDS.put(R.id.btn_feedback_or_submit, 3);
    }

    /**
     * -1 marks the binding dirty until the first executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FeedbackDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, bindViews(bindingComponent, root));
    }

    // Receives the views mapped once by bindViews and hands them to the base binding.
    private FeedbackDialogBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
        // The base constructor receives the button in slot 3 before the star bar in slot 2.
        super(bindingComponent, root, (TextView) views[3], (FiveStarView) views[2]);
        TextView titleView = (TextView) views[1];
        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int branch, Object target, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        // Reports every variable id as handled without storing the value.
        boolean result = true;
        return result;
    }
}
