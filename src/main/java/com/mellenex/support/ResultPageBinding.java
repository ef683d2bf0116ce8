/*
 * Data binding for a result page with one variable, a ResultItem model, whose message is written
 * into two text views. setModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and sets the text only when a
 * relevant bit was set. The other views are only mapped into fields for the base class.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ludashi.clean.R;
import com.fendalia.app.cusview.NotificationPermissionTipView;
import com.fendalia.app.fc.model.ResultItem;

public class ResultPageBinding extends ResultPageBindingBase {

    @Nullable
    public static final SparseIntArray idToIndex;
    public long dirtyFlags = -1L;

    static {
        // Maps view ids that have no binding expressions to their slots in the mapped array; slots
        // 0 to 2 hold the root and the two text views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.cl_function_root, 4);
        sparseIntArray.put(R.id.abl_head, 5);
        sparseIntArray.put(R.id.ll_header, 6);
        sparseIntArray.put(R.id.lav_result_gou, 7);
        sparseIntArray.put(R.id.fl_result_big_native, 8);
        sparseIntArray.put(R.id.fl_result_big_native_ad, 9);
        sparseIntArray.put(R.id.ll_big_ative_ad_loading, 10);
        sparseIntArray.put(R.id.iv_loading, 11);
        sparseIntArray.put(R.id.iv_ad_close, 12);
        sparseIntArray.put(R.id.rv_result, 13);
        sparseIntArray.put(R.id.ll_root_transfer, 14);
        sparseIntArray.put(R.id.ll_header_transfer, 15);
        sparseIntArray.put(R.id.lav_result_gou_transfer, 16);
        sparseIntArray.put(R.id.permissionTipView, 17);
    }

    public ResultPageBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Eighteen slots and no included layouts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, null, idToIndex));
    }

    private ResultPageBinding(DataBindingComponent dataBindingComponent,
                              View view, Object[] objArr) {
        super(dataBindingComponent, view, (FrameLayout) objArr[8], (FrameLayout) objArr[9], (TextView) objArr[2], (ImageView) objArr[12], (ImageView) objArr[11], (LottieAnimationView) objArr[16], (LinearLayout) objArr[10], (LinearLayout) objArr[6], (ConstraintLayout) objArr[15], (FrameLayout) objArr[14], (NotificationPermissionTipView) objArr[17], (RecyclerView) objArr[13], (View) objArr[3], (TextView) objArr[1]);
        this.tvTitle.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1, set by setModel, marks a new model.
            this.dirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != (long) 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 2, the model, is accepted; any other id returns false and is ignored.
        if (2 != i) {
            return false;
        }
        setModel((ResultItem) obj);
        return true;
    }

    @Override
    public final void setModel(@Nullable ResultItem resultItem) {
        this.model = resultItem;
        synchronized (this) {
            this.dirtyFlags |= (long) 1;
        }
        // Notifies listeners of property 2 before scheduling the rebind; the text itself is set
        // later, in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setModel that runs during this pass keeps
            // its bit for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = (long) 0;
        }
        ResultItem resultItem = this.model;
        String str = null;
        // Either bit triggers an update: after construction the flags are 2 and after setModel
        // they are 3, so j2 is nonzero in both cases.
        long j2 = j & 3;
        // With a null model str stays null, and both text views receive null.
        if (!(j2 == 0 || resultItem == null)) {
            str = resultItem.message;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, str);
            TextViewBindingAdapter.setText(this.tvDesc, str);
        }
    }
}
