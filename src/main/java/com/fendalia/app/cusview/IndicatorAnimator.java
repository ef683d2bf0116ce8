package com.fendalia.app.cusview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Grows the selected indicator dot (scale 1 to 1.5). IndicatorPage creates one per change by
 * reflection, so it needs a public no-argument constructor; a reversing interpolator plays it
 * backwards for the dot being left.
 */
public class IndicatorAnimator {
    public Interpolator interpolator;

    public IndicatorAnimator() {
    }

    public void start(View view) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.5f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.5f));
        set.setDuration(200L);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.start();
    }
}
