package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class GifDecoderAdapter implements SourceDecoder {
    public final BitmapStore decoder;

    public GifDecoderAdapter(BitmapStore decoder) {
        this.decoder = decoder;
    }

    /**
     * Decodes the decoder's current frame into a bitmap resource tied to the given store; width,
     * height and options are not used.
     */
    @Override
    public final DecodedResource index(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        return BitmapResources.obtain(((com.bumptech.glide.gifdecoder.a) source).a(), this.decoder);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        // Accepts every source of this decoder type; any other type throws ClassCastException
        // here.
        com.bumptech.glide.gifdecoder.a gifDecoder = (com.bumptech.glide.gifdecoder.a) source;
        return true;
    }
}
