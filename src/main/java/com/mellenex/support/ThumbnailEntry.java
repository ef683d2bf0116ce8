/*
 * Holds a thumbnail's size and label; the bitmap starts null and may be assigned after
 * construction.
 */
package com.mellenex.support;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ThumbnailEntry {
    public final int height;
    public final String label;
    @Nullable
    public Bitmap bitmap;
    public final int width;

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ThumbnailEntry(int width, int height, String id, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
