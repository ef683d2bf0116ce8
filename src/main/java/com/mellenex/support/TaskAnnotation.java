/*
 * Repeatable run-time annotation for methods and constructors. When it is applied more than once,
 * the copies are packed into the value array of the nested Container, which carries the same
 * targets and retention.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ApiMarker
@Retention2
@Documented
@Repeatable(TaskAnnotation.Container.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface TaskAnnotation {

  @ApiMarker
  @Retention2
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @interface Container {
    TaskAnnotation[] value();
  }
}
