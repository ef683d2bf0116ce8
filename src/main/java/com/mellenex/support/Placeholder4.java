/*
 * Final class with no members beyond its implicit no-argument constructor.
 */
package com.mellenex.support;

public final class Placeholder4 {

}
