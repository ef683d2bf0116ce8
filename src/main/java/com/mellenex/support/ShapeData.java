/*
 * Holds a path as a start point, a closed flag and a list of cubic curves.
 */
package com.mellenex.support;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
  public final ArrayList<com.airbnb.lottie.model.CubicCurveData> curves = new ArrayList<>();
  public PointF startPoint;
  public boolean closed;

  public ShapeData(PointF startPoint, boolean closed, List<com.airbnb.lottie.model.CubicCurveData> curves) {
    this.startPoint = startPoint;
    this.closed = closed;
    // Copies the given curves into the list this object owns, so later changes to the caller's
    // list do not affect this shape.
    this.curves.addAll(curves);
  }

  @Override
  public final String toString() {
    // Prints, for example, ShapeData{numCurves=3closed=true}.
    return "ShapeData" + "{"
        + "numCurves=" + curves.size()
        + "closed="
        + closed
        + '}';
  }

  public ShapeData() {}

}
