/*
 * Abstract data binding base that exposes the single TextView of its layout as a public field.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public BaseTextBinding(Object bindingComponent, View root, TextView textView) {
        // The 0 is the local field count, so this binding observes no fields.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
