/*
 * Read-only protobuf lite view exposing a single long value, along with the default-instance and
 * initialization checks.
 */
package com.mellenex.support;

public interface RemoteConfigValueOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    long getValue();

    @Override
    boolean isInitialized();
}
