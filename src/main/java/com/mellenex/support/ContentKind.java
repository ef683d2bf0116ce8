/*
 * Enumerates two content kinds, each printed as its lowercase label through toString.
 */
package com.mellenex.support;

public enum ContentKind {
  GENERIC("generic"),
  VIDEO("video");

  public final String label;

  ContentKind(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return label;
  }
}
