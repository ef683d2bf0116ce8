/*
 * Wraps a delegate stream so that failures in read and skip are stored in the exception field
 * rather than thrown. A failed read reports -1, as at end of stream, and a failed skip reports 0.
 * Callers must therefore inspect exception to tell a real end from an error. available, close,
 * mark and reset still throw. The delegate must be assigned before any call.
 */
package com.mellenex.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A wrapper around an {@link InputStream} that stores exceptions thrown by the delegate
 * instead of rethrowing them from the read and skip methods.
 */
public class ExceptionCatchingInputStream extends InputStream {
    public static final ArrayDeque BUFFER_POOL = new ArrayDeque(0);

    public InputStream delegate;
    /**
     * Holds only the latest failure: a later one overwrites it, and nothing in this class clears
     * it between uses.
     */
    public IOException exception;

    @Override
    public final int available() throws IOException {
        return delegate.available();
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void mark(int readLimit) {
        delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public final int read(byte b[]) {
        try {
            return delegate.read(b);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public final int read(byte b[], int off, int len) {
        try {
            return delegate.read(b, off, len);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public final long skip(long n) {
        try {
            return delegate.skip(n);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    @Override
    public final int read() {
        try {
            return delegate.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }
}
