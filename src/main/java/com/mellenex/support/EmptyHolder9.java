/*
 * Empty class with no fields, methods or declared supertypes.
 */
package com.mellenex.support;

public class EmptyHolder9 {
}
