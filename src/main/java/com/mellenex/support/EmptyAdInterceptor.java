package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Cache that stores nothing: getItem always returns null and putItem only notifies.
 */
public class EmptyAdInterceptor implements ResultListener {

    public Listener listener;


    @Override
    public final void setMode(int mode) {

    }

    @Override
    public final void reset() {

    }

    @Nullable
    @Override
    public final CachedItem<?> getItem(@NonNull com.bumptech.glide.load.Key key) {
        return null;
    }

    @Override
    public final void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public final CachedItem<?> putItem(@NonNull com.bumptech.glide.load.Key key, @Nullable CachedItem<?> value) {
        // Only non-null values are reported; setListener must run before putItem.
        if (value != null) {
            listener.onItemChanged(value);
        }
        // Nothing is stored, so there is never a previous value.
        return null;
    }
}
