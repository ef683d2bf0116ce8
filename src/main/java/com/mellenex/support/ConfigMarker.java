/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package com.mellenex.support;

public interface ConfigMarker {
}
