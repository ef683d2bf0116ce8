/*
 * Single-method callback signalling completion without passing any result.
 */
package com.mellenex.support;

public interface Listener<S> {
  void onComplete();
}
