package com.mellenex.support;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Helper methods for creating ByteString instances from byte[]s unsafely. */
public final class UnsafeByteStrings {

  private UnsafeByteStrings() {}

  /** Creates an immutable {@link com.google.protobuf.ByteString} that directly wraps the given bytes. */
  public static com.google.protobuf.ByteString unsafeWrap(byte[] bytes) {
    // The result is meant to be immutable, so the caller must not change the array afterwards.
    return com.google.protobuf.UnsafeByteOperations.unsafeWrap(bytes);
  }

  /** Creates an immutable {@link com.google.protobuf.ByteString} that directly wraps a subset of the given bytes. */
  public static com.google.protobuf.ByteString unsafeWrap(byte[] bytes, int offset, int size) {
    // offset and size must lie within the array, and those bytes must not change afterwards.
    return com.google.protobuf.UnsafeByteOperations.unsafeWrap(bytes, offset, size);
  }

  public static com.google.protobuf.ByteString unsafeWrap(ByteBuffer buffer) {
    // The buffer's contents must not change after wrapping.
    return com.google.protobuf.UnsafeByteOperations.unsafeWrap(buffer);
  }

  /**
   * Writes the given {@link com.google.protobuf.ByteString} directly to a {@link ByteOutput}.
   *
   * @throws IOException if an exception occurs in writing to the output buffer
   */
  public static void unsafeWriteTo(com.google.protobuf.ByteString bs, com.google.protobuf.ByteOutput codedBuffer) throws IOException {
    // The bytes go straight to the output, which must not modify them.
    com.google.protobuf.UnsafeByteOperations.unsafeWriteTo(bs, codedBuffer);
  }
}
