/*
 * Glide decoder that accepts every source and wraps it as a FileResource, ignoring width, height
 * and options.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class FileStreamLoaderFactory implements com.bumptech.glide.load.ResourceDecoder {

    @Override
    public final boolean handles(@NonNull Object source, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        return true;
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource decode(@NonNull Object source, int width, int height, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        // A source that is not a File fails here with ClassCastException.
        return new com.bumptech.glide.load.resource.file.FileResource((File) source);
    }
}
