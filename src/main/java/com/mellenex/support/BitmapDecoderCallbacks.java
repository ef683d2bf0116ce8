/*
 * Supplies a GIF decoder with frame bitmaps from a bitmap pool and with byte and int work arrays
 * from an optional array pool, and takes them back afterwards. Bitmaps always go through the pool.
 * Arrays fall back to plain allocation when no array pool was given.
 */
package com.mellenex.support;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDecoderCallbacks implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
    public final BitmapPool bitmapPool;
    @Nullable
    public final ObjectCache arrayPool;

    public BitmapDecoderCallbacks(BitmapPool bitmapPool, @Nullable ObjectCache arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        // getDirty may return a reused bitmap whose old pixels are not erased, so callers must not
        // rely on it being blank.
        return this.bitmapPool.getDirty(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        ObjectCache pool = this.arrayPool;
        if (pool == null) {
            // Without a pool, each call allocates exactly size elements, and the matching release
            // simply drops the array.
            return new byte[size];
        }
        return (byte[]) pool.get(byte[].class, size);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        ObjectCache pool = this.arrayPool;
        if (pool == null) {
            return new int[size];
        }
        return (int[]) pool.get(int[].class, size);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        ObjectCache pool = this.arrayPool;
        if (pool != null) {
            pool.put(bytes);
        }
    }

    @Override
    public void release(@NonNull int[] ints) {
        ObjectCache pool = this.arrayPool;
        if (pool != null) {
            pool.put(ints);
        }
    }
}
