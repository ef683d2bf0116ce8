/*
 * An Animator listener whose constructor and all four callbacks execute throw null, which raises a
 * NullPointerException, so creating an instance always fails.
 */
package com.fendalia.app.cusview;

import android.animation.Animator;

class UnimplementedAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationStart(Animator animation) {
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        throw null;
    }

    public UnimplementedAnimatorListener() {
        throw null;
    }
}
