/*
 * Turns bytes into lower-case hex text and writes a 32-bit int into an array in a chosen byte
 * order.
 */
package com.mellenex.support;

import java.nio.ByteOrder;

public class ByteEncoder {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Lower-case hex of the bytes; null gives "". */
    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xf drops the sign bits of negative bytes. For example, byte -1 gives
            // indexes 15 and 15, which is "ff".
            out[i * 2] = HEX[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }

    public static void putInt(byte[] buffer, int offset, int value, ByteOrder order) {
        for (int i = 0; i < 4; i++) {
            // Any order other than BIG_ENDIAN is written little-endian. For example, 0x01020304
            // gives 01 02 03 04 big-endian and 04 03 02 01 otherwise.
            int shift = order == ByteOrder.BIG_ENDIAN ? (3 - i) * 8 : i * 8;
            buffer[offset + i] = (byte) (value >>> shift);
        }
    }
}
