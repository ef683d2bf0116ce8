/*
 * Contract for writing data to a file under Glide options, returning a boolean result.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull com.bumptech.glide.load.Options options);
}
