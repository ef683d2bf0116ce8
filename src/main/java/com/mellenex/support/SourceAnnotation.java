/*
 * Documented marker annotation with no elements, kept only in source and dropped by the compiler.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface SourceAnnotation {

}
