/*
 * Two-value enum naming a preferred bitmap pixel format, either ARGB_8888 or RGB_565.
 */
package com.mellenex.support;

public enum DecodeFormat {
  PREFER_ARGB_8888,
  PREFER_RGB_565
}
