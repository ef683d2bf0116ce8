/*
 * Annotation kept only in source with an empty target list. It can appear only as an element type
 * inside other annotations, not on declarations.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KeepAnnotation
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface EmptyTargetMarker {}
