package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation with an empty target list.
 */

@KeepAnnotation
@MetaMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface EmptyTargetMarker2 {
}
