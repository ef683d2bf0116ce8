/*
 * Holds the protobuf extension hook; registerAllExtensions adds nothing to the registry.
 */
package com.mellenex.support;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions4 {

    private ProtoExtensions4() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
