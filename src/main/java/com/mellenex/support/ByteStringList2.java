/*
 * A string list that also exposes its items as a list of ByteString.
 */
package com.mellenex.support;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ByteStringList2 extends List<String> {

  List<ByteString> asByteStringList();
}
