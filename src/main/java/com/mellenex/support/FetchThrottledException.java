package com.mellenex.support;

/**
 * Exception thrown when a fetch fails due to throttling.
 *
 */
public class FetchThrottledException extends LoadException {
  /**
   * Supplies a fixed message when the caller has no detail.
   */
  public FetchThrottledException() {
    super("Fetch was throttled.");
  }
  public FetchThrottledException(String message) {
    super(message);
  }
}
