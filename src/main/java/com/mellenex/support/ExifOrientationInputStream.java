/*
 * Wraps a JPEG input stream and inserts bytes into what the caller reads. The first two source
 * bytes pass through, then the exifHeader array and one orientation byte are produced from memory,
 * and after that the rest of the source follows unchanged. Both read methods and skip share the
 * bytesRead counter, which alone decides where the next byte comes from. Mark and reset are
 * refused because that counter cannot be restored.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A decorator that adds or modifies the Exif orientation tag to an InputStream of a jpeg image. */
public final class ExifOrientationInputStream extends FilterInputStream {
  /**
   * Stored as a byte once the constructor's range check has passed.
   */
  public final byte orientation;
  /**
   * Position in the output as the caller sees it, counting delivered and skipped bytes including
   * the inserted ones.
   */
  public int bytesRead;

  /**
   * These 29 bytes are served from memory, not read from the source. With the orientation byte,
   * every later source byte moves 30 places further into the output.
   */
  public static final byte[] exifHeader =
          new byte[] {
                  (byte) 0xFF,
                  (byte) 0xE1,
                  (byte) 0x0,
                  (byte) 0x1C,
                  (byte) 0x45,
                  (byte) 0x78,
                  (byte) 0x69,
                  (byte) 0x66,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x4D,
                  (byte) 0x4D,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x8,
                  (byte) 0x0,
                  (byte) 0x1,
                  (byte) 0x1,
                  (byte) 0x12,
                  (byte) 0x0,
                  (byte) 0x2,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x0,
                  (byte) 0x1,
                  (byte) 0x0
          };
  // The header is inserted after the first two bytes of the stream, the orientation byte follows it.
  public static final int orientationOffset = exifHeader.length + 2;

  public ExifOrientationInputStream(InputStream in, int orientation) {
    super(in);
    // Values from -1 to 8 are accepted and narrowed to a byte; anything else fails here, before
    // any byte is read.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public int read() throws IOException {
    int result;
    // Worked through: positions 0 and 1 come from the source, 2 to 30 come from exifHeader[0] to
    // exifHeader[28], 31 is the orientation, and from 32 on the source resumes at its third byte.
    if (bytesRead >= 2 && bytesRead <= orientationOffset) {
      if (bytesRead == orientationOffset) {
        result = orientation;
      } else {
        result = exifHeader[bytesRead - 2] & 0xFF;
      }
    } else {
      result = super.read();
    }
    // End of stream is not counted, so further reads at the end leave the position unchanged.
    if (result != -1) {
      ++bytesRead;
    }
    return result;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    // Skip always goes to the source, at any position, and the skipped count moves bytesRead
    // forward just as reading would.
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      bytesRead += (int) skipped;
    }
    return skipped;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read;
    // One bulk read never crosses a region boundary: a call returns only source bytes, only header
    // bytes or only the orientation byte, and callers loop to read more.
    if (bytesRead > orientationOffset) {
      read = super.read(buffer, byteOffset, byteCount);
    } else if (bytesRead == orientationOffset) {
      buffer[byteOffset] = orientation;
      read = 1;
    } else if (bytesRead < 2) {
      // Asks the source only for the bytes left before position 2, so at most the two leading
      // source bytes come out before the insertion.
      read = super.read(buffer, byteOffset, 2 - bytesRead);
    } else {
      // Example: at position 10 with byteCount 50, min(31 - 10, 50) = 21 bytes are copied from
      // exifHeader[8] onward, and the call ends at position 31.
      read = Math.min(orientationOffset - bytesRead, byteCount);
      System.arraycopy(exifHeader, bytesRead - 2, buffer, byteOffset, read);
    }
    if (read > 0) {
      bytesRead += read;
    }
    return read;
  }

  @Override
  public void mark(int readlimit) {
    // Refused because bytesRead, which drives every read, has no saved value to go back to on
    // reset.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }
}
