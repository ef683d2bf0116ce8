/*
 * Empty interface; implementing it gives a class the type and nothing else.
 */
package com.mellenex.support;

public interface MarkerInterface2 {
}
