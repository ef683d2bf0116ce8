/*
 * Empty marker interface with no methods.
 */
package com.mellenex.support;

public interface Marker2 { }
