/*
 * Declares a list whose elements can be read, set or added either as protobuf ByteStrings or as
 * byte arrays. It also offers raw element access, an unmodifiable view, bulk adds and merging from
 * another such list.
 */
package com.mellenex.support;

import com.google.protobuf.ByteString;

import java.util.Collection;
import java.util.List;

public interface ByteStringList extends ByteStringList2 {
  @Override
  List<ByteString> asByteStringList();

  List<byte[]> asByteArrayList();

  ByteString getByteString(int index);

  byte[] getByteArray(int index);

  void add(ByteString value);

  void add(byte[] value);

  Object getRaw(int index);

  ByteStringList getUnmodifiableView();

  void set(int index, ByteString value);

  void set(int index, byte[] value);

  boolean addAllByteString(Collection<? extends ByteString> values);

  boolean addAllByteArray(Collection<byte[]> values);

  void mergeFrom(ByteStringList other);

  List<?> getUnderlyingElements();
}
