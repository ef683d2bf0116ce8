/*
 * Shared pool of boxed numbers, points, a size, a color filter and an empty array. Interface
 * fields are implicitly public static final, so each PointF, FloatSize and ColorFilter is one
 * instance shared by every reader, and a change to a point is seen everywhere.
 */
package com.mellenex.support;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface DefaultValues {
  Integer intOne = 1;
  Integer intTwo = 2;
  Integer intThree = 3;
  Integer intFour = 4;

  PointF pointA = new PointF();
  PointF pointB = new PointF();

  Float floatFifteen = 15f;
  Float floatSixteen = 16f;

  PointF pointC = new PointF();
  PointF pointD = new PointF();
  Float floatZero = 0f;
  PointF pointE = new PointF();

  FloatSize defaultArray = new FloatSize();
  Float floatOne = 1f;

  // Same instances as floatZero
  Float floatZeroAlias = floatZero;
  Float floatZeroAliasTwo = floatZeroAlias;
  Float floatTwo = 2f;
  Float floatThree = 3f;
  Float floatFour = 4f;
  Float floatFive = 5f;
  Float floatSix = 6f;
  Float floatSeven = 7f;
  Float floatEight = 8f;
  Float floatNine = 9f;
  Float floatTen = 10f;
  Float floatEleven = 11f;
  Float floatTwelve = 12f;
  Float floatTwelvePointOne = 12.1f;
  Float floatThirteen = 13f;
  Float floatFourteen = 14f;

  ColorFilter colorFilter = new ColorFilter();

  /**
   * A zero-length array has no slots to change, so this one instance can serve wherever an empty
   * Integer array is needed.
   */
  Integer[] emptyArray = new Integer[0];
}
