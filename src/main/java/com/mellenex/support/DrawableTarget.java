package com.mellenex.support;

import android.graphics.drawable.Drawable;

/**
 *
 * {@link com.bumptech.glide.request.target.ThumbnailImageViewTarget} where the resource loaded is a
 * {@link Drawable}.
 *
 */
public class DrawableTarget extends com.bumptech.glide.request.target.ThumbnailImageViewTarget<Drawable> {
  public DrawableTarget(android.widget.ImageView view) {
    super(view);
  }

  /**
   * Returns the same Drawable it receives, with no conversion.
   */
  @Override
  public final Drawable getDrawable(Drawable resource) {
    return resource;
  }
}
