/*
 * Annotation for types and local variables that the compiler discards, leaving nothing in class
 * files.
 */
package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.LOCAL_VARIABLE})
public @interface SourceOnlyMarker2 {
}
