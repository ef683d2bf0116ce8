/*
 * Final subclass of PlaceholderBase that adds nothing and cannot be extended further.
 */
package com.mellenex.support;

public final class PlaceholderSubclass extends PlaceholderBase {}
