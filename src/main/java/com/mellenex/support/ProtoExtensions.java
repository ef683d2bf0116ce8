/*
 * Protobuf extension holder whose registration method adds nothing to the registry.
 */
package com.mellenex.support;

public final class ProtoExtensions {
  private ProtoExtensions() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
