/*
 * Abstracts the source of the current time in milliseconds for implementations to supply.
 */
package com.mellenex.support;

public interface Clock {
  long currentTimeMillis();
}
