/*
 * Final empty class with no members, so it holds no state.
 */
package com.mellenex.support;

public final class EmptyHelper {
}
