/*
 * Static color helpers: two resolve a theme color attribute through MaterialAttributes, one with
 * resolveOrThrow and one that falls back to a caller default when resolve returns null; one
 * decides whether a color is light from its luminance; one composites an overlay with scaled alpha
 * onto a base color.
 */
package com.mellenex.support;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ThemeColors {

  /**
   * Resolves against the view's own context, and passes the view's class name along to
   * MaterialAttributes.
   */
  @ColorInt
  public static int resolveColorAttr(@AttrRes int themeAttrId, @NonNull View view) {
    return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view.getContext(), themeAttrId, view.getClass().getCanonicalName());
  }

  @ColorInt
  public static int resolveColorAttr(@NonNull Context context, @AttrRes int themeAttrId, @ColorInt int defaultValue) {
    TypedValue typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, themeAttrId);
    // A non-null result's data field is used directly as the color int.
    return typedValue != null ? typedValue.data : defaultValue;
  }

  public static boolean isColorLight(@ColorInt int color) {
    // Fully transparent (0) always counts as not light; otherwise luminance must exceed 0.5, so
    // white at 1.0 is light and black at 0 is not.
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5d;
  }

  @ColorInt
  public static int blendWithAlpha(@FloatRange(from = 0.0d, to = 1.0d) float targetDepth, @ColorInt int baseColor, @ColorInt int overlayColor) {
    // Example: overlay alpha 200 and targetDepth 0.5 give round(100.0) = 100 as the new alpha.
    float baseAlpha = Color.alpha(overlayColor);
    // The overlay's own alpha is scaled rather than replaced, so depth 1 keeps it and depth 0
    // makes the overlay invisible, leaving baseColor.
    return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(baseAlpha * targetDepth)), baseColor);
  }
}
