package com.mellenex.support;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> delegate;

  public UrlModelLoader(ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean handles(@NonNull URL unused) {
    // Accepts every URL; whether a load succeeds depends on the delegate.
    return true;
  }

  @Override
  public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL models, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
    // The URL is wrapped in an com.bumptech.glide.load.model.GlideUrl, so fetching and cache keys follow the delegate
    // loader.
    com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(models);
    return delegate.buildLoadData(glideUrl, width, height, options);
  }

  /**
   * Factory for loading {@link InputStream}s from {@link URL}s.
   */
  public static class Factory implements com.bumptech.glide.load.model.ModelLoaderFactory<URL, InputStream> {

    @NonNull
    @Override
    public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Glide throws here unless a loader from com.bumptech.glide.load.model.GlideUrl to InputStream is registered.
      return new UrlModelLoader(multiFactory.build(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class));
    }

    @Override
    public final void teardown() {
    }

  }

}
