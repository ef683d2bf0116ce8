/*
 * Turns a decoded Bitmap resource into JPEG bytes at quality 100, so any transparency is lost, and
 * wraps the bytes in a ByteArrayResource.
 */
package com.mellenex.support;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Nullable
    @Override
    public final com.bumptech.glide.load.engine.Resource<byte[]> transcode(@NonNull com.bumptech.glide.load.engine.Resource<Bitmap> resource, @NonNull com.bumptech.glide.load.Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(format, quality, byteArrayOutputStream);
        // The source resource is recycled only after compression has copied its pixels into the
        // stream.
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
