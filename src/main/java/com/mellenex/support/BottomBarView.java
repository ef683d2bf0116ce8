package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The result panel (layout view_result) that slides up after a clean: an animation, the result text, a native ad slot, a close and a confirm button.
 */
public abstract class BottomBarView extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LottieAnimationView animView;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView confirmButton;

    public BottomBarView(Object bindingComponent, View root, LinearLayout container, ImageView closeButton, FrameLayout adContainer, LottieAnimationView animView, TextView resultText, TextView confirmButton) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
        this.animView = animView;
        this.resultText = resultText;
        this.confirmButton = confirmButton;
    }
}
