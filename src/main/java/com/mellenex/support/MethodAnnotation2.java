/*
 * A marker annotation with no elements for methods and constructors. It is kept at runtime so
 * reflection can read it, and it is itself tagged with MemberMarker.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MemberMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodAnnotation2 {
}
