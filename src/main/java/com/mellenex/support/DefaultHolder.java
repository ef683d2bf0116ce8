/*
 * Both constructors pass 0 to the base; only the int one permits subclass instances.
 */
package com.mellenex.support;

public class DefaultHolder extends BaseAdapterHolder {

  public DefaultHolder() {
    super(0);
    if (getClass() != DefaultHolder.class) {
      throw new IllegalStateException();
    }
  }

  public DefaultHolder(int i) {
    super(0);
  }
}
