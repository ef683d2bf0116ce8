/*
 * A final class that declares no fields or methods.
 */
package com.mellenex.support;

public final class ConstantsHolder {
}
