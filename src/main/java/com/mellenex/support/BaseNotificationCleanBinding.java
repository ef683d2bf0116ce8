/*
 * Holds the notification clean screen's views as final fields of a data binding. The constructor
 * stores each view it is given, including the child binding of the included cleaning animation. It
 * declares one local field to the ViewDataBinding base.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the notification clean screen: "clean all" button, empty state, the list, toolbar
 * and the cleaning animation include.
 */
public abstract class BaseNotificationCleanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cleanAllButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View toolbar;
    /**
     * This is a nested binding rather than a bare view, so callers reach the animation's own views
     * through it.
     */
    @NonNull
    public final LottieCardBinding clearBinding;

    public BaseNotificationCleanBinding(Object component, View root, TextView cleanAllButton, LinearLayout emptyLayout,
                                        RecyclerView recyclerView, View toolbar, LottieCardBinding clearBinding) {
        // The third argument, 1, is the local field count. It sizes the base class's table of
        // field observers, so it must match the number of observable variables the generated
        // subclass tracks.
        super(component, root, 1);
        this.cleanAllButton = cleanAllButton;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.clearBinding = clearBinding;
    }
}
