/*
 * Empty interface: it declares no methods, constants or super-interfaces.
 */
package com.mellenex.support;

public interface MarkerInterfaceB {
}
