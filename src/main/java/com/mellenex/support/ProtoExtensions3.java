/*
 * Protobuf extension hook: instances are blocked, and registration adds nothing.
 */
package com.mellenex.support;

public final class ProtoExtensions3 {
  private ProtoExtensions3() {}

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
