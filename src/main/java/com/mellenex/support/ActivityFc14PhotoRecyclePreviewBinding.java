/*
 * Keeps the recycle preview page's pager, toolbar and two included bindings for a concrete
 * subclass to fill.
 */
package com.mellenex.support;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Recycle bin preview screen (layout activity_fc14_photo_recycle_preview).
 */
public abstract class ActivityFc14PhotoRecyclePreviewBinding extends ViewDataBinding {
    @NonNull
    public final LottieCardBinding impactCard;
    /**
     * An included bottom bar, typed as BottomBarView.
     */
    @NonNull
    public final BottomBarView bottom;
    @NonNull
    public final View toolbarView;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityFc14PhotoRecyclePreviewBinding(Object bindingComponent, View root, LottieCardBinding impactCard, BottomBarView bottom, View toolbarView, ViewPager2 viewPager) {
        // Two local observable fields are reserved for the subclass; the references are stored as
        // given.
        super(bindingComponent, root, 2);
        this.impactCard = impactCard;
        this.bottom = bottom;
        this.toolbarView = toolbarView;
        this.viewPager = viewPager;
    }
}
