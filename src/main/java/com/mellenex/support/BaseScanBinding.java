/*
 * Stores the views of the duplicate-file scan screen for data binding. Several fields are aliases
 * of one passed object, so callers using either name reach the same view. The constructor takes
 * nine views and fills fourteen fields: two names for the scan layer, two for the cleaning overlay
 * and four for the result include. The remaining six fields are one view each.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.ScanView;

/**
 * Binding base of activity_fc7_duplication_file. Callers name some parts differently, so those
 * are held under each name: the scan layer is contentContainer / scanLayout, the result include
 * (layout_duplicate_file_scan_result) is resultLayout / bottomBar / topBar, and the cleaning overlay
 * (view_clear) is cleaningLayout.
 */
public abstract class BaseScanBinding extends ViewDataBinding {
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout scanLayout;
    public final LottieCardBinding cleaningLayout;
    public final LottieCardBinding lottieCardBinding;
    public final LayoutDuplicateFileScanResultBinding resultLayout;
    public final LayoutDuplicateFileScanResultBinding bottomBar;
    /**
     * Despite its name, this field points to the result include, not the cleaning overlay. Code
     * that wants the overlay reads cleaningLayout or lottieCardBinding.
     */
    public final LayoutDuplicateFileScanResultBinding viewClearBinding;
    public final FrameLayout bannerContainer;
    public final ScanView scanView;
    public final ProgressBar progressBar;
    /**
     * This is the fourth name for the same result binding. Anything done through topBar,
     * bottomBar, resultLayout or viewClearBinding acts on one include.
     */
    public final LayoutDuplicateFileScanResultBinding topBar;
    public final View toolbar;
    public final TextView foundCountText;
    public final TextView scanPathText;

    public BaseScanBinding(Object component, View root, ConstraintLayout contentContainer, LottieCardBinding cleaningLayout,
                           LayoutDuplicateFileScanResultBinding resultLayout, FrameLayout bannerContainer, ScanView scanView,
                           ProgressBar progressBar, View toolbar, TextView foundCountText, TextView scanPathText) {
        super(component, root, 0);
        this.contentContainer = contentContainer;
        // Both fields hold the same object, so swapping the scan layer view here means updating
        // both assignments.
        this.scanLayout = contentContainer;
        this.cleaningLayout = cleaningLayout;
        this.lottieCardBinding = cleaningLayout;
        this.resultLayout = resultLayout;
        this.bottomBar = resultLayout;
        this.viewClearBinding = resultLayout;
        this.bannerContainer = bannerContainer;
        this.scanView = scanView;
        this.progressBar = progressBar;
        this.topBar = resultLayout;
        this.toolbar = toolbar;
        this.foundCountText = foundCountText;
        this.scanPathText = scanPathText;
    }
}
