package com.mellenex.support;

import android.graphics.drawable.Drawable;

/**
 *
 * {@link com.bumptech.glide.request.target.e} where the resource loaded is a
 * {@link Drawable}.
 *
 */
public class DrawableTarget extends com.bumptech.glide.request.target.e<Drawable> {
  /**
   * Returns the same Drawable it receives, with no conversion.
   */
  @Override
  public final Drawable l(Drawable resource) {
    return resource;
  }
}
