/*
 * Documented, runtime-retained annotation with an empty target list, so it cannot annotate any
 * declaration directly.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RetainedMarker
@MetaMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface TargetlessAnnotation {
}
