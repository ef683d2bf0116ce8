/*
 * Stores every view and included binding of the screen as a final reference, passed in by a
 * subclass in constructor order, so none can be swapped after construction.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.ScanView;

/**
 * Binding base of activity_fc10_whatsapp: the scan layer with its animation, the result tree
 * (layout_file_scan_result), the cleaning overlay (view_clear) and the banner frame.
 */
public abstract class WhatsappBinding extends ViewDataBinding {
    public final ConstraintLayout scanLayout;
    /**
     * Typed as LottieCardBinding, the base of ViewClearBinding, so the view_clear include binding
     * fits here.
     */
    public final LottieCardBinding clearBinding;
    public final FrameLayout bannerContainer;
    public final ScanView scanAnimation;
    public final TreeDialogBinding scanResultBinding;
    public final View toolbar;

    public WhatsappBinding(Object component, View root, ConstraintLayout scanLayout, LottieCardBinding clearBinding, FrameLayout bannerContainer,
                           ScanView scanAnimation, TreeDialogBinding scanResultBinding, View toolbar) {
        // 2 is the count of local field ids a subclass may observe and receive in onFieldChange.
        super(component, root, 2);
        this.scanLayout = scanLayout;
        this.clearBinding = clearBinding;
        this.bannerContainer = bannerContainer;
        this.scanAnimation = scanAnimation;
        this.scanResultBinding = scanResultBinding;
        this.toolbar = toolbar;
    }
}
