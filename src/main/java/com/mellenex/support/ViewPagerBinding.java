/*
 * Holds the preview screen's included header binding, bottom bar binding, toolbar view and pager
 * as final references given by a subclass.
 */
package com.mellenex.support;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Similar-photo preview screen (layout activity_fc14_photo_clear_preview): header card, result panel, toolbar, pager.
 */
public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final LottieCardBinding contentLayout;
    @NonNull
    public final BottomBarView toolbar;
    @NonNull
    public final View toolbarView;
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerBinding(Object bindingComponent, View root, LottieCardBinding contentLayout, BottomBarView toolbar, View toolbarView, ViewPager2 pager) {
        // 2 reserves two local field ids for change tracking, which a subclass receives in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
        this.pager = pager;
    }
}
