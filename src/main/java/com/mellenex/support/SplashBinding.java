package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the splash layout: the one view the splash redraws.
 */
public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    public SplashBinding(Object _bindingComponent, View _root, View contentView) {
        // Passes zero local fields because this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }
}
