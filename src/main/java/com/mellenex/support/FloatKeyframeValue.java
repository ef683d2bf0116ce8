/*
 * Computes a float keyframe value. SpanUtils.scaleOffset combines the range's start, end and
 * progress, and the float in staticValue is then added to the result.
 */
package com.mellenex.support;

import android.graphics.PointF;

public class FloatKeyframeValue extends KeyframeValue {
  @Override public final Object getValue(ValueRange frameInfo) {
    float startValue = (Float) frameInfo.start;
    float endValue = (Float) frameInfo.end;
    float interpolatedFraction = frameInfo.progress;
    PointF zeroPoint = PointMath.ZERO;
    float currentValue = SpanUtils.scaleOffset(endValue, startValue, interpolatedFraction, startValue);
    // This check runs only after the range values are read, and a null staticValue throws here
    // instead of returning a value.
    if (this.staticValue == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override " + "getValue.");
    }
    return currentValue + (float)staticValue;
  }
}
