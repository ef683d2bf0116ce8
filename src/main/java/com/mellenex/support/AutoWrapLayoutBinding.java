/*
 * Declares the data-binding class for a layout that holds an AutoWrapLinearLayout and a
 * FrameLayout container, with a bindable BaseFunctionItem view model set by the generated
 * subclass.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.AutoWrapLinearLayout;

public abstract class AutoWrapLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AutoWrapLinearLayout wrapLayout;

    @NonNull
    public final FrameLayout container;

    @Bindable
    public BaseFunctionItem viewModel;

    public AutoWrapLayoutBinding(Object _bindingComponent, View _root, AutoWrapLinearLayout wrapLayout, FrameLayout container) {
        // Zero local observable fields, so the binding registers no change listeners on its
        // variables.
        super(_bindingComponent, _root, 0);
        this.wrapLayout = wrapLayout;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable BaseFunctionItem viewModel);
}
