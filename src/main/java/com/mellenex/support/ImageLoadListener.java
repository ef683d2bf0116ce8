package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide request listener with the two short callbacks the screens use. Returning false lets Glide
 * go on as usual (set the image or the error drawable).
 */
public interface ImageLoadListener<T> extends RequestListener<T> {
    boolean onLoadFailed(@Nullable GlideException e);

    boolean onResourceReady(Object resource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<T> target, boolean isFirstResource) {
        return onLoadFailed(e);
    }

    @Override
    default boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        return onResourceReady((Object) resource);
    }
}
