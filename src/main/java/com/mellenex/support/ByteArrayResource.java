/*
 * Wraps a byte array as a Glide resource. get() hands back the same array, the size is its length
 * in bytes, and recycle releases nothing.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public class ByteArrayResource implements com.bumptech.glide.load.engine.Resource<byte[]> {

  public final byte[] data;

  public ByteArrayResource(@NonNull byte[] data) {
    // Rejects null when the object is built, so get() and getSize() never see a null array.
    com.bumptech.glide.util.Preconditions.checkNotNull(data);
    this.data = data;
  }

  @Override
  @NonNull
  public final Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  @NonNull
  public final byte[] get() {
    return data;
  }

  @Override
  public final int getSize() {
    return data.length;
  }

  @Override
  public final void recycle() {
    // no op
  }
}
