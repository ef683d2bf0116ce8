/*
 * Subclasses RandomHolder with a no-argument constructor that adds no fields or state.
 */
package com.mellenex.support;

public class DebugBase extends RandomHolder {

  public DebugBase() {
    Integer.toHexString(hashCode());
  }

}
