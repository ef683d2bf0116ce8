package com.mellenex.support;

public interface ProtoValueOrBuilder extends MessageLiteOrBuilder {

    /**
     * Returns the single long value this message carries.
     */
    long getValue();

    @Override
    boolean isInitialized();

    @Override
    com.google.protobuf.y0 getDefaultInstanceForType();
}
