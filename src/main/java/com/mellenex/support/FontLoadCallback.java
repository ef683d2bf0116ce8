/*
 * Abstract callback restricted to the library group. It receives either the retrieved Typeface
 * with a from-cache flag, or an integer failure reason.
 */
package com.mellenex.support;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontLoadCallback {
  public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);

  public abstract void onFontRetrievalFailed(int reason);
}
