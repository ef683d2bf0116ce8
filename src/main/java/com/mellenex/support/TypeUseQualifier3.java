/*
 * A type-use annotation with no @Retention, so it defaults to CLASS retention and is not visible
 * through reflection.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@KeepAnnotation
@ScopeMarker2
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseQualifier3 {

}
