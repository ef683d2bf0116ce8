package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-use qualifier retained at runtime, so reflection over annotated types can see it.
 */
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface TypeUseMarker {
}
