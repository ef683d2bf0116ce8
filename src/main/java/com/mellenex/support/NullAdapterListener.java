/*
 * Final AdapterListener implementation that declares no members of its own.
 */
package com.mellenex.support;

public final class NullAdapterListener implements AdapterListener {
}
