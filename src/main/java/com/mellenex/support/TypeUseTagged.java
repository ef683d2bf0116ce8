/*
 * Declares a memberless marker annotation for type uses and type parameters, kept at runtime and
 * itself annotated with @QualifierMarker and @ScopeMarker2.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@KeepAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
@ScopeMarker2
public @interface TypeUseTagged {
}
