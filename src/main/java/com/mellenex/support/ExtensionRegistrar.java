/*
 * Static-only protobuf hook; registering extensions leaves the given registry unchanged.
 */
package com.mellenex.support;

public final class ExtensionRegistrar {
    private ExtensionRegistrar() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
