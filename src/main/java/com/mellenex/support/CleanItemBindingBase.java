package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a clean-list group row: check mark, expand arrow, icon, size and name.
 * ivArrow is the same view as arrow.
 */
public abstract class CleanItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView check;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView name;

    public CleanItemBindingBase(Object bindingComponent, View root, ImageView check, ImageView arrow, ImageView icon,
            TextView size, TextView name) {
        super(bindingComponent, root, 0);
        this.check = check;
        this.arrow = arrow;
        this.ivArrow = arrow;
        this.icon = icon;
        this.size = size;
        this.name = name;
    }
}
