package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * Accepts every source, but decode casts it to File, so a source of any other type throws
 * ClassCastException.
 */
public class FileStreamLoaderFactory implements ModelLoaderFactory {

    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        return true;
    }

    @Override
    public final ModelLoadData decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        return new CleanWorkspaceMarker((File) source);
    }
}
