/*
 * Glide transcoder that turns a decoded Bitmap resource into a BitmapDrawable resource, using the
 * Resources given at construction.
 */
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
public class BitmapDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;
  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  @Nullable
  @Override
  public final com.bumptech.glide.load.engine.Resource<BitmapDrawable> transcode(@NonNull com.bumptech.glide.load.engine.Resource<Bitmap> toTranscode,
      @NonNull com.bumptech.glide.load.Options options) {
    // A null input yields null. Otherwise LazyBitmapDrawableResource.obtain wraps the bitmap
    // resource so the drawable is built only when it is requested. The options argument is never
    // consulted.
    return toTranscode == null ? null : com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
