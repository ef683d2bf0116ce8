/*
 * Glide Key whose hashCode comes from Util.hashCode with a null object and 0, and whose equals
 * returns false for any object that is not a StubCacheKey.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class StubCacheKey implements com.bumptech.glide.load.Key {

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StubCacheKey) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return com.bumptech.glide.util.Util.hashCode((Object) null, 0);
    }
}
