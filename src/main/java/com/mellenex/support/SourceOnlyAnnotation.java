/*
 * Marker annotation that the compiler discards, so it never reaches class files.
 */
package com.mellenex.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyAnnotation {
}
