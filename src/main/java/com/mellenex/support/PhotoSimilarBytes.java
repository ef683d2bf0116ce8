package com.mellenex.support;

import java.security.MessageDigest;

public class PhotoSimilarBytes {
    /** MD5 digest of the bytes; null when input is null or the digest is unavailable. */
    public static byte[] processBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return null;
        }
    }
}
