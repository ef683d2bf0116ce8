/*
 * Public class with no members beyond the implicit default constructor.
 */
package com.mellenex.support;

public class EmptyMarker2 {
}
