package com.mellenex.support;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target that receives a loaded resource.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface GlideTarget<R> extends com.bumptech.glide.manager.LifecycleListener {
  /**
   * Placeholder and error drawables may be null; the resource passed to onResourceReady must not
   * be.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable com.bumptech.glide.request.transition.Transition<? super R> transition);

  void onLoadCleared(@Nullable Drawable placeholder);

  void getSize(@NonNull com.bumptech.glide.request.target.SizeReadyCallback cb);

  void removeCallback(@NonNull com.bumptech.glide.request.target.SizeReadyCallback cb);

  /**
   * A request can be set to null, so getRequest may return null.
   */
  void setRequest(@Nullable com.bumptech.glide.request.Request request);

  @Nullable
  com.bumptech.glide.request.Request getRequest();
}
