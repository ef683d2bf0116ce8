package com.mellenex.support;

/**
 * Single callback with no arguments and no result.
 */
public interface Action2{
  /**
   * Run this action.
   */
  void execute();
}
