/*
 * Base Glide target that only stores and returns its request; every load and lifecycle callback is
 * empty. Subclasses override the callbacks they need, except onDestroy, which is final and cannot
 * be overridden.
 */
package com.mellenex.support;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class RequestTarget<Z> implements GlideTarget<Z> {

    /**
     * Written only by setRequest and may be null, since both setRequest and getRequest allow null.
     */
    public com.bumptech.glide.request.Request request;

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public void setRequest(@Nullable com.bumptech.glide.request.Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public com.bumptech.glide.request.Request getRequest() {
        return request;
    }

    @Override
    public final void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }
}
