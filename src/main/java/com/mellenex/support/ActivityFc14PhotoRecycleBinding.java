/*
 * Holds the recycle bin page's views, including two included bindings, for a concrete subclass to
 * fill; the constructor only stores the references it is given.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Recycle bin screen (layout activity_fc14_photo_recycle).
 */
public abstract class ActivityFc14PhotoRecycleBinding extends ViewDataBinding {
    @NonNull
    public final LottieCardBinding clearBinding;
    /**
     * An included result layout, typed as BottomBarView.
     */
    @NonNull
    public final BottomBarView resultBinding;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ExpandableListView listView;
    @NonNull
    public final View toolbarView;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnRestore;
    @NonNull
    public final EmptyStateBinding emptyBinding;

    /**
     * Arguments are stored in the order given; the two TextViews, btnDelete and btnRestore, can be
     * swapped without a compile error.
     */
    public ActivityFc14PhotoRecycleBinding(Object bindingComponent, View root, LottieCardBinding clearBinding, BottomBarView resultBinding, LinearLayout bottomLayout, ExpandableListView listView, View toolbarView, TextView btnDelete, TextView btnRestore, EmptyStateBinding emptyBinding) {
        // 3 is the number of local observable fields a subclass may track; the base reserves that
        // many listener slots.
        super(bindingComponent, root, 3);
        this.clearBinding = clearBinding;
        this.resultBinding = resultBinding;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.toolbarView = toolbarView;
        this.btnDelete = btnDelete;
        this.btnRestore = btnRestore;
        this.emptyBinding = emptyBinding;
    }
}
