/*
 * Protobuf lite read interface that adds an int getValue to the default-instance and isInitialized
 * methods.
 */
package com.mellenex.support;

public interface ProtoEnumValueOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    int getValue();

    @Override
    boolean isInitialized();

}
