/*
 * Abstract data-binding base for a layout with a root ConstraintLayout, an icon and two text
 * lines, all tied to one BaseFunctionItem view model. The generated subclass stores the model
 * through setViewModel, and the view fields are fixed once in the constructor.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @Bindable
    public BaseFunctionItem mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public ContentLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconView, TextView titleView, TextView subtitleView) {
        // Zero tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable BaseFunctionItem viewModel);
}
