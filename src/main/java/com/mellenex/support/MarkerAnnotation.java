/*
 * Memberless marker annotation, listed in Javadoc and kept at runtime so reflection can detect it.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {
}
