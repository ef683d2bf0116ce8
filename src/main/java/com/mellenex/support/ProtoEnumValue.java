/*
 * Protobuf message view that also exposes an integer value through getValue.
 */
package com.mellenex.support;

public interface ProtoEnumValue extends com.google.protobuf.MessageLiteOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    int getValue();

    @Override
    boolean isInitialized();
}
