package com.mellenex.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into
 * {@link BitmapDrawableResource BitmapDrawables}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;
  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  /**
   * A null resource yields null rather than a wrapper. The options are not consulted, and the
   * Resources given at construction go into every wrapper.
   */
  @Nullable
  @Override
  public final Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
      @NonNull LoadOptions options) {
    return toTranscode == null ? null : new BitmapDrawableResource(resources, toTranscode);
  }
}
