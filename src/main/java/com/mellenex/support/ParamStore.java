/*
 * Holds an enabled flag, which the only constructor sets true, and an initially empty raw HashMap.
 */
package com.mellenex.support;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public class ParamStore {
  public final boolean enabled;
  public final HashMap entries;

  @VisibleForTesting
  public ParamStore() {
    enabled = true;
    this.entries = new HashMap<>();
  }
}
