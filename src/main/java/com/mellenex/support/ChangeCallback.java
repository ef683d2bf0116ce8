/*
 * Empty interface with no methods; it serves only as a type.
 */
package com.mellenex.support;

public interface ChangeCallback {
}
