/*
 * Declares an empty final class with no members or methods.
 */
package com.mellenex.support;

public final class PushUtils {}
