/*
 * Glide SimpleTarget subclass that overrides the load-start and resource-ready callbacks.
 */
package com.mellenex.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

public class GlideImageTarget extends com.bumptech.glide.request.target.SimpleTarget {

  @Override
  public final void onLoadStarted(@Nullable Drawable drawable) {
    throw null;
  }

  @Override
  public final void onResourceReady(@NonNull Object obj, @Nullable Transition transition) {
    // The cast throws ClassCastException if the request delivered anything other than a Bitmap.
    Bitmap bitmap = (Bitmap) obj;
    throw null;
  }
}
