/*
 * Input stream wrapper that limits how far reads may go after mark, so callers stay within the
 * readLimit they asked for. mark stores readLimit in remaining. Each read and skip is first
 * trimmed by clampToLimit and then subtracted by consume. reset restores the unlimited sentinel.
 * With no mark, every call passes straight through.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;

public class LimitedInputStream extends FilterInputStream {

    // Sentinel value for unlimited remaining bytes.
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull ExceptionCatchingInputStream in) {
        super(in);
    }

    public final long clampToLimit(long n) {
        // No bytes left counts as end of stream: read returns -1 and skip returns 0.
        if (remaining == 0) {
            return -1;
        }
        // Example: with remaining 5, a request for 8 gives 5 and a request for 3 gives 3.
        if (remaining != Integer.MIN_VALUE && n > remaining) {
            return remaining;
        }
        return n;
    }

    @Override
    public final int available() throws IOException {
        if (remaining == Integer.MIN_VALUE) {
            return super.available();
        }

        return Math.min(remaining, super.available());
    }

    public final void consume(long n) {
        // A -1 from read at end of stream must not be subtracted, or remaining would grow by one.
        if (remaining == Integer.MIN_VALUE || n == -1) {
            return;
        }
        // n never exceeds remaining after clamping, so the result stays at zero or above.
        remaining = (int) (remaining - n);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // remaining is set after super.mark, so the limit counts from the marked position.
        remaining = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public final int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int length = (int) clampToLimit(byteCount);
        if (length == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, length);
        consume(read);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Unlimited again until the next mark.
        remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long length = clampToLimit(byteCount);
        if (length == -1) {
            // Returns 0 instead of -1, as InputStream.skip reports a count, not an end-of-stream
            // marker.
            return 0;
        }
        long skipped = super.skip(length);
        consume(skipped);
        return skipped;
    }
}
