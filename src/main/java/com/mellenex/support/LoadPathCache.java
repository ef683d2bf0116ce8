/*
 * Holds a map from MultiClassKey to Glide LoadPath objects, an atomic slot for one reusable key,
 * and one shared empty load path.
 */
package com.mellenex.support;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache for storing previously created {@link com.bumptech.glide.load.engine.LoadPath}s.
 * <p>
 * <p>Includes an empty load path.
 */
@SuppressWarnings("rawtypes")
public class LoadPathCache {
    /**
     * Holds at most one key at a time; the AtomicReference lets threads take or replace it without
     * a lock.
     */
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    /**
     * ArrayMap is not synchronized, so callers that share this map across threads must guard it
     * themselves.
     */
    public final ArrayMap<MultiClassKey, com.bumptech.glide.load.engine.LoadPath<?, ?, ?>> loadPaths =
            new ArrayMap<>();

    /**
     * Built once per class: a LoadPath over Object types whose single DecodePath has an empty
     * decoder list and an IdentityTransformer, with null passed for the pools.
     */
    public static final com.bumptech.glide.load.engine.LoadPath<?, ?, ?> emptyLoadPath =
            new com.bumptech.glide.load.engine.LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new com.bumptech.glide.load.engine.DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new IdentityTransformer(),
                                    null)),
                    null);

}
