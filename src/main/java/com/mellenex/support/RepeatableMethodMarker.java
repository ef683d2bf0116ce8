/*
 * Runtime-retained annotation for methods and constructors that may appear more than once on the
 * same element; Java stores the repeats in Container.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Sdk
@InternalMarker
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(RepeatableMethodMarker.Container.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface RepeatableMethodMarker {
  @Sdk
  @InternalMarker
  @Documented
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @Retention(RetentionPolicy.RUNTIME)
  @interface Container {
    // Holds the repeated markers in the order they appear. Container's targets and retention must
    // stay compatible with the outer annotation's, so both declare the same ones.
    RepeatableMethodMarker[] value();
  }
}
