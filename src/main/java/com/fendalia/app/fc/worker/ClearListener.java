/*
 * Receives clear events from the big-file helper for one presenter. When clearing ends, it sets
 * the header animation to one repeat and waits for that animation to end before reporting the
 * cleaned size to the presenter. The result is therefore shown only after the animation finishes.
 */
package com.fendalia.app.fc.worker;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.mellenex.support.ActivityFc8BigFileBinding;
import com.fendalia.app.fc.helper.BigFileClearHelper;
import com.fendalia.lib.log.Logger;

/**
 * 清理回调
 */
class ClearListener implements BigFileClearHelper.ClearCallback {

    public final BigFilePresenter presenter;

    public ClearListener(BigFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClearStart() {
        Logger.debugJoined("FC8BigFile", "onClearStart");
    }

    @Override
    public final void onClearFinish(boolean fromUser) {
        ((ActivityFc8BigFileBinding) presenter.activity.binding).headerBinding.animationView.setRepeatCount(1);
        ((ActivityFc8BigFileBinding) presenter.activity.binding).headerBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                Logger.debugJoined("FC8BigFile", "onClearFinish");
                // The size is read when the animation ends, from the items still marked selected;
                // it is not captured when clearing finished.
                presenter.onCleanFinished(presenter.getSelectedSize(), fromUser);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
    }
}
