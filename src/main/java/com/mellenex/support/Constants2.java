/*
 * Final class with no members, so it holds no constants or state.
 */
package com.mellenex.support;

public final class Constants2 {
}
