/*
 * Method-only annotation that is kept in the class file but cannot be read through reflection at
 * run time.
 */
package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface MethodRetentionMarker {}
