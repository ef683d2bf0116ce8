/*
 * A non-final class with no members, so other classes may extend it.
 */
package com.mellenex.support;

public class EmptyMarker3 {
}
