package com.mellenex.support;

public interface DoubleValueOrBuilder extends MessageLiteOrBuilder {
    @Override
    com.google.protobuf.y0 getDefaultInstanceForType();

    /**
     * Returns the single double this message carries.
     */
    double getValue();

    @Override
    boolean isInitialized();
}
