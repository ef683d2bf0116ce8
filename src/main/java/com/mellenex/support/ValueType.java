/*
 * Ten value kinds, NULL through PRIMITIVE; ordinals follow declaration order.
 */
package com.mellenex.support;

public enum ValueType {
  NULL,
  INT,
  LONG,
  FLOAT,
  DOUBLE,
  BOOLEAN,
  CHAR,
  STRING,
  ALL,
  PRIMITIVE,
}
