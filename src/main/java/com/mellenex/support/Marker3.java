/*
 * Empty interface with no methods, usable only as a type.
 */
package com.mellenex.support;

public interface Marker3 {
}
