/*
 * Glide fetcher that opens a content URI read-only and produces its ParcelFileDescriptor.
 * LocalUriFetcher drives the calls: loadResource opens the data, close releases it, and
 * getDataClass declares the produced type.
 */
package com.mellenex.support;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public class UriParcelFileFetcher extends LocalUriFetcher {

    public UriParcelFileFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor =
                contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null. Throwing FileNotFoundException turns that into
        // a load failure instead of passing null on.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the inner ParcelFileDescriptor is returned, and close later closes that object.
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    public final void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    @NonNull
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

}
