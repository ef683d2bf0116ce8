/*
 * Glide bitmap transformation that returns its input bitmap unchanged. It keys the disk cache on a
 * fixed id string followed by a zero angle.
 */
package com.mellenex.support;

import android.graphics.Bitmap;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

  private static final String ID = "com.bumptech.glide.load.resource.bitmap.Rotate";
  /**
   * Encoded with Glide's Key.CHARSET, so every instance writes identical id bytes into the digest.
   */
  public static final byte[] idBytes = ID.getBytes(com.bumptech.glide.load.Key.CHARSET);

  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(idBytes);
    // The angle goes into the digest as a four-byte int, after the id bytes; reordering these
    // writes would change every cache key.
    byte[] degreeData = ByteBuffer.allocate(4).putInt(0).array();
    messageDigest.update(degreeData);
  }

  @Override
  public final Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    Paint paint = new Paint(com.bumptech.glide.load.resource.bitmap.TransformationUtils.PAINT_FLAGS);
    // A rotation of zero degrees leaves the bitmap unchanged.
    return toTransform;
  }

  @Override
  public final boolean equals(Object o) {
    // All instances compare equal, which is consistent with the constant hashCode and the
    // identical cache key each one writes.
    return o instanceof RotateTransformation;
  }

  @Override
  public final int hashCode() {
    char[] chars = "0123456789abcdef".toCharArray();
    return -950502859;
  }
}
