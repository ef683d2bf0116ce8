/*
 * Runtime-retained annotation without elements for fields, parameters and local variables,
 * meta-annotated with DeclarationQualifier.
 */
package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@DeclarationQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldParamMarker {
}
