package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.ScanView;

/**
 * Binding base of activity_fc9_video_clean: the scan layer (rootLayout with its scanView), the
 * result list include (footer, layout_file_recyclerview_scan_result), the cleaning overlay
 * (header, view_clear) and the banner frame (container).
 */
public abstract class ScanBinding extends ViewDataBinding {
    public final View toolbar;
    public final FrameLayout container;
    public final ConstraintLayout rootLayout;
    public final ScanView scanView;
    public final ScanItemViewModel footer;
    public final LottieCardBinding header;

    public ScanBinding(View root, View toolbar, FrameLayout container, ConstraintLayout rootLayout, ScanView scanView,
                       ScanItemViewModel footer, LottieCardBinding header, DataBindingComponent component) {
        super(component, root, 0);
        this.toolbar = toolbar;
        this.container = container;
        this.rootLayout = rootLayout;
        this.scanView = scanView;
        this.footer = footer;
        this.header = header;
    }
}
