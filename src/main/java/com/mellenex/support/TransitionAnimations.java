package com.mellenex.support;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Creates animators for the enter and exit of a given view.
 */
@RequiresApi(21)
public interface TransitionAnimations {
    /**
     * Returns an animator for the enter animation, or null if there is none.
     */
    @Nullable
    Animator createEnterAnimator(@NonNull View view);

    /**
     * Returns an animator for the exit animation, or null if there is none.
     */
    @Nullable
    Animator createExitAnimator(@NonNull View view);
}
