/*
 * Runtime-retained marker annotation for type uses that is itself annotated with
 * AnnotationTypeMarker and RetainedMarker.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@Documented
@AnnotationTypeMarker
@RetainedMarker
public @interface TypeUseAnnotation4 {}
