/*
 * CoordinatorLayout subclass that declares the CircularRevealWidget contract. Drawing and opacity
 * go straight to the CoordinatorLayout implementation, and actualDraw and actualIsOpaque make the
 * same super calls through the widget interface.
 */
package com.mellenex.support;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * A CoordinatorLayout that implements {@link CircularRevealWidget}. The reveal members are stubs
 * that always throw.
 */
public class  RevealCoordinatorLayout extends CoordinatorLayout implements CircularRevealWidget {

  @Override
  public void actualDraw(Canvas canvas) {
    // Calls super.draw, not draw. The final draw override also ends in super.draw, so both paths
    // render the same.
    super.draw(canvas);
  }

  @Override
  public boolean actualIsOpaque() {
    return super.isOpaque();
  }

  @Override
  @Nullable
  public CircularRevealWidget.RevealInfo getRevealInfo() {
    // throw null raises a NullPointerException, so each caller of a reveal getter, setter or cache
    // method fails at once.
    throw null;
  }

  @Override
  public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    throw null;
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);

  }

  /** Returns {@code true} if, and only if, {@link #isOpaque()} on the host view is true. */
  @Override
  public final boolean isOpaque() {
    // Same result as actualIsOpaque, since both return super.isOpaque.
    return super.isOpaque();
  }

  @Override
  public final void buildCircularRevealCache() {
    throw null;
  }

  @Override
  public final void destroyCircularRevealCache() {
    throw null;
  }

  /**
   * Protected, so only subclasses and this package can create instances; the Context passed up is
   * null.
   */
  protected RevealCoordinatorLayout() {
    super(null);
  }
}
