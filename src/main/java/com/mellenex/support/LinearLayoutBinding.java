package com.mellenex.support;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout whose root is one LinearLayout, held as contentView.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;

    public LinearLayoutBinding(Object bindingComponent, View root, LinearLayout contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }
}
