package com.mellenex.support;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<HttpUrlModel, InputStream> delegate;

  public UrlModelLoader(ModelLoader<HttpUrlModel, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean handles(@NonNull URL unused) {
    // Accepts every URL; whether a load succeeds depends on the delegate.
    return true;
  }

  @Override
  public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL models, int width, int height, @NonNull LoadOptions options) {
    // The URL is wrapped in an HttpUrlModel, so fetching and cache keys follow the delegate
    // loader.
    HttpUrlModel glideUrl = new HttpUrlModel(models);
    return delegate.buildLoadData(glideUrl, width, height, options);
  }

  /**
   * Factory for loading {@link InputStream}s from {@link URL}s.
   */
  public static class Factory implements LoaderFactory<URL, InputStream> {

    @NonNull
    @Override
    public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Glide throws here unless a loader from HttpUrlModel to InputStream is registered.
      return new UrlModelLoader(multiFactory.build(HttpUrlModel.class, InputStream.class));
    }

  }

}
