/*
 * Glide model loader that serves small thumbnails for MediaStore image URIs. Glide calls the
 * Factory's build to make a loader, asks handles whether a model fits, then calls buildLoadData
 * for a cache key and a thumbnail fetcher. Requests larger than 512x384, or of unfixed size, get
 * null LoadData instead of a fetcher.
 */
package com.mellenex.support;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class MediaStoreUriLoader implements com.bumptech.glide.load.model.ModelLoader {
    public final Context context;

    public static class Factory implements com.bumptech.glide.load.model.ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final com.bumptech.glide.load.model.ModelLoader<Uri, InputStream> build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }

    public MediaStoreUriLoader(Context context) {
        // Keeps the application context, so a loader held by Glide's registry doesn't hold on to
        // an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // The cast assumes the model is a Uri, as the factory is typed for Uri models.
        Uri uri = (Uri) model;
        // A path with a segment exactly equal to video is refused, so a path like
        // .../video/media/12 is rejected even though it is a MediaStore URI.
        return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public final com.bumptech.glide.load.model.ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
        Uri link = (Uri) model;
        // Integer.MIN_VALUE is Glide's marker for an unfixed size; for example 400x300 passes,
        // while 640x480 fails because 640 > 512.
        boolean smallEnough = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
        return smallEnough ? new com.bumptech.glide.load.model.ModelLoader.LoadData<>(new ObjectCacheKey(link), com.bumptech.glide.load.data.mediastore.ThumbFetcher.buildImageFetcher(this.context, link)) : null;
    }
}
