package com.mellenex.support;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * An interface for a pool that allows users to reuse {@link android.graphics.Bitmap Bitmaps}.
 */
public interface BitmapPool {

  void put(Bitmap bitmap);

  /**
   * Both getters are declared non-null, so implementations must return a bitmap, never null.
   */
  @NonNull
  Bitmap get(int width, int height, Bitmap.Config config);

  @NonNull
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  void clearMemory();

  void trimMemory(int level);
}
