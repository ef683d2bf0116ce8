/*
 * Binds the junk clean page. Nine views are looked up by id and handed to the superclass, and the
 * view model's sizeValue and sizeUnit LiveData feed two text views. setViewModel fills in missing
 * LiveData with defaults and schedules a pass. executeBindings registers both LiveData, so later
 * changes come back through onFieldChange and trigger a new pass.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.ludashi.clean.R;

/**
 * Binding of activity_fc1_junk_clean. The size number and unit follow the view model's
 * sizeValue / sizeUnit LiveData.
 */
public class ActivityFc1JunkCleanBinding extends JunkCleanBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the only flag used; -1 keeps a pass pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_junk_icon, 1);
        sViewsWithIds.put(R.id.pb_junk_progress, 2);
        sViewsWithIds.put(R.id.tv_junk_size, 3);
        sViewsWithIds.put(R.id.tv_junk_unit, 4);
        sViewsWithIds.put(R.id.fl_banner, 5);
        sViewsWithIds.put(R.id.rv_junk, 6);
        sViewsWithIds.put(R.id.ll_loading, 7);
        sViewsWithIds.put(R.id.ll_done, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
    }

    public ActivityFc1JunkCleanBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // 10 slots: the root at 0 plus the nine ids above; there are no included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private ActivityFc1JunkCleanBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (FrameLayout) bindings[5], (RecyclerView) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a view model set through the generic setVariable is
        // ignored; call setViewModel instead.
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveDataHolder viewModel) {
        this.viewModel = viewModel;
        if (viewModel != null) {
            // A holder without LiveData gets defaults, so a fresh page shows "0" and "KB" until
            // real values are posted.
            if (viewModel.sizeValue == null) {
                viewModel.sizeValue = new MutableLiveData<>("0");
            }
            if (viewModel.sizeUnit == null) {
                viewModel.sizeUnit = new MutableLiveData<>("KB");
            }
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable FC1JunkCleanActivity activity) {
        // Only stored; no rebind is requested, since executeBindings never reads it.
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LiveDataHolder model = viewModel;
        // With no view model the pass ends here and both text views stay as they were.
        if (model == null) {
            return;
        }
        // Ids 0 and 1 tie each LiveData to onFieldChange; the LiveData is only observed once a
        // lifecycle owner has been set on this binding.
        updateLiveDataRegistration(0, model.sizeValue);
        updateLiveDataRegistration(1, model.sizeUnit);
        if (model.sizeValue != null) {
            titleText.setText(model.sizeValue.getValue());
        }
        if (model.sizeUnit != null) {
            subtitleText.setText(model.sizeUnit.getValue());
        }
    }
}
