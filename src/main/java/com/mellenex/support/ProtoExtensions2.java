/*
 * Protobuf extension registration hook that registers nothing; the class cannot be instantiated.
 */
package com.mellenex.support;

public final class ProtoExtensions2 {
    private ProtoExtensions2() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
