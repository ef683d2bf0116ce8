/*
 * Documented annotation for type uses and type parameters, kept at runtime, with KeepAnnotation,
 * RetainedMarker and QualifierMarker as meta-annotations.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KeepAnnotation
@RetainedMarker
@QualifierMarker
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseMarker {
}
