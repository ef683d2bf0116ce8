/*
 * Subclass of the Material Components EdgeTreatment that overrides getEdgePath, which shape
 * drawing calls to add an edge to a ShapePath, and adds isEdgeDisplayed.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public final class ShapeEdgeTreatment extends com.google.android.material.shape.EdgeTreatment {
  public final boolean isEdgeDisplayed() {
    throw null;
  }

  @Override
  public final void getEdgePath(
      float length,
      float angle,
      float interpolation,
      @NonNull com.google.android.material.shape.ShapePath shapePath
  ) {
    throw null;
  }
}
