/*
 * Final implementation of Marker that adds no members of its own.
 */
package com.mellenex.support;

public final class EmptyMarker implements Marker {
}
