/*
 * Interface with one method, isAvailable, through which each implementer returns a boolean.
 */
package com.mellenex.support;

public interface Selectable {
    boolean isAvailable();
}
