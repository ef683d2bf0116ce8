package com.mellenex.support;

/**
 * Result of compressing one image: compressedSize is the new size in bytes (-1 or -2 end the
 * whole run), error is 1 when done, previewPath is where the compressed image is.
 */
public class CompressResult {
    public long compressedSize;
    public int error;
    public String previewPath;
}
