/*
 * Runtime-visible annotation carrying one double value, allowed on fields and types and listed in
 * Javadoc.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DoubleAnnotation {
    double value();
}
