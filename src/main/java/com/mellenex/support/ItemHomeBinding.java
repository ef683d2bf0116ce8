/*
 * Binds one home grid tile to a BaseFunctionItem and fills its icon, title and message from the
 * item's resource ids. Setting the view model sets dirty bit 1 and schedules a rebind.
 * invalidateAll replaces the flags with bit 2. executeBindings takes and clears the flags under
 * the lock, then writes the three views when either bit was set and an item is present. dirtyFlags
 * is the only state that the setters and the binding pass share.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of item_home: one home grid tile showing a function item's home icon, title and
 * message.
 */
public class ItemHomeBinding extends ContentLayoutBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is left
     * for the root, which the private constructor casts to ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_desc, 3);
    }

    public long dirtyFlags = -1L;

    public ItemHomeBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Four slots: the root plus the three ids above. The private constructor receives the
        // filled array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    private ItemHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // the view can be mapped back to it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BaseFunctionItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same variable id 3 that setVariable accepts, so observers of that property are
        // told before the scheduled rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the view model unchanged.
        if (3 == variableId) {
            setViewModel((BaseFunctionItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 1; bit 2 alone still passes the mask of 3
            // in executeBindings, so a full rebind follows.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setViewModel that runs during
            // this pass sets bit 1 again and schedules another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BaseFunctionItem item = mViewModel;
        // Example: after setViewModel the flags are 1, and 1 & 3 = 1, so the views are written.
        // With no item set, the views keep what they last showed.
        if ((flags & 3L) != 0L && item != null) {
            // A resource id of 0 means the item has no such part; the view is then left empty.
            int icon = item.getHomeIconRes();
            if (icon != 0) {
                iconView.setImageResource(icon);
            } else {
                iconView.setImageDrawable(null);
            }
            int title = item.getTitleRes();
            titleView.setText(title != 0 ? getRoot().getContext().getString(title) : "");
            int message = item.getMessageRes();
            subtitleView.setText(message != 0 ? getRoot().getContext().getString(message) : "");
        }
    }
}
