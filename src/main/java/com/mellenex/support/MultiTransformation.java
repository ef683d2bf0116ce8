/*
 * Chains several Glide resource transformations into one; it applies them in list order and
 * presents their combined identity for caching and equality.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public class MultiTransformation<T> implements ResourceTransformation<T> {
    public final List<ResourceTransformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull ResourceTransformation<T>... transformationArgs) {
        // An empty chain is rejected, so transform always runs at least one step.
        if (transformationArgs.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }

        // Arrays.asList wraps the varargs array without copying it, giving a fixed-size list in
        // the caller's order.
        this.transformations = Arrays.asList(transformationArgs);
    }

    @Override
    @NonNull
    public final com.bumptech.glide.load.engine.Resource transform(
            @NonNull android.content.Context context,
            @NonNull com.bumptech.glide.load.engine.Resource resource,
            int outWidth,
            int outHeight) {

        var previous = resource;

        for (ResourceTransformation<T> next : transformations) {
            // Each step's output is the next step's input. For example, A, B and C applied to R
            // give R1, R2 and R3; R1 is recycled after B and R2 after C, while R and R3 are kept.
            var transformed = next.transform(context, previous, outWidth, outHeight);

            // Intermediate results are released; the input and the final result are kept
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }

            previous = transformed;
        }

        return previous;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        // Every transformation feeds the digest in order, so chains with a different order produce
        // different cache keys.
        for (ResourceTransformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) obj;

            return this.transformations.equals(other.transformations);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
