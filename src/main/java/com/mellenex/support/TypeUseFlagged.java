/*
 * Declares a memberless marker annotation for type uses and type parameters, kept at runtime so
 * reflection can find it on annotated types.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@KeepAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseFlagged {
}
