/*
 * Glide transition options for Bitmap resources, adding no members.
 */
package com.mellenex.support;

import android.graphics.Bitmap;

public final class BitmapItem extends com.bumptech.glide.TransitionOptions<BitmapItem, Bitmap> {
}
