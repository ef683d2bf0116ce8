/*
 * Forwards closeQuietly unchanged to IoUtils.closeQuietly.
 */
package com.mellenex.support;

import java.io.Closeable;

public class StreamCloser {
    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }
}
