/*
 * Protobuf read-side interface for a message that exposes one long value through getValue.
 */
package com.mellenex.support;

public interface ProtoValueOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getValue();

    @Override
    boolean isInitialized();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
}
