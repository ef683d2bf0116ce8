/*
 * Final class with no members, so it declares nothing beyond what Object provides.
 */
package com.mellenex.support;

public final class ConstantsHolder2 {
}
