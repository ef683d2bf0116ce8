/*
 * Keeps the fourteen views of the photo compress page for a concrete subclass to supply; it binds
 * no values itself and tracks no observable fields.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.fendalia.app.cusview.ScanView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Photo compress screen (layout activity_fc15_photo_compress).
 */
public abstract class ActivityFc15PhotoCompressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout scanningLayout;
    @NonNull
    public final TextView btnCompress;
    @NonNull
    public final ConstraintLayout compressingLayout;
    @NonNull
    public final FrameLayout notificationContainer;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final LottieAnimationView compressAnimView;
    @NonNull
    public final FrameLayout resultLayout;
    /**
     * A ScanView, despite the name, not a plain progress widget.
     */
    @NonNull
    public final ScanView progressHeader;
    /**
     * An ExpandableListView, so rows are shown as groups with child items.
     */
    @NonNull
    public final ExpandableListView photoList;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final View toolbarView;
    @NonNull
    public final TextView tvResultTip;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView progressText;

    /**
     * Parameters follow the field order one to one. A subclass that passes two views of the same
     * type in swapped order still compiles but wires them wrong; the FrameLayout, ConstraintLayout
     * and TextView parameters are the easiest to mix up.
     */
    public ActivityFc15PhotoCompressBinding(Object bindingComponent, View root, LinearLayout scanningLayout, TextView btnCompress, ConstraintLayout compressingLayout, FrameLayout notificationContainer, FrameLayout bottomLayout, LottieAnimationView compressAnimView, FrameLayout resultLayout, ScanView progressHeader, ExpandableListView photoList, ConstraintLayout headerLayout, View toolbarView, TextView tvResultTip, TextView tvCount, TextView progressText) {
        // 0 local observable fields, so no value on this page is observed through the binding.
        super(bindingComponent, root, 0);
        this.scanningLayout = scanningLayout;
        this.btnCompress = btnCompress;
        this.compressingLayout = compressingLayout;
        this.notificationContainer = notificationContainer;
        this.bottomLayout = bottomLayout;
        this.compressAnimView = compressAnimView;
        this.resultLayout = resultLayout;
        this.progressHeader = progressHeader;
        this.photoList = photoList;
        this.headerLayout = headerLayout;
        this.toolbarView = toolbarView;
        this.tvResultTip = tvResultTip;
        this.tvCount = tvCount;
        this.progressText = progressText;
    }
}
