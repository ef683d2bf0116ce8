/*
 * Documented, runtime-retained annotation with no elements and no @Target restriction.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker{}
