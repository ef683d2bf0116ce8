package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout whose root is one FrameLayout, held as container.
 */
public abstract class FrameLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FrameLayoutBindingBase(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
