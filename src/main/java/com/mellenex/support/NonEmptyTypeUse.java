/*
 * Runtime-retained marker annotation for type uses and type parameters, carrying both
 * KeepAnnotation and ScopeMarker2.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KeepAnnotation
@ScopeMarker2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NonEmptyTypeUse {
}
