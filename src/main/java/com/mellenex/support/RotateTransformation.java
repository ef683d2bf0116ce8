package com.mellenex.support;

import android.graphics.Bitmap;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransformation extends BaseBitmapTransformation {

  /**
   * These bytes start the disk cache key; changing the string leaves earlier cached entries
   * unreachable.
   */
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.Rotate";
  public static final byte[] idBytes = ID.getBytes(CacheKey.charset);

  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(idBytes);
    // Writes the angle as four big-endian bytes, always zero, matching transform returning its
    // input.
    byte[] degreeData = ByteBuffer.allocate(4).putInt(0).array();
    messageDigest.update(degreeData);
  }

  @Override
  public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    Paint paint = com.bumptech.glide.load.resource.bitmap.n.a;
    // A rotation of zero degrees leaves the bitmap unchanged.
    return toTransform;
  }

  @Override
  public final boolean equals(Object o) {
    // All instances are equal, consistent with the constant hashCode and identical cache keys.
    return o instanceof RotateTransformation;
  }

  @Override
  public final int hashCode() {
    char[] chars = com.bumptech.glide.util.c.a_4;
    return -950502859;
  }
}
