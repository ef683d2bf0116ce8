/*
 * Marker interface that adds nothing to Closeable, so an implementer only needs close().
 */
package com.mellenex.support;

import java.io.Closeable;

public interface ResourceCloseable extends Closeable {
}
