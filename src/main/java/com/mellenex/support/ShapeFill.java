/*
 * Immutable Lottie fill model holding a name, a fill rule, enabled and hidden flags, and optional
 * animatable color and opacity. createContent passes the drawable, layer and this model to a
 * content object for drawing.
 */
package com.mellenex.support;

import android.graphics.Path;

import androidx.annotation.Nullable;

/**
 * Fill shape model.
 */
public class ShapeFill implements ShapeContent {
  /**
   * Color and opacity may be null, so code reading them must check first.
   */
  @Nullable public final com.airbnb.lottie.model.animatable.AnimatableColorValue color;
  @Nullable public final com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity;
  public final Path.FillType fillType;
  public final String name;
  public final boolean fillEnabled;
  public final boolean hidden;

  public ShapeFill(
      String name,
      boolean fillEnabled,
      Path.FillType fillType,
      @Nullable com.airbnb.lottie.model.animatable.AnimatableColorValue color,
      @Nullable com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity,
      boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  @Override
  public TreeNode createContent(com.airbnb.lottie.LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer) {
    return new com.airbnb.lottie.animation.content.d(drawable, layer, this);
  }

  @Override
  public String toString() {
    // Only fillEnabled is reported with a value.
    return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
  }
}
