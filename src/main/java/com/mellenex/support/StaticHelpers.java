package com.mellenex.support;

public final class StaticHelpers {
  /**
   * Default constructor is not for instantiation
   */
  public StaticHelpers() throws InstantiationException{
    // Always throws, so no instance can ever be created.
    throw new InstantiationException("This class is not for instantiation");
  }
}
