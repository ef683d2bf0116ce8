/*
 * A generic interface over the types P1, P2 and R that declares no methods.
 */
package com.mellenex.support;

public interface PairCallback<P1, P2, R> {
}
