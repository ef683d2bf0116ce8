/*
 * Declares a deprecated ResourceTransformation over BitmapDrawable resources, overriding
 * transform, updateDiskCacheKey, equals and hashCode with Glide's Resource type and a
 * MessageDigest.
 */
package com.mellenex.support;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

@Deprecated
public class BitmapDrawableTransform implements ResourceTransformation<BitmapDrawable> {

  @Override
  @NonNull
  public final com.bumptech.glide.load.engine.Resource transform(
      @NonNull android.content.Context context, @NonNull com.bumptech.glide.load.engine.Resource resource, int outWidth, int outHeight) {
    throw null;
  }

  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    throw null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof BitmapDrawableTransform) {
      throw null;
    } else {
      // Objects of any other class, and null, are never equal to this transform.
      return false;
    }
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
