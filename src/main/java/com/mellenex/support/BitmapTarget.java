package com.mellenex.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
    /**
     * Both callbacks always throw NullPointerException. onResourceReady casts to Bitmap first, so a non-Bitmap
     * fails with ClassCastException instead.
     */
    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        throw null;
    }

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        throw null;
    }
}
