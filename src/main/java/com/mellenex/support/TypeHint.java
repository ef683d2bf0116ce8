package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a class to be used for the annotated type or field.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeHint {
  // The class to use in place of the declared type.
  Class<?> value();

  // Defaults to true when left out.
  boolean nullSafe() default true;
}
