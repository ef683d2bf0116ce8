package com.mellenex.support;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends CacheKey {
  /**
   * Returns a transformed resource.
   */
  @NonNull
  Resource transform(
          @NonNull com.bumptech.glide.d container,
          @NonNull Resource resource,
          int outWidth,
          int outHeight);
}
