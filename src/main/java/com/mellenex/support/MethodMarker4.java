/*
 * Documented method annotation with default CLASS retention, so reflection cannot see it.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
public @interface MethodMarker4 {
}
