/*
 * Repeatable runtime annotation for methods and constructors. When one element carries several,
 * Java gathers them into the nested MethodTags container, whose value() returns them. The
 * container repeats MethodTag's retention and targets, as Java requires for a repeatable pair.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodTag.MethodTags.class)
@Documented
@Retention2
public @interface MethodTag {
  /**
   * Containing annotation (Java 8 repeated annotations).
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @Documented
  @Retention2
  @interface MethodTags {
    /**
     * Returns the contained {@link MethodTag} annotations.
     *
     * @return repeatable annotations
     */
    MethodTag[] value();
  }
}
