/*
 * Runtime-retained, documented annotation with no elements, marked with MetaAnnotation and
 * readable through reflection.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAnnotation {}
