/*
 * Abstract data-binding base that pairs an icon ImageView and a title TextView with one
 * BaseFunctionItem view model, which the subclass sets through setViewModel.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextLayoutBinding extends ViewDataBinding {

    @Bindable
    public BaseFunctionItem mViewModel;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ImageTextLayoutBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView) {
        // Zero means ViewDataBinding tracks no observable local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable BaseFunctionItem viewModel);
}
