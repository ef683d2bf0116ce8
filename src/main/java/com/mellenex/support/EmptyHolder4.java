/*
 * Final class with no members, which cannot be subclassed.
 */
package com.mellenex.support;

public final class EmptyHolder4 {}
