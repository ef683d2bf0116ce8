package com.mellenex.support;

/**
 * Lazily computes and caches the processed bytes of an empty string.
 */
public class EmptyBytes {
    public static byte[] cachedBytes;

    public EmptyBytes() {
    }


    /**
     * Computed on the first call and reused after that. Being synchronized, concurrent first calls
     * compute it only once.
     */
    public static synchronized byte[] getEmptyBytes() {
        byte[] bytes = cachedBytes;
        if (bytes == null) {
            FileDeleter fileDeleter = ErrorHandler.fileDeleter;
            bytes = PhotoSimilarBytes.processBytes("".getBytes());
            cachedBytes = bytes;
        }
        return bytes;
    }
}
