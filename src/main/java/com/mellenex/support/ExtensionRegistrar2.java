package com.mellenex.support;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar2 {

  /**
   * Part of the generated protocol buffer API; this file declares no extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  private ExtensionRegistrar2() {
  }
}
