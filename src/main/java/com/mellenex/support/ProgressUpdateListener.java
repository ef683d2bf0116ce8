package com.mellenex.support;

import android.animation.ValueAnimator;

/**
 * Forwards a stage animator's value (0 to 100) to the stage callback as progress. The stage number
 * only tells the stages apart in logs.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScanResultCallback callback;
    public final int stage;

    public ProgressUpdateListener(ScanResultCallback callback, int stage) {
        this.callback = callback;
        this.stage = stage;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (callback != null) {
            callback.onProgress((int) ((Float) animation.getAnimatedValue()).floatValue());
        }
    }
}
