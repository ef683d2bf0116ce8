/*
 * Implements RegistryCallback and keeps one static, raw-typed HashSet shared by all instances.
 */
package com.mellenex.support;

import java.util.HashSet;

public class ListenerRegistry implements RegistryCallback {
  public static final HashSet registeredItems = new HashSet<>();

}
