/*
 * Runtime-retained, documented annotation for type uses and type parameters, meta-annotated with
 * KeepAnnotation, QualifierMarker and AliasForMarker.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KeepAnnotation
@QualifierMarker
@AliasForMarker
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseQualifier2 {
}
