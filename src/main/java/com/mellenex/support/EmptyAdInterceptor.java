/*
 * Lets Glide run with memory caching effectively off. The size limits are zero, trim and clear
 * have nothing to drop, and each resource offered to put goes straight back through the listener.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

/**
 * Cache that stores nothing: remove always returns null and put only notifies.
 */
public class EmptyAdInterceptor implements MemoryCache {

    /**
     * Set by setResourceRemovedListener and null until that call.
     */
    public ResourceRemovedListener listener;

    @Override
    public final long getCurrentSize() {
        return 0;
    }

    @Override
    public final long getMaxSize() {
        return 0;
    }

    @Override
    public final void setSizeMultiplier(float multiplier) {
    }

    @Override
    public final void trimMemory(int mode) {

    }

    @Override
    public final void clearMemory() {

    }

    @Nullable
    @Override
    public final Resource<?> remove(@NonNull com.bumptech.glide.load.Key key) {
        // Nothing is ever stored, so no removal can find an entry.
        return null;
    }

    @Override
    public final void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public final Resource<?> put(@NonNull com.bumptech.glide.load.Key key, @Nullable Resource<?> value) {
        // Only non-null values are reported; setResourceRemovedListener must run before put.
        if (value != null) {
            listener.onResourceRemoved(value);
        }
        // Returning null tells Glide that no previous entry was replaced.
        return null;
    }
}
