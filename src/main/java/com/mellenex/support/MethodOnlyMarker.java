/*
 * Annotation for methods and local variables that the compiler drops, so it never reaches class
 * files.
 */
package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface MethodOnlyMarker {
}
