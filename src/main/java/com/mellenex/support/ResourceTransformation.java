/*
 * Glide Key subtype declaring one operation: given a context, a resource and a target width and
 * height, it returns a non-null transformed resource.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends com.bumptech.glide.load.Key {
  /**
   * Returns a transformed resource.
   */
  @NonNull
  com.bumptech.glide.load.engine.Resource transform(
          @NonNull android.content.Context container,
          @NonNull com.bumptech.glide.load.engine.Resource resource,
          int outWidth,
          int outHeight);
}
