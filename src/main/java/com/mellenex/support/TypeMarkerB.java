/*
 * Runtime annotation with an empty target list, so it can appear only as the type of an annotation
 * member.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierMarker
@TypeMarkerE
@Documented
@Target({})
@KeepAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarkerB {
}
