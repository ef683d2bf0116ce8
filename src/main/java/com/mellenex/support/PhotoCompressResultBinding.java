/*
 * Data binding for the photo compress result layout that only locates views. It declares no
 * variables and binds no expressions, so executeBindings just clears the dirty flags. The
 * constructor maps 17 slots, hands ten of the views to the superclass and then requests a first
 * binding pass.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

public class PhotoCompressResultBinding extends ActivityFc15PhotoCompressResultBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.optimization_tip, 2);
        viewIds.put(R.id.optimization_tip1, 3);
        viewIds.put(R.id.optimization_tip2, 4);
        viewIds.put(R.id.optimization_tip3, 5);
        viewIds.put(R.id.cd_before, 6);
        viewIds.put(R.id.iv_before, 7);
        viewIds.put(R.id.tv_before, 8);
        viewIds.put(R.id.pb_origin_compressing, 9);
        viewIds.put(R.id.tv_origin_compressing, 10);
        viewIds.put(R.id.cd_after, 11);
        viewIds.put(R.id.iv_after, 12);
        viewIds.put(R.id.pb_compressing, 13);
        viewIds.put(R.id.tv_compressing, 14);
        viewIds.put(R.id.tv_after, 15);
        viewIds.put(R.id.tv_after_percent, 16);
    }

    /**
     * Stays -1 until the first executeBindings, so hasPendingBindings is true for a new instance.
     */
    public long dirtyFlags = -1L;

    public PhotoCompressResultBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIds));
    }

    private PhotoCompressResultBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Slots 2 to 6 and 11 are located but not passed on, so no field refers to those views.
        super(bindingComponent, root, ((ImageView) obj[12]), ((ImageView) obj[7]), ((ProgressBar) obj[13]), ((ProgressBar) obj[9]), ((View) obj[1]), ((TextView) obj[15]), ((TextView) obj[16]), ((TextView) obj[8]), ((TextView) obj[14]), ((TextView) obj[10]));
        ((ConstraintLayout) obj[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, since executeBindings only resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
