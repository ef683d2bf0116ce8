/*
 * Marker interface that declares no methods for implementing types.
 */
package com.mellenex.support;

public interface TaggedMarker {
}
