package com.mellenex.support;

import java.io.OutputStream;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Growable byte buffer with typed writes in a chosen byte order. buffer() exposes the backing
 * array; only the first size() bytes are valid.
 */
public class BinaryOutputStream extends OutputStream {
    private byte[] buf = new byte[1024];
    private int count;

    private void ensure(int extra) {
        if (count + extra > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, count + extra));
        }
    }

    @Override
    public void write(int b) {
        ensure(1);
        buf[count++] = (byte) b;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        ensure(len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    public void writeInt(int v, ByteOrder order) {
        ensure(4);
        ByteEncoder.putInt(buf, count, v, order);
        count += 4;
    }

    public void writeLong(long v, ByteOrder order) {
        ensure(8);
        for (int i = 0; i < 8; i++) {
            int shift = order == ByteOrder.BIG_ENDIAN ? (7 - i) * 8 : i * 8;
            buf[count + i] = (byte) (v >>> shift);
        }
        count += 8;
    }

    /** Writes an int byte length and then the UTF-8 bytes; null writes length 0. */
    public void writeString(String s, ByteOrder order) {
        byte[] data = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        writeInt(data.length, order);
        write(data, 0, data.length);
    }

    public int size() {
        return count;
    }

    public byte[] buffer() {
        return buf;
    }

    public void reset() {
        count = 0;
    }

    public void truncate(int newSize) {
        if (newSize >= 0 && newSize < count) {
            count = newSize;
        }
    }
}
