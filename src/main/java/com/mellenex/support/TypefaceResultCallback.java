/*
 * Passes font loading results to a Callback. A retrieved typeface goes through as it is, and a
 * failure sends the fallback typeface stored at construction instead. Once cancelled is true,
 * neither result reaches the callback.
 */
package com.mellenex.support;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TypefaceResultCallback extends FontLoadCallback {
  public final Callback callback;
  /**
   * Public and never set in this class, so cancelling is up to the caller.
   */
  public boolean cancelled;
  public final Typeface typeface;

  public TypefaceResultCallback(Callback callback, Typeface fallbackTypeface) {
    this.typeface = fallbackTypeface;
    this.callback = callback;
  }

  @Override
  public final void onFontRetrieved(Typeface retrieved, boolean flag) {
    if (!this.cancelled) {
      this.callback.onTypefaceResolved(retrieved);
    }
  }

  @Override
  public final void onFontRetrievalFailed(int i) {
    if (!this.cancelled) {
      this.callback.onTypefaceResolved(this.typeface);
    }
  }

  public interface Callback {

    void onTypefaceResolved(Typeface typeface);
  }
}
