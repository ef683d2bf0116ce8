/*
 * Final class with no members, so it cannot be extended.
 */
package com.mellenex.support;

public final class EmptyModel3 {
}
