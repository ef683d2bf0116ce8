/*
 * Keeps the ten views of the compress result screen for a concrete subclass to supply; it tracks
 * no observable fields and binds no values itself.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Before/after screen of one compressed photo (layout activity_fc15_photo_compress_result).
 */
public abstract class ActivityFc15PhotoCompressResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final ImageView ivPhoto;
    /**
     * A ProgressBar, despite the Layout suffix; ivLoading is a ProgressBar too.
     */
    @NonNull
    public final ProgressBar loadingLayout;
    @NonNull
    public final ProgressBar ivLoading;
    @NonNull
    public final View toolbarView;
    @NonNull
    public final TextView tvAfterSize;
    @NonNull
    public final TextView tvSavedSize;
    @NonNull
    public final TextView tvBeforeSize;
    @NonNull
    public final TextView statusText;
    /**
     * A TextView, despite the name, while the two loading fields above are the ProgressBars.
     */
    @NonNull
    public final TextView loadingView;

    /**
     * Arguments are stored in field order; views of the same type (two ImageViews, two
     * ProgressBars, five TextViews) can be swapped without a compile error.
     */
    public ActivityFc15PhotoCompressResultBinding(Object bindingComponent, View root, ImageView photoView, ImageView ivPhoto, ProgressBar loadingLayout, ProgressBar ivLoading, View toolbarView, TextView tvAfterSize, TextView tvSavedSize, TextView tvBeforeSize, TextView statusText, TextView loadingView) {
        super(bindingComponent, root, 0);
        this.photoView = photoView;
        this.ivPhoto = ivPhoto;
        this.loadingLayout = loadingLayout;
        this.ivLoading = ivLoading;
        this.toolbarView = toolbarView;
        this.tvAfterSize = tvAfterSize;
        this.tvSavedSize = tvSavedSize;
        this.tvBeforeSize = tvBeforeSize;
        this.statusText = statusText;
        this.loadingView = loadingView;
    }
}
