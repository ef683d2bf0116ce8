/*
 * Data binding for the exit dialog layout that copies a view model's texts, icon and click
 * handling onto its views. Setters record which input changed as bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * they cover. The primary button uses ExitClickListener and the secondary one a ClickCallback that
 * holds this binding as its handler; both branch on whether the view model has an enterDialog.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.ExitDialog;

public class ExitDialogBinding extends ExitDialogBindingBase implements ClickCallback.ClickHandler {
    /**
     * Bit 1 marks a new view model, bit 2 a new dialog and bit 4 a full refresh; the constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;
    
    /**
     * Gives the background image and the native ad container slots 6 and 7 of the eight-slot array
     * that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.dialog_iv_exit_ic_bg, 6);
        viewIdToIndex.put(R.id.flNativeAd, 7);
    }
    
    @NonNull
    public final TextView titleView;
    
    @Nullable 
    public final ClickCallback exitClickHandler;
    
    public ExitDialogBinding.ExitClickListener clickListener;

    public ExitDialogBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // Slot 0 is the root and slot 2 becomes titleView; slots 1, 3, 4, 5 and 7 go to the base
        // constructor, and slot 6 is not kept.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdToIndex));
    }

    private ExitDialogBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (TextView) views[4], (TextView) views[3], (ImageView) views[5], (TextView) views[1], (FrameLayout) views[7]);
        
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView = (TextView) views[2];
        this.titleView.setTag(null);
        
        this.setRootTag(view);
        // Handler id 1 returns as sourceId; onClick2 ignores it because this is the only
        // handler.
        this.exitClickHandler = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick2(int sourceId) {
        ExitDialogViewModel viewModel = this.viewModel;
        ExitDialog dialog = this.dialog;
        boolean hasViewModel = viewModel != null;
        // With no view model a click does nothing; otherwise an enterDialog selects the recommend
        // path, and without one the dialog, possibly null, goes to onSecondaryClick.
        if (hasViewModel && viewModel.enterDialog != null) {
            viewModel.onEnterRecommendClick();
        } else if (hasViewModel) {
            viewModel.onSecondaryClick(dialog);
        }
    }

    @Override
    public final void setDialog(@Nullable ExitDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // No view depends on bit 2, because the dialog is only read when a click arrives.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ExitDialogViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Reading and clearing the flags in one locked step means a setter called during a
            // rebind marks a fresh pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        ExitDialogViewModel model = this.viewModel;
        ExitDialogBinding.ExitClickListener listener = null;
        int messageRes = 0;
        int titleRes = 0;
        int secondaryTextRes = 0;
        int iconRes = 0;
        int primaryTextRes = 0;
        // Mask 5 means bit 1 or bit 4. The getters run only when the model is non-null; otherwise
        // the ids stay 0 and listener stays null.
        if ((dirty & 5L) != 0L && model != null) {
            titleRes = model.getTitleRes();
            messageRes = model.getMessageRes();
            primaryTextRes = model.getPrimaryTextRes();
            iconRes = model.getIconRes();
            secondaryTextRes = model.getSecondaryTextRes();
            // One listener object is reused across rebinds, and only its viewModel is repointed.
            ExitDialogBinding.ExitClickListener cached = this.clickListener;
            listener = cached;
            if (cached == null) {
                listener = new ExitDialogBinding.ExitClickListener();
                this.clickListener = listener;
            }

            listener.viewModel = model;
        }

        if ((dirty & 5L) != 0L) {
            this.primaryButton.setText(primaryTextRes);
            this.primaryButton.setOnClickListener(listener);
            this.secondaryButton.setText(secondaryTextRes);
            this.iconView.setImageResource(iconRes);
            this.messageView.setText(messageRes);
            this.titleView.setText(titleRes);
        }

        // Only bit 4 attaches the ClickCallback, so this happens at construction and on
        // invalidateAll, not when the model changes.
        if ((dirty & 4L) != 0L) {
            this.secondaryButton.setOnClickListener(this.exitClickHandler);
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
            // This overwrites the flags instead of ORing them, so pending bits 1 and 2 are
            // dropped; bit 4 alone still passes the mask-5 test, so every view is refreshed
            // anyway.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Variable id 3 is the view model and 1 is the dialog; any other id returns false.
        if (3 == variableId) {
            this.setViewModel((ExitDialogViewModel) value);
        } else if (1 == variableId) {
            this.setDialog((ExitDialog) value);
        } else {
            handled = false;
        }

        return handled;
    }

    public static class ExitClickListener implements View.OnClickListener {
        public ExitDialogViewModel viewModel;

        @Override
        public void onClick(View view) {
            // On the start prompt leaving only closes the prompt; the host screen stays.
            if (this.viewModel.enterDialog != null) {
                this.viewModel.enterDialog.dismiss();
            } else {
                this.viewModel.onPrimaryClick();
            }
        }
    }
}
