package com.mellenex.support;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of activity_fc12_residual: the page holds only its toolbar besides the animation.
 */
public abstract class ActivityFc12ResidualBinding extends ViewDataBinding {
    public final View toolbar;

    public ActivityFc12ResidualBinding(View root, View toolbar, DataBindingComponent component) {
        super(component, root, 0);
        this.toolbar = toolbar;
    }
}
