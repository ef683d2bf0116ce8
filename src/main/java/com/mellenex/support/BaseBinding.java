/*
 * Abstract ViewDataBinding base that takes the root before the component, passes them in swapped
 * order, and tracks zero local fields.
 */
package com.mellenex.support;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
