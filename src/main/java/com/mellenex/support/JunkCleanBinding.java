/*
 * Declares the data-binding class for the FC1JunkCleanActivity screen, with final references to
 * the screen's views taken from the constructor. Two bindable variables, a LiveDataHolder view
 * model and the activity itself, are set through abstract setters that the generated subclass
 * implements.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.fc.ui.FC1JunkCleanActivity;

public abstract class JunkCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final RecyclerView junkList;

    @NonNull
    public final View loadingView;

    @NonNull
    public final View doneLayout;

    @NonNull
    public final View bottomLayout;

    /**
     * Bindable, so setting it makes the binding re-evaluate the layout expressions that read it.
     */
    @Bindable
    public LiveDataHolder viewModel;

    /**
     * Activity reference made available to layout expressions through setActivity.
     */
    @Bindable
    public FC1JunkCleanActivity activity;

    public JunkCleanBinding(Object _bindingComponent, View _root, ImageView iconView, ProgressBar progressBar, TextView titleText, TextView subtitleText,
                            FrameLayout bannerContainer, RecyclerView junkList, View loadingView, View doneLayout, View bottomLayout) {
        // The 2 tells ViewDataBinding how many local observable fields the generated subclass
        // registers listeners for, and it has to agree with that subclass.
        super(_bindingComponent, _root, 2);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bannerContainer = bannerContainer;
        this.junkList = junkList;
        this.loadingView = loadingView;
        this.doneLayout = doneLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setViewModel(@Nullable LiveDataHolder viewModel);

    public abstract void setActivity(@Nullable FC1JunkCleanActivity activity);
}
