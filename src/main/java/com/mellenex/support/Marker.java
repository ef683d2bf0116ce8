/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.mellenex.support;

public interface Marker {}
