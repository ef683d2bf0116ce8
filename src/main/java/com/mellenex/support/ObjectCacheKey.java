/*
 * Glide cache key that wraps one object. Equality and the hash come from that object, and the disk
 * key comes from its toString bytes encoded in Key.CHARSET.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectCacheKey implements com.bumptech.glide.load.Key {
    public final Object object;

    public ObjectCacheKey(@NonNull Object obj) {
        // Rejects null at construction, so the later methods can dereference object without
        // checks.
        com.bumptech.glide.util.Preconditions.checkNotNull(obj);
        this.object = obj;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two keys whose objects are unequal but print the same text produce the same disk key.
        messageDigest.update(this.object.toString().getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ObjectCacheKey) {
            return this.object.equals(((ObjectCacheKey) obj).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
