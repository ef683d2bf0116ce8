/*
 * Abstract data-binding base holding a progress bar, two image views and a title text view.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;

    public ProgressItemBinding(Object obj, View view, ProgressBar progressBar, ImageView imageView, ImageView imageView2, TextView textView) {
        // Passes zero local observable fields, so no field changes are tracked.
        super(obj, view, 0);
        this.progressBar = progressBar;
        // The first image view becomes leftIcon and the second rightIcon, so callers must pass
        // them in that order.
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
    }
}
