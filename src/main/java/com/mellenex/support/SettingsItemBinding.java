/*
 * Data-binding holder for a settings row: a checkbox, an icon, a title and a divider view, all
 * attached to one root view.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * The argument order differs from the field order: the image and text views come before the
     * divider.
     */
    public SettingsItemBinding(Object obj, View view, CheckBox checkBox, ImageView imageView, TextView textView, View dividerView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.icon = imageView;
        this.title = textView;
        this.divider = dividerView;
    }
}
