package com.mellenex.support;

/**
 * Constants are declared lowest to highest, so ordinal and compareTo follow priority order.
 */
public enum Priority {
  /**
   * Lowest priority level.
   */
  LOW,

  /**
   * Normal priority level.
   */
  NORMAL,

  /**
   * Highest priority level.
   */
  HIGH,
}
