package com.mellenex.support;

/**
 * Protocol-buffer value that exposes its numeric enum value through getValue.
 */
public interface ProtoEnumValue extends ProtoMessageOrBuilder {
    @Override
    com.google.protobuf.y0 getDefaultInstanceForType();

    int getValue();

    @Override
    boolean isInitialized();
}
