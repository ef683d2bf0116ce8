package com.mellenex.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapTarget extends BaseImageTarget {
    /**
     * Both callbacks always throw NullPointerException. g casts to Bitmap first, so a non-Bitmap
     * fails with ClassCastException instead.
     */
    @Override
    public final void f(@Nullable Drawable placeholder) {
        throw null;
    }

    @Override
    public final void g(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        throw null;
    }
}
