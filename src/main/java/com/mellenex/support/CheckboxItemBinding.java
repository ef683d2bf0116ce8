/*
 * Abstract data-binding base for a row made of a checkbox, an icon and a divider inside a
 * constraint-layout container. It registers zero observed fields with ViewDataBinding and exposes
 * the four views as final fields.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    /**
     * Views arrive in the order checkbox, container, icon, divider, which differs from the order
     * the fields are declared in.
     */
    public CheckboxItemBinding(Object _bindingComponent, View _root, CheckBox checkBox, ConstraintLayout constraintLayout, ImageView imageView, View view) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.container = constraintLayout;
        this.icon = imageView;
        this.divider = view;
    }
}
