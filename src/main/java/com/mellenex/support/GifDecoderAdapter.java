/*
 * Glide resource decoder that turns a GifDecoder source into its next frame, wrapped as a bitmap
 * resource backed by the given pool.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class GifDecoderAdapter implements com.bumptech.glide.load.ResourceDecoder {
    /**
     * Despite its name, this is the bitmap pool handed to BitmapResource.obtain.
     */
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool decoder;

    public GifDecoderAdapter(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool decoder) {
        this.decoder = decoder;
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource decode(@NonNull Object source, int width, int height, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        // Each decode advances the GifDecoder by one frame; if no frame is returned, obtain
        // returns null.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((com.bumptech.glide.gifdecoder.GifDecoder) source).getNextFrame(), this.decoder);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        com.bumptech.glide.gifdecoder.GifDecoder gifDecoder = (com.bumptech.glide.gifdecoder.GifDecoder) source;
        // Accepts every source; the cast above throws ClassCastException for anything that is not
        // a GifDecoder.
        return true;
    }
}
