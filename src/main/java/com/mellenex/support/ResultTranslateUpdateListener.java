package com.mellenex.support;

import android.animation.ValueAnimator;

import com.fendalia.app.fc.ui.result.FCResultActivity;

/**
 * Slide from the opening animation to the result header: the full-screen animation layer moves up
 * and fades while the fraction runs from 0 to 1.
 */
public final class ResultTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FCResultActivity activity;
    public final float lottieWidth;

    public ResultTranslateUpdateListener(FCResultActivity activity, float lottieWidth) {
        this.activity = activity;
        this.lottieWidth = lottieWidth;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        ResultPageBindingBase binding = activity.binding;
        binding.animLayout.setTranslationY(-lottieWidth * fraction);
        binding.animLayout.setAlpha(1.0f - fraction);
    }
}
