/*
 * Single-method interface that turns a reflected Field into a name string.
 */
package com.mellenex.support;

import java.lang.reflect.Field;

public interface FieldNameResolver{

  String resolveName(Field field);
}
