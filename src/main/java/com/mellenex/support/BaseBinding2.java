package com.mellenex.support;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of activity_fc12_residual: the page holds only its toolbar besides the animation.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final View toolbar;

    public BaseBinding2(View root, View toolbar, DataBindingComponent component) {
        super(component, root, 0);
        this.toolbar = toolbar;
    }
}
