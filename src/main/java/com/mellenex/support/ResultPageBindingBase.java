/*
 * Holds the views of the result page for a subclass, which passes them to one constructor and
 * implements setModel. Each alias field gets the same object as its partner, so a change made
 * through one name shows through the other. Model is the only non-final field.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendalia.app.cusview.NotificationPermissionTipView;
import com.fendalia.app.fc.model.ResultItem;

/**
 * Binding base of activity_function_result (the result page). Several callers name the same view
 * differently, so those views are held under each name: the big native frame is bigAdContainer /
 * adLayout, its close button bigAdClose / adCloseButton, the opening animation lottieView /
 * cleanAnimView, and the result header headerLayout / resultLayout / resultHeader.
 */
public abstract class ResultPageBindingBase extends ViewDataBinding {
    public final FrameLayout bigAdContainer;
    public final FrameLayout adLayout;
    public final FrameLayout adContainer;
    public final TextView tvDesc;
    public final ImageView bigAdClose;
    public final ImageView adCloseButton;
    public final ImageView adLoadingIcon;
    public final LottieAnimationView lottieView;
    public final LottieAnimationView cleanAnimView;
    public final LinearLayout adLoadingLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout resultHeader;
    public final ConstraintLayout animTitle;
    public final FrameLayout animLayout;
    public final NotificationPermissionTipView notificationPermView;
    public final RecyclerView recyclerView;
    public final View titleBar;
    public final TextView tvTitle;

    @Bindable
    public ResultItem model;

    /**
     * No alias has its own parameter, so callers pass each shared view only once.
     */
    public ResultPageBindingBase(Object component, View root, FrameLayout bigAdContainer, FrameLayout adContainer, TextView tvDesc,
                                 ImageView bigAdClose, ImageView adLoadingIcon, LottieAnimationView lottieView, LinearLayout adLoadingLayout,
                                 LinearLayout headerLayout, ConstraintLayout animTitle, FrameLayout animLayout,
                                 NotificationPermissionTipView notificationPermView, RecyclerView recyclerView, View titleBar, TextView tvTitle) {
        // A local field count of 0 means this base observes no fields of its own.
        super(component, root, 0);
        this.bigAdContainer = bigAdContainer;
        // This is an alias assignment, not a second lookup, so adLayout and bigAdContainer always
        // refer to the same frame.
        this.adLayout = bigAdContainer;
        this.adContainer = adContainer;
        this.tvDesc = tvDesc;
        this.bigAdClose = bigAdClose;
        // adCloseButton is the same ImageView as bigAdClose, so a listener set through either name
        // replaces the other's.
        this.adCloseButton = bigAdClose;
        this.adLoadingIcon = adLoadingIcon;
        this.lottieView = lottieView;
        // cleanAnimView and lottieView share one animation, so starting or cancelling it through
        // either name affects both.
        this.cleanAnimView = lottieView;
        this.adLoadingLayout = adLoadingLayout;
        this.headerLayout = headerLayout;
        // Three names share the headerLayout instance, so hiding or moving any of them changes the
        // single header view.
        this.resultLayout = headerLayout;
        this.resultHeader = headerLayout;
        this.animTitle = animTitle;
        this.animLayout = animLayout;
        this.notificationPermView = notificationPermView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable ResultItem model);
}
