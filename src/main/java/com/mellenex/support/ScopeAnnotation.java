/*
 * Annotation with no elements for type uses and type parameters. It is kept at runtime and itself
 * carries three marker annotations.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@RetainedMarker
@MetaMarker
@ProcessedMarker
@Documented
public @interface ScopeAnnotation {

}
