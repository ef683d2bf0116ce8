/*
 * Data binding for the photo-compress screen. The public constructor maps the layout's views into
 * an array once, and the private constructor casts each slot and passes it to the generated base
 * class. It binds no variables and observes no fields, so a rebind only clears the dirty flag.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ludashi.clean.R;
import com.fendalia.app.cusview.ScanView;

/**
 * File: PhotoCompressBinding
 * Description:照片压缩
 */

public class PhotoCompressBinding extends ActivityFc15PhotoCompressBinding {

    /**
     * Starts with all bits set; the constructor calls invalidateAll, which replaces it with 1.
     */
    public long dirtyFlags = -1;

    /**
     * Maps view ids to array slots 1 to 16. Slot 0 holds the root layout, which the constructor
     * casts to ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();

    static {
        VIEW_ID_INDEXES.put(R.id.toolbar, 1);
        VIEW_ID_INDEXES.put(R.id.flTopView, 2);
        VIEW_ID_INDEXES.put(R.id.scan_top_view, 3);
        VIEW_ID_INDEXES.put(R.id.tv_header_size, 4);
        VIEW_ID_INDEXES.put(R.id.tv_header_unit, 5);
        VIEW_ID_INDEXES.put(R.id.tv_header_optimization_tip, 6);
        VIEW_ID_INDEXES.put(R.id.layout_scan_result, 7);
        VIEW_ID_INDEXES.put(R.id.scanResultView, 8);
        VIEW_ID_INDEXES.put(R.id.btn_compress, 9);
        VIEW_ID_INDEXES.put(R.id.animContainer, 10);
        VIEW_ID_INDEXES.put(R.id.scanAnimLottie, 11);
        VIEW_ID_INDEXES.put(R.id.cl_compress_anim, 12);
        VIEW_ID_INDEXES.put(R.id.lav_photo_compress, 13);
        VIEW_ID_INDEXES.put(R.id.tv_compressing, 14);
        VIEW_ID_INDEXES.put(R.id.tv_progress, 15);
        VIEW_ID_INDEXES.put(R.id.flBanner, 16);
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View view) {
        // The 17 is the array size and must stay one more than the highest index in
        // VIEW_ID_INDEXES, here 16; a new view needs both updated.
        return ViewDataBinding.mapBindings(bindingComponent, view, 17, null, VIEW_ID_INDEXES);
    }

    public PhotoCompressBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    // views are mapped once and handed to the base binding by index
    private PhotoCompressBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The argument order must match the base constructor's parameters; the slot numbers are
        // not in that order, for example slot 10 comes first.
        super(bindingComponent, root, (LinearLayout) views[10],
                (TextView) views[9],
                (ConstraintLayout) views[12],
                (FrameLayout) views[16],
                (FrameLayout) views[2],
                (LottieAnimationView) views[13],
                (FrameLayout) views[7],
                (ScanView) views[11],
                (ExpandableListView) views[8],
                (ConstraintLayout) views[3],
                (View) views[1],
                (TextView) views[6],
                (TextView) views[4],
                (TextView) views[15]);

        ((ConstraintLayout) views[0]).setTag(null);
        // Attaching the binding to its root lets the binding be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because this binding has only one pending state.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled, but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
