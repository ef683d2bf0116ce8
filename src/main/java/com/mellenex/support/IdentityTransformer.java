/*
 * Glide transcoder that hands back the input resource unchanged, for the case where the decoded
 * type and the requested type are the same. One shared instance serves every type.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformer<Z> implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, Z> {

    public static final IdentityTransformer<?> INSTANCE = new IdentityTransformer<>();

    @Override
    @Nullable
    public final com.bumptech.glide.load.engine.Resource<Z> transcode(@NonNull com.bumptech.glide.load.engine.Resource<Z> resource, @NonNull com.bumptech.glide.load.Options options) {
        return resource;
    }
}
