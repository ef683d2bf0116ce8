/*
 * Documented annotation for type uses and type parameters, kept at runtime and carrying four
 * marker meta-annotations, KeepAnnotation among them.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifierMarker
@HierarchyMarker
@KeepAnnotation
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@QualifierMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface QualifiedTypeUseMarker {
}
