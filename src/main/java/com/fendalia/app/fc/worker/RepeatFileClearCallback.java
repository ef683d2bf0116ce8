/*
 * Receives the SDK's clear events for duplicate files and acts only on the finish event. On finish
 * it sets the cleaning animation to repeat once, and when the animation ends it reports the
 * presenter's selectedSize as the cleaned amount.
 */
package com.fendalia.app.fc.worker;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.mellenex.support.BaseScanBinding;

class RepeatFileClearCallback implements ICallbackRepeatFileClear {
    public final DuplicateFilePresenter presenter;

    public RepeatFileClearCallback(DuplicateFilePresenter duplicateFilePresenter) {
        this.presenter = duplicateFilePresenter;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onProgress(int i, int i1, RepeatFileInfo fileInfo) {

    }

    /**
     * The size reported is the one summed in cleanSelectedFiles before clearing, not a figure from
     * the SDK.
     */
    @Override
    public final void onFinished(int i) {
        ((BaseScanBinding) presenter.activity.binding).cleaningLayout.animationView.setRepeatCount(1);
        ((BaseScanBinding) presenter.activity.binding).cleaningLayout.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public final void onAnimationEnd(@NonNull Animator animation) {
                // Reached at the end of the animation, so the result follows the cleaning
                // animation rather than the SDK callback itself.
                presenter.onCleanFinished(presenter.selectedSize, false);
            }

            @Override
            public final void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public final void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }
}
