/*
 * Documented, runtime-retained annotation with no elements, meta-annotated by ScopeMarker and
 * AnnotationMarker.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ScopeMarker
@AnnotationMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopedRuntimeMarker {
}
