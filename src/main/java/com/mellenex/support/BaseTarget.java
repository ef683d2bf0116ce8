/*
 * Glide target that reports Integer.MIN_VALUE for both width and height and keeps whatever request
 * Glide assigns to it. getSize answers its callback at once with those stored values, and
 * setRequest and getRequest only store and return the request. The lifecycle, callback-removal,
 * cleared and failed hooks are final no-ops, so subclasses cannot change them.
 */
package com.mellenex.support;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

public abstract class BaseTarget<Z> implements GlideTarget<Z> {
    @Nullable
    public com.bumptech.glide.request.Request request;
    public final int width;
    public final int height;

    public BaseTarget() {
        // Runs Glide's own dimension check on the fixed values before storing them;
        // Integer.MIN_VALUE is Glide's original-size value, so the check passes.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(@NonNull com.bumptech.glide.request.target.SizeReadyCallback cb) {
        // Calls back synchronously, so the request never waits for layout to learn a size.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void setRequest(@Nullable com.bumptech.glide.request.Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public final com.bumptech.glide.request.Request getRequest() {
        return this.request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void removeCallback(@NonNull com.bumptech.glide.request.target.SizeReadyCallback cb) {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
    }
}
