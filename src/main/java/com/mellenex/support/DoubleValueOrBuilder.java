/*
 * Read-only protobuf message view exposing one double value plus the standard lite default
 * instance and initialization check.
 */
package com.mellenex.support;

public interface DoubleValueOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    double getValue();

    @Override
    boolean isInitialized();
}
