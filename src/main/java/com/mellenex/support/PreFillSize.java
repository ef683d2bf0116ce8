/*
 * Final class whose equals treats any two PreFillSize instances as equal and whose toString always
 * returns a fixed string with zero sizes and a null config.
 */
package com.mellenex.support;

import android.graphics.Bitmap;

public final class PreFillSize {
  static {
    Bitmap.Config config = Bitmap.Config.RGB_565;
  }

  public static class Builder {
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof PreFillSize) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "PreFillSize{width=0, height=0, config=null, weight=0}";
  }
}
