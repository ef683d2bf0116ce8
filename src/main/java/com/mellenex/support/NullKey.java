/*
 * Glide Key whose hashCode and updateDiskCacheKey always throw NullPointerException; equals
 * returns false for any non-NullKey and throws for any NullKey.
 */
package com.mellenex.support;

public class NullKey implements com.bumptech.glide.load.Key {
  @Override
  public final boolean equals(Object o) {
    if (o instanceof NullKey) {
      NullKey other = (NullKey) o;
      other.getClass();
      // Throws a NullPointerException.
      throw null;
    }
    return false;
  }

  @Override
  public final void updateDiskCacheKey(@androidx.annotation.NonNull java.security.MessageDigest messageDigest) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
