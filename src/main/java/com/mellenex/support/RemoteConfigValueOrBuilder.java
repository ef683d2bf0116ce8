package com.mellenex.support;

/**
 * Overrides here only narrow inherited declarations; getValue is the one new accessor.
 */
public interface RemoteConfigValueOrBuilder extends vy0 {
    @Override
    com.google.protobuf.y0 getDefaultInstanceForType();

    long getValue();

    @Override
    boolean isInitialized();
}
