/*
 * Visibility transition whose appear and disappear animators change nothing on the view, so
 * appearing and disappearing views simply switch state with no visible fade or motion.
 */
package com.mellenex.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

public final class ZeroAlphaVisibility extends Visibility {
  @NonNull
  @Override
  public final Animator onAppear(
      @NonNull ViewGroup sceneRoot,
      @NonNull View view,
      @Nullable TransitionValues startValues,
      @Nullable TransitionValues endValues
  ) {
    // A ValueAnimator over the single value 0 with no target or update listener, so running it
    // changes no view property; onDisappear returns the same kind of animator.
    return ValueAnimator.ofFloat(0f);
  }

  @NonNull
  @Override
  public final Animator onDisappear(
      @NonNull ViewGroup sceneRoot,
      @NonNull View view,
      @Nullable TransitionValues startValues,
      @Nullable TransitionValues endValues
  ) {
    return ValueAnimator.ofFloat(0f);
  }
}
