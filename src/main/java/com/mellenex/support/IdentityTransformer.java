package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformer<Z> implements ResourceTransformer<Z, Z> {

    /**
     * Shared instance. transform returns the same resource and ignores the options.
     */
    public static final IdentityTransformer<?> INSTANCE = new IdentityTransformer<>();

    @Override
    @Nullable
    public final Resource<Z> transform(@NonNull Resource<Z> resource, @NonNull LoadOptions options) {
        return resource;
    }
}
