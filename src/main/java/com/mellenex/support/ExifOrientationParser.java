/*
 * Glide header parser that answers only orientation queries, reading the EXIF Orientation tag
 * through AndroidX ExifInterface; type detection reports UNKNOWN for both input forms.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    @NonNull
    public ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        // Wraps the buffer as a stream and calls the stream version, so both inputs share one
        // reading path.
        return getOrientation(com.bumptech.glide.util.ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        int result = (new ExifInterface(is)).getAttributeInt("Orientation", 1);
        // A missing tag yields the default 1, and a stored 0 becomes -1; tag 6 returns 6, but tag
        // 0 returns -1.
        return result == 0 ? -1 : result;
    }

}
