/*
 * Immutable ad display options fixed at standalone placement, not clickable, no aspect ratio,
 * visible.
 */
package com.mellenex.support;

public final class AdOptions {

  public final Placement placement;
  public final boolean clickable;
  public final Float aspectRatio;
  public final boolean visible;

  public AdOptions() {
    placement = Placement.STANDALONE;
    clickable = false;
    aspectRatio = null;
    visible = true;
  }
}
