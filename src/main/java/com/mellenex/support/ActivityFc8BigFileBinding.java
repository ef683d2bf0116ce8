/*
 * Abstract data-binding holder for a layout with a scan view, a list container, a frame, a divider
 * and two included bindings used as header and footer. The constructor only stores the views it is
 * given, and subclasses supply them.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.ScanView;

public abstract class ActivityFc8BigFileBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ScanItemViewModel footerBinding;
    @NonNull
    public final LottieCardBinding headerBinding;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final ScanView scanView;

    /**
     * Arguments arrive in a different order from the field declarations, and the binding component
     * comes last. Callers must match this signature exactly.
     */
    public ActivityFc8BigFileBinding(View view, View view2, FrameLayout frameLayout, ConstraintLayout constraintLayout, ScanView scanView, ScanItemViewModel scanItemViewModel, LottieCardBinding lottieCardBinding, Object obj) {
        super(obj, view, 2);
        this.headerBinding = lottieCardBinding;
        this.footerBinding = scanItemViewModel;
        this.listLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.scanView = scanView;
        this.dividerView = view2;
    }
}
