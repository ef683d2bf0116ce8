/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.mellenex.support;

public interface MarkerInterface {}
