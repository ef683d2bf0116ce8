/*
 * Empty non-final class with no fields or methods of its own.
 */
package com.mellenex.support;

public class PlaceholderHolder3 {
}
