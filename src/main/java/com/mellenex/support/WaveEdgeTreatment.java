/*
 * Material edge treatment that draws its edge as points on y = 0, ending at length.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class WaveEdgeTreatment extends com.google.android.material.shape.EdgeTreatment {


  @Override
  public final void getEdgePath(
      float length, float interpolation, float sideRatio, @NonNull ShapePath bounds) {
    // size is always zero, so the next three points all land on (interpolation, 0).
    float size = sideRatio * 0.0F;
    bounds.lineTo(interpolation - size, 0.0F);
    bounds.lineTo(interpolation, sideRatio * -0.0F);
    bounds.lineTo(interpolation + size, 0.0F);
    bounds.lineTo(length, 0.0F);
  }
}
