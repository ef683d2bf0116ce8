/*
 * Data binding base exposing one ImageView and one TextView from a layout; subclasses pass the
 * views in, and the 0 tells ViewDataBinding there are no observable local fields.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
