package com.fendalia.app.fc.worker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Runs a step once the cleaning animation has played out: the animation is given one more round
 * and started if it is not running. If it never ends (for example its composition failed to
 * load), the step runs after a fixed wait. The step runs at most once.
 */
final class CleanAnimFinisher extends AnimatorListenerAdapter implements Runnable {
    public static final long MAX_WAIT_MS = 4000L;

    public final LottieAnimationView animationView;
    public final Runnable step;
    public boolean done;

    public CleanAnimFinisher(LottieAnimationView animationView, Runnable step) {
        this.animationView = animationView;
        this.step = step;
    }

    public static void start(LottieAnimationView animationView, Runnable step) {
        CleanAnimFinisher finisher = new CleanAnimFinisher(animationView, step);
        animationView.setRepeatCount(1);
        animationView.addAnimatorListener(finisher);
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
        animationView.postDelayed(finisher, MAX_WAIT_MS);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        run();
    }

    @Override
    public void run() {
        if (done) {
            return;
        }
        done = true;
        animationView.removeAnimatorListener(this);
        animationView.removeCallbacks(this);
        step.run();
    }
}
