/*
 * Runtime-retained, documented marker annotation with no members that can be placed on type uses
 * and type parameters, and that carries three further marker annotations.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RetainedMarker
@QualifiedTypeMarker
@ProcessedMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(
        value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER}
)
public @interface TypeUseMarker4 {
}
