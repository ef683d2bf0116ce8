package com.mellenex.support;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Value;

import java.util.List;

/**
 * Read access to a repeated protobuf Value field, shared by a message and its builder.
 */
public interface ValueListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  List<Value> 
      getValuesList();

  Value getValues(int index);

  int getValuesCount();

  @Override
  boolean isInitialized();
}
