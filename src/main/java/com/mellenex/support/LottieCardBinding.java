/*
 * Abstract data binding for a card layout; it exposes the container, the Lottie animation view and
 * the title text as final fields, set once in the constructor.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    public LottieCardBinding(Object obj, View view, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        // Tells ViewDataBinding that this binding has zero observable local fields.
        super(obj, view, 0);
        this.container = linearLayout;
        this.animationView = lottieAnimationView;
        this.titleText = textView;
    }
}
