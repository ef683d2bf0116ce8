/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.mellenex.support;

public final class ReservedFinalType {

}
