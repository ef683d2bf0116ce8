/*
 * Abstract data-binding base for a layout holding a title text and a five-star rating view. It
 * registers no observed fields and keeps both views as final fields.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.dialog.FiveStarView;

public abstract class TextFiveStarBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final FiveStarView rating;

    public TextFiveStarBinding(Object _bindingComponent, View _root, TextView textView, FiveStarView fiveStarView) {
        super(_bindingComponent, _root, 0);
        this.title = textView;
        this.rating = fiveStarView;
    }
}
