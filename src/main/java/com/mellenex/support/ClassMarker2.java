/*
 * Memberless marker annotation for types, methods and constructors; CLASS retention keeps it in
 * class files but out of runtime reflection.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface ClassMarker2 {
}
